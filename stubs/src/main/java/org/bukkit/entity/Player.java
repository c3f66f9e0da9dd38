// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public record Player(String getName, Location getLocation, List<String> permissions) implements OfflinePlayer, CommandSender {

    /**
     * Only listed names count; Bukkit also grants permission defaults and operator rights.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }
}
