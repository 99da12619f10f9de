// A Bukkit API stand-in.
package org.bukkit;

public class ChatColor {
	public static final String DARK_RED = "§4", GREEN = "§a", AQUA = "§b";

	public static String translateAlternateColorCodes(char alt, String text) {
		// Bukkit also lowercases the code letter after §; this stub keeps its case.
		return text.replaceAll("\\Q" + alt + "\\E(?=[0-9a-fk-orA-FK-OR])", "§");
	}
}
