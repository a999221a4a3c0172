// Stand-in for the Bukkit server.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public Map<String, Command> commands = new HashMap<>();
	List<JavaPlugin> plugins = new ArrayList<>();
	public CommandSender console = System.out::println;

	public static void main(String[] args) throws Exception {
		new Scanner(System.in).useDelimiter("\n").forEachRemaining(start(args)::dispatch);
	}

	public static Server start(String... paths) throws Exception {
		Server server = new Server();
		for (String path : paths) {
			var loader = new URLClassLoader(new URL[] {new File(path).toURI().toURL()});
			Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
			JavaPlugin p = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
			p.name = (String) yml.get("name");
			p.server = server;
			((Map<String, Map<String, String>>) yml.getOrDefault("commands", Map.of()))
					.forEach((name, c) -> server.commands.put(name, new Command(name, c.get("usage"), p)));
			server.plugins.add(p);
		}
		for (Plugin p : server.plugins) server.enablePlugin(p);
		return server;
	}

	public void dispatch(String line) {
		String[] words = line.trim().split(" +");
		Command cmd = commands.get(words[0]);
		if (cmd == null) console.sendMessage("Unknown command: " + words[0]);
		else try {
			if (!cmd.executor.onCommand(console, cmd, words[0], Arrays.copyOfRange(words, 1, words.length)))
				console.sendMessage(cmd.usage.replace("<command>", words[0]));
		} catch (Exception e) {
			console.sendMessage("Error: " + e.getMessage());
		}
	}

	/**
	 * Returns the server itself as the plugin manager, whereas Bukkit returns a separate
	 * PluginManager.
	 */
	public Server getPluginManager() { return this; }
	public CommandSender getConsoleSender() { return console; }
	public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

	public Plugin getPlugin(String name) {
		return plugins.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
	}

	/**
	 * An exception from onDisable reaches the caller here, whereas Bukkit's plugin loader catches
	 * and logs it.
	 */
	public void disablePlugin(Plugin p) { console.sendMessage("Disabling " + p.getName()); ((JavaPlugin) p).onDisable(); }
	public void enablePlugin(Plugin p) { console.sendMessage("Enabling " + p.getName()); ((JavaPlugin) p).onEnable(); }
}
