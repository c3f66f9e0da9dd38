/*
 * Keeps the plugin's data.yml as one configuration, loaded once when constructed; callers read and
 * change it through getConfig, and nothing reaches disk until saveConfig writes the whole of it
 * back.
 */
package me.nordara.logoutcoords;

import java.io.File;
import java.io.IOException;
import org.bukkit.configuration.file.YamlConfiguration;

public class DataManager {

    private final File file;
    private final YamlConfiguration config;

    public DataManager(LogOutCoords plugin) {
        file = new File(plugin.getDataFolder(), "data.yml");
        // A missing data.yml yields an empty configuration, so the first run starts with no stored
        // data.
        config = YamlConfiguration.loadConfiguration(file);
    }

    public YamlConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        // The data folder may not exist before the first save, so it is created first.
        file.getParentFile().mkdirs();
        try {
            config.save(file);
        } catch (IOException e) {
            // A failed write is only printed; the caller is not told, and the values in memory
            // stay as they were.
            e.printStackTrace();
        }
    }
}
