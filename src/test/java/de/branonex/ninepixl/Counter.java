/*
 * Test plugin that counts its enable and disable calls and can be made to throw on disable.
 */
package de.branonex.ninepixl;

import org.bukkit.plugin.java.JavaPlugin;

public class Counter extends JavaPlugin {
	static int calls;
	static boolean fail;

	public void onDisable() {
		if (fail) throw new RuntimeException();
		calls++;
	}

	public void onEnable() {
		calls++;
	}
}
