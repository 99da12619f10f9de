// A Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return loadConfiguration(new FileInputStream(file));
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = stream) {
			for (Object values : new Yaml().loadAll(in)) {
				// With several YAML documents only the last is kept, where Bukkit rejects the
				// input.
				config.values = (Map<String, Object>) values;
			}
		} catch (IOException e) {
		}
		return config;
	}
}
