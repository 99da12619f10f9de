// A Minecraft server stand-in: runs the plug-in that plugin.yml names on the lines typed.
package org.bukkit;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final List<Listener> listeners = new ArrayList<>();
	public static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		players.clear();
		listeners.clear();
		for (String arg : args) {
			String[] parts = (arg + ":").split(":", -1);
			players.put(parts[0], new Player(parts[0], parts[1].split(",")));
		}
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.description = new PluginDescriptionFile((String) yml.get("name"));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ", 2);
			Player player = players.get(words[0]);
			if (player != null) {
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, words[1]);
				for (Listener listener : listeners) {
					for (Method method : listener.getClass().getMethods()) {
						if (method.isAnnotationPresent(EventHandler.class)) {
							// Every @EventHandler method gets this event whatever its parameter
							// type or priority, unlike Bukkit, which dispatches by event type in
							// priority order.
							method.invoke(listener, event);
						}
					}
				}
				if (event.cancelled) {
					continue;
				}
				words[1] = words[1].substring(1);
			}
			CommandSender sender = player != null ? player : new CommandSender("console", "op");
			String[] typed = words[1].split(" ");
			if (((Map<?, ?>) yml.get("commands")).containsKey(typed[0])) {
				plugin.onCommand(sender, new Command(typed[0]), typed[0], Arrays.copyOfRange(typed, 1, typed.length));
			} else {
				sender.sendMessage("Unknown command.");
			}
		}
		plugin.onDisable();
	}

	public static Collection<Player> getOnlinePlayers() { return players.values(); }
	public Server getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
}
