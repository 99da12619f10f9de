// A Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.*;

public class Player extends CommandSender {
	public Player(String name, String... permissions) { super(name, permissions); }
	public String getName() { return name; }
	/**
	 * Always the plain name; this stub has no setDisplayName.
	 */
	public String getDisplayName() { return name; }
}
