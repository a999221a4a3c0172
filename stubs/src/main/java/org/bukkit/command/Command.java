// Stand-in for the Bukkit API.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
	String name;
	public String usage;
	public JavaPlugin executor;

	public Command(String name, String usage, JavaPlugin executor) {
		this.name = name;
		this.usage = usage;
		this.executor = executor;
	}

	public String getName() { return name; }
	/**
	 * Takes only a JavaPlugin, unlike Bukkit's PluginCommand, which accepts any CommandExecutor.
	 */
	public void setExecutor(JavaPlugin executor) { this.executor = executor; }
}
