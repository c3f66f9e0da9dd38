// Stand-in for the Bukkit API: values kept by their whole path.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private Map<String, Object> values = new TreeMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (FileReader reader = new FileReader(file)) {
            config.values = Objects.requireNonNullElse(new Yaml().load(reader), config.values);
        } catch (IOException e) {
            // A missing file reads as an empty one.
        }
        return config;
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public boolean contains(String path) {
        // Unlike Bukkit, true only when a longer key lies under path; a value stored at path
        // itself counts as absent.
        return values.keySet().stream().anyMatch(key -> key.startsWith(path + "."));
    }

    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }
}
