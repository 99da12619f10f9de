/*
 * A Bukkit plugin that answers configured chat commands with fixed messages. On enable it
 * registers itself as an event listener, loads config.yml from the data folder into Config and
 * writes the plugin configuration back to disk. Each command a player types is compared with the
 * top-level keys of Config; a match cancels the command and sends every string listed under that
 * key, after color codes and name placeholders are filled in. The slash commands show plugin info,
 * reload Config from disk, or clear chat for all online players. The listener reads Config without
 * a null check, so onEnable must have loaded it first.
 */
package me.Jalteria.SimpleCustomMessage;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleCustomMessage extends JavaPlugin implements Listener {
	public final Logger logger = Logger.getLogger("Minecraft");
	public File ConfigFile = null;
	public FileConfiguration Config = null;
	protected double VERSION;
	
	public SimpleCustomMessage(){
		// Shown to the sender by the scm command.
		VERSION = 2.5;
	}
	
	public void onEnable(){
		super.onEnable();
		PluginDescriptionFile pdffile = this.getDescription();
		logger.info(pdffile.getName() + " Has been enabled!");
		logger.info(pdffile.getName() + " By Stonebrook!");
		getServer().getPluginManager().registerEvents(this, this);
		this.ConfigFile = new File(getDataFolder(), "config.yml");
		this.Config = YamlConfiguration.loadConfiguration(this.ConfigFile);
		this.Config.options().copyDefaults(true);
		try{
			// Any exception while writing or setting up the configuration is printed rather than
			// aborting enable, so the listener registered above stays active.
			saveConfig();
			setupConfig(getConfig());
			saveConfig();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	protected void setupConfig(FileConfiguration config){
		config.options().copyDefaults(true);
	}
	
	public void onDisable(){
		PluginDescriptionFile pdffile = this.getDescription();
		logger.info(pdffile.getName() + " Has been disabled!");
		logger.info(pdffile.getName() + " By Stonebrook!");
		super.onDisable();
	}
	
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onCommand(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();
        // The whole message, slash included, must equal a key, ignoring case: a key "/rules"
        // matches "/RULES" but not "/rules all".
        for (String command : this.Config.getKeys(false)) {
             if (event.getMessage().equalsIgnoreCase(command)) {
                // Cancelling keeps the server from running the command itself, even when the key
                // lists no messages.
                event.setCancelled(true);
                 for (String message : this.Config.getStringList(command)) {
                	 player.sendMessage(formatVariables(message, player));
                 }
             }
        }
    }
    
    

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	 CommandSender player = sender;
	     // Each of the first three branches also needs scm.use; without it they fall through to
	     // the final denial.
	     if (cmd.getName().equalsIgnoreCase("scm") && player.hasPermission("scm.use")) {
	    	 if (!player.hasPermission("scm.use") || player.isOp()) {
	    		 sender.sendMessage("§6[§aSCM§6] §6Plugin by Stonebrook.");
	    	 }
	    	 sender.sendMessage("§6[§aSCM§6] §6Version " + this.VERSION);
	    	 sender.sendMessage("                                        ");
	    	 sender.sendMessage("§6Give feedback about the plugin here: ");
	    	 sender.sendMessage("§6http://feedback.example/mod/simplecommandmessages/");
	     }else if (cmd.getName().equalsIgnoreCase("scmhow") && player.hasPermission("scm.use")) {
	    	 if (!player.hasPermission("scm.use") || player.isOp()) {
	    		 sender.sendMessage("§aGo to the link below to learn more on how to use this plugin.");
	    	 }
	    	 sender.sendMessage("§ahttp://plugins.example/");
	     }else if (cmd.getName().equalsIgnoreCase("scmreload") && player.hasPermission("scm.use")) {
	    	 if (!player.hasPermission("scm.use") || player.isOp()) {
	    			 this.ConfigFile = new File(getDataFolder(), "config.yml");
	    	 }
	    	 // The listener reads Config, so it is replaced here with a fresh read of the file;
	    	 // reloadConfig refreshes the separate configuration used by saveConfig.
	    	 this.Config = YamlConfiguration.loadConfiguration(this.ConfigFile);
	    	 reloadConfig();
	    	 saveConfig();
	    	 player.sendMessage(ChatColor.GREEN + "Successfully Reload!");
	     }else if (cmd.getName().equalsIgnoreCase("scmclear")) {
	    	 if (player.hasPermission("scm.clear") || player.isOp()) {
					// Each online player gets 120 blank lines, then the notice after the last one.
					for (Player p : Bukkit.getOnlinePlayers()) {
						// Push the old chat lines off every player's screen
						for (int x = 0; x < 120; x++) {

							p.sendMessage(" ");
							if (x == 119) {
								p.sendMessage(ChatColor.AQUA + "Chat Cleared.");
							}
						}
					}
	    	 }else{
	    		 player.sendMessage(ChatColor.DARK_RED + "You don't have permission");
	    	 }
		 }else{
			 player.sendMessage(ChatColor.DARK_RED + "You don't have permission");
		 }
     // Returning true for every command stops Bukkit from printing the usage text.
     return true;
   }
   

    public String formatVariables(String message, Player player) {
	   // Colors are translated before placeholders, so an "&" in a player name stays literal;
	   // "&aHi %NAME" becomes "§aHi Alex" for player Alex.
	   return ChatColor.translateAlternateColorCodes('&', message)
			   .replace("%NAME", player.getName())
			   .replace("%DISPLAYNAME", player.getDisplayName());
    }
   
   
    /**
     * Creates the file path on first call, throwing if there is no data folder, then reloads
     * Config and, when the jar bundles a config.yml, uses it as defaults copied into Config.
     */
    public void reloadMessages() {
		if (this.ConfigFile == null){
			File dataFolder = getDataFolder();
			if (dataFolder == null){
				throw new IllegalStateException();
			}
			this.ConfigFile = new File(dataFolder, "config.yml");
		}
		this.Config = YamlConfiguration.loadConfiguration(this.ConfigFile);
		InputStream defConfigStream = getResource("config.yml");
		if (defConfigStream != null){
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			this.Config.setDefaults(defConfig);
			this.Config.options().copyDefaults(true);
		}
    }
}
