// A Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public class JavaPlugin {
	public PluginDescriptionFile description;
	FileConfiguration config;

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public PluginDescriptionFile getDescription() { return description; }
	public Server getServer() { return new Server(); }
	public File getDataFolder() { return description == null ? null : new File("plugins", description.getName()); }
	public InputStream getResource(String name) { return getClass().getResourceAsStream("/" + name); }

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		// Unlike Bukkit, which skips setting defaults when getResource gives null, this stub
		// passes the stream on unchecked.
		config.setDefaults(YamlConfiguration.loadConfiguration(getResource("config.yml")));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
