/*
 * Runs org.bukkit.Bukkit's main in a child process, feeds it scripted join, quit and command lines
 * on standard input, and compares everything it prints. Both runs within the test share one fresh
 * folder under target, so data saved by the first run is there for the second.
 */
package me.nordara.logoutcoords;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogOutCoordsTest {

    private final String folder = "target/" + System.nanoTime();

    private String run(String... lines) throws Exception {
        Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Bukkit", folder).start();
        server.getOutputStream().write(String.join("\n", lines).getBytes());
        // Closing standard input ends the server's read loop, which lets readAllBytes return.
        server.getOutputStream().close();
        return new String(server.getInputStream().readAllBytes()).replace('\u00A7', '&');
    }

    @Test
    public void lookUpShowsTheLastQuitOrRefuses() throws Exception {
        // Leaves Alice's quit stored at block 1, 64, -13 (1.5 and -12.7 floored), while Carol has
        // joined but never quit.
        run("join Alice world 1.5 64 -12.7", "quit Alice", "join Carol world 0 0 0");
        // Eight commands give seven lines: the final console command prints nothing.
        assertEquals("&eX: 1, Y: 64, Z: -13, World: world\n&cPlayer is currently online.\n&cNo permission.\n&eX: 5, Y: 70, Z: 0, World: nether\n"
                + "&cPlayer has never logged in.\n&cNo data found for this player.\n&cUsage: /logoutcoords <player>!\n",
                run("join Bob world 0 0 0 logoutcoords.use", "Bob offlinecoords Alice", "join Alice nether 5 70 0.2", "Bob lcoords Alice", "Alice lcoords Bob",
                        "quit Alice", "Bob logcoords Alice", "Bob lcoords Nobody", "Bob lcoords Carol", "Bob logoutcoords", "Console lcoords Bob"));
    }
}
