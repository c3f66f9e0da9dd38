// Stand-in for the Bukkit API and a Minecraft server (see README.md).
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static final List<Listener> listeners = new ArrayList<>();
    static File playerData;
    private static final Map<String, Player> online = new HashMap<>();

    public static Player getPlayerExact(String name) {
        return online.get(name);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return () -> name;
    }

    /**
     * An instance method returning this, where Bukkit's is static and returns a PluginManager.
     */
    public Bukkit getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    private static int block(String coordinate) {
        return (int) Math.floor(Double.parseDouble(coordinate));
    }

    public static void main(String[] args) throws Exception {
        playerData = new File(args[0], "players");
        playerData.mkdirs();
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(args[0], (String) description.get("name"));
        Set<String> labels = new HashSet<>();
        ((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, command) -> {
            labels.add(name);
            labels.addAll(command.get("aliases"));
        });
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            if (words[0].equals("join")) {
                online.put(words[1], new Player(words[1], new Location(new World(words[2]), block(words[3]), block(words[4]), block(words[5])), List.of(words).subList(6, words.length)));
                new File(playerData, words[1]).createNewFile();
            } else if (words[0].equals("quit") && online.containsKey(words[1])) {
                // The player leaves the online map before handlers run, whereas Bukkit still lists
                // a quitting player as online during PlayerQuitEvent.
                PlayerQuitEvent event = new PlayerQuitEvent(online.remove(words[1]));
                for (Listener listener : listeners) {
                    for (Method method : listener.getClass().getMethods()) {
                        // Every @EventHandler method gets every event, whatever its parameter
                        // type, while Bukkit dispatches by event type.
                        if (method.isAnnotationPresent(EventHandler.class)) {
                            method.invoke(listener, event);
                        }
                    }
                }
            } else if (words.length > 1 && labels.contains(words[1])) {
                CommandSender sender = online.containsKey(words[0]) ? online.get(words[0]) : name -> true;
                plugin.onCommand(sender, new Command(), words[1], Arrays.copyOfRange(words, 2, words.length));
            }
        }
        plugin.onDisable();
    }
}
