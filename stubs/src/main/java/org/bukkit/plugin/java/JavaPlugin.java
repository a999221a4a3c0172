// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	public String name;
	public Server server;

	public String getName() { return name; }
	public Server getServer() { return server; }
	/**
	 * Returns a command whichever plugin owns it, whereas Bukkit gives null for another plugin's
	 * command.
	 */
	public Command getCommand(String name) { return server.commands.get(name); }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
}
