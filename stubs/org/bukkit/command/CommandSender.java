// A Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	protected String name;
	List<String> permissions;

	public CommandSender(String name, String... permissions) { this.name = name; this.permissions = Arrays.asList(permissions); }
	/**
	 * Prints "[name] message" to standard output instead of messaging a client.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public boolean hasPermission(String permission) { return isOp() || permissions.contains(permission); }
	public boolean isOp() { return permissions.contains("op"); }
}
