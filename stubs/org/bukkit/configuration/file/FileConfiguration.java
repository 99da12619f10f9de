// A Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>(), defaults = new HashMap<>();

	public FileConfiguration options() { return this; }
	/**
	 * Ignores deep, which in Bukkit adds nested keys, and returns the live key set.
	 */
	public Set<String> getKeys(boolean deep) { return values.keySet(); }
	public void setDefaults(FileConfiguration config) { defaults = config.values; }

	public void copyDefaults(boolean value) {
		if (value) {
			defaults.forEach(values::putIfAbsent);
		}
	}

	public List<String> getStringList(String path) {
		Object list = values.getOrDefault(path, defaults.get(path));
		return list instanceof List ? (List<String>) list : new ArrayList<>();
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(values).getBytes("UTF-8"));
	}
}
