/*
 * Registers itself as the handler for the rld command and reloads plugins by disabling and then
 * enabling them through the server's plugin manager. "all" reloads every plugin except this one,
 * and anything else is looked up as one plugin name. Results go to the sender and to the console
 * in German. onEnable must run first, because it sets the reloader field that onCommand compares
 * against.
 */
package de.branonex.ninepixl;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Reloader extends JavaPlugin {
	String myUserString = "Welcome!\nYour user ID is %%__USER__%%\nThis resource ID is %%__RESOURCE__%%\nAnd the unique download ID is %%__NONCE__%%";

	public Reloader reloader;

    public void onEnable() {
		// Set before the executor is registered, because onCommand uses this field to skip its own
		// plugin.
		reloader=this;
        getCommand("rld").setExecutor(reloader);
    }

	public void onDisable() {

	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

		if(!cmd.getName().equalsIgnoreCase("rld")) return true;

		// Returning false makes Bukkit show the command's usage text.
		if(args.length == 0) return false;
		
		if(args[0].equalsIgnoreCase("all")){
			// Every other plug-in is reloaded; only a second word of debug names each one.
			if(args.length != 2 || !args[1].equalsIgnoreCase("debug")){
                Plugin[] plugins = getServer().getPluginManager().getPlugins();
					for (int i = 0; i < plugins.length; i++) {
						Plugin p = plugins[i];

						// Skipping itself keeps this plugin enabled while the loop runs.
						if (!p.equals(reloader)){
							getServer().getPluginManager().disablePlugin(p);
                    	    getServer().getPluginManager().enablePlugin(p);
	                	}
					}
			}else{
                    Plugin[] plugins = getServer().getPluginManager().getPlugins();
					for (int i = 0; i < plugins.length; i++) {
						Plugin p = plugins[i];

						if (!p.equals(reloader)){
							getServer().getPluginManager().disablePlugin(p);
		                    getServer().getPluginManager().enablePlugin(p);
		                    sender.sendMessage("[Server] " +p.getName().toString()+ " wurde neu geladen!");
		                    // The console gets only the plugin name, while the sender gets the
		                    // full sentence.
		                    getServer().getConsoleSender().sendMessage("[Server] "  +p.getName().toString());
	                	}
					}
			}
			sender.sendMessage("[Server] Alle Plugins wurden neu geladen!");
			getServer().getConsoleSender().sendMessage("[Server] Alle Plugins wurden neu geladen!");

			return true;
		}else{
			
			Plugin p = null;
			
			// Compared without regard to case, so "reloader" is refused too.
			if(args[0].equalsIgnoreCase("Reloader")){
				sender.sendMessage("[Server] Aus technischen Gründen kann dieses Plugin nicht neugeladen werden!");
				return true;
			}
			try{
				// A failed lookup gets the same reply as an unknown name.
				p = getServer().getPluginManager().getPlugin(args[0].toString());
			}catch(Exception io){
				sender.sendMessage("[Server] Das Plugin existiert nich oder hat einen anderen Namen!");
				sender.sendMessage("[Server] Suche den Pluginnamen mit /plugins");
				return true;
			}
			// getPlugin returns null for unknown names
			if(p == null){
				sender.sendMessage("[Server] Das Plugin existiert nich oder hat einen anderen Namen!");
				sender.sendMessage("[Server] Suche den Pluginnamen mit /plugins");
				return true;
			}
				try{
					// An exception from either call is reported to the sender only, and nothing is
					// sent to the console.
					getServer().getPluginManager().disablePlugin(p);
					getServer().getPluginManager().enablePlugin(p);
				}catch(Exception io){
					sender.sendMessage("[Server] Das Plugin " + p.getName().toString() + " konnte nicht neu geladen werden!");
					return true;
				}
				sender.sendMessage("[Server] " + p.getName().toString() + " wurde neu geladen!");
				getServer().getConsoleSender().sendMessage("[Server] " + p.getName().toString() + " wurde neu geladen!");
		}
		return true;
	}
}
