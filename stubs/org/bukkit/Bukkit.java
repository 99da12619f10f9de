// A Bukkit API stand-in; getOnlinePlayers() is the server stand-in's.
package org.bukkit;

public class Bukkit extends Server {}
