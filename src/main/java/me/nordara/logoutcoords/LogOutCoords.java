/*
 * Stores each player's block coordinates and world name under "players.<uuid>" in the DataManager
 * config when they quit, and saves it. A command then reads those stored values back for a named
 * offline player. onEnable must create the DataManager before registering the listener, because
 * the quit handler and the command both use the shared data field. Every reply passes through
 * color, which turns '&' codes into chat colors.
 */
package me.nordara.logoutcoords;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class LogOutCoords extends JavaPlugin implements Listener {

    /**
     * Shared config holder, which stays null until onEnable assigns it.
     */
    public DataManager data;

    @Override
    public void onEnable() {
        // Plugin startup logic
        data = new DataManager(this);
        // Registers this same object as the listener, so onLogOut receives quit events.
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
    }

    @EventHandler
    public void onLogOut (PlayerQuitEvent e) {
        Player p = e.getPlayer();
        Location loc = p.getLocation();

        // Only whole block coordinates are kept, so an x of 123.7 is stored as 123 and -0.5 as -1.
        data.getConfig().set("players." + p.getUniqueId().toString() + ".x", loc.getBlockX());
        data.getConfig().set("players." + p.getUniqueId().toString() + ".y", loc.getBlockY());
        data.getConfig().set("players." + p.getUniqueId().toString() + ".z", loc.getBlockZ());
        data.getConfig().set("players." + p.getUniqueId().toString() + ".world", loc.getWorld().getName());
        // Saves once, after all four keys for this player are set.
        data.saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // All four aliases are matched by label, and any other label also returns true, so Bukkit
        // never shows its own usage text.
        if (label.equalsIgnoreCase("logoutcoords") || label.equalsIgnoreCase("lcoords") || label.equalsIgnoreCase("logcoords") || label.equalsIgnoreCase("offlinecoords")) {
            // Console and other non-player senders get no reply at all.
            if (!(sender instanceof Player)) {
                return true;
            }
            if (sender.hasPermission("logoutcoords.use")) {
                if (args.length == 1) {
                    // An online player is refused, since the stored values only describe where
                    // they last quit.
                    if (Bukkit.getPlayerExact(args[0]) != null) {
                        sender.sendMessage(color("&cPlayer is currently online."));
                        return true;
                    }
                    if (Bukkit.getOfflinePlayer(args[0]) != null) {
                        // The name is resolved to a UUID, which is the key of the stored section.
                        OfflinePlayer p = Bukkit.getOfflinePlayer(args[0]);
                        String targetUUID = p.getUniqueId().toString();

                        if (data.getConfig().contains("players." + targetUUID)) {
                            String pathWorld = "players." + targetUUID + ".world";
                            String pathX = "players." + targetUUID + ".x";
                            String pathY = "players." + targetUUID + ".y";
                            String pathZ = "players." + targetUUID + ".z";
                            // Any of the four keys missing, for example in a hand-edited entry,
                            // makes getString return null, so no partial coordinates are shown.
                            if (data.getConfig().getString(pathWorld) == null || data.getConfig().getString(pathX) == null || data.getConfig().getString(pathY) == null || data.getConfig().getString(pathZ) == null) {
                                sender.sendMessage(color("&cCouldn't retrieve coordinates."));

                                if (sender.hasPermission("logoutcoords.admin")) {
                                    sender.sendMessage(color("&4Admin Message: &cTry resetting the files for UUID " + targetUUID + " in the 'data.yml' file."));
                                }
                            } else {
                                sender.sendMessage(color("&eX: " + data.getConfig().getString(pathX) + ", Y: " + data.getConfig().getString(pathY) + ", Z: " + data.getConfig().getString(pathZ) + ", World: " + data.getConfig().getString(pathWorld)));
                            }
                        } else if (p.hasPlayedBefore()) {
                            sender.sendMessage(color("&cNo data found for this player."));
                            if (sender.hasPermission("logoutcoords.admin")) {
                                sender.sendMessage(color("&4Admin Message: &cThis player has logged into the server before, but they haven't logged in since the installation of this plugin."));
                            }
                        } else {
                            sender.sendMessage(color("&cPlayer has never logged in."));
                        }
                    }
                } else {
                    // Covers a wrong argument count, such as no name or two names.
                    sender.sendMessage(color("&cUsage: /" + label + " <player>!"));
                }
            } else {
                sender.sendMessage(color("&cNo permission."));
            }

            return true;
        }
        return true;
    }

    /**
     * Replaces '&' color codes with chat color codes, so "&cNo permission." shows in red.
     */
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
