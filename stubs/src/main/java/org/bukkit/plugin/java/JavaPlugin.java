// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.command.*;

public abstract class JavaPlugin {

    public File dataFolder;

    public Bukkit getServer() {
        return new Bukkit();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Abstract here, while Bukkit's JavaPlugin gives these empty or false-returning defaults.
     */
    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
