// Stand-in for the Bukkit API.
package org.bukkit;

import java.io.File;
import java.util.UUID;

public interface OfflinePlayer {

    String getName();

    default UUID getUniqueId() {
        // Offline-mode Bukkit hashes "OfflinePlayer:" plus the name; this hashes the bare name.
        return UUID.nameUUIDFromBytes(getName().getBytes());
    }

    default boolean hasPlayedBefore() {
        return new File(Bukkit.playerData, getName()).exists();
    }
}
