/*
 * Runs the rld command on a stub server loaded with the reloader and the Counter plugin, and
 * compares the collected console lines. Each test starts a fresh server and resets Counter's
 * statics, since those outlive a single test.
 */
package de.branonex.ninepixl;

import static org.junit.Assert.*;

import java.util.*;
import org.bukkit.Server;
import org.junit.*;

public class ReloaderTest {
	static final String RELOAD = "Disabling Counter\nEnabling Counter\n";
	List<String> out = new ArrayList<>();
	Server server;

	@Before
	public void start() throws Exception {
		server = Server.start("target/classes", "target/test-classes/counter");
		server.console = out::add;
		// Reset after start, so the enable done at startup is not counted.
		Counter.calls = 0;
		Counter.fail = false;
	}

	String rld(String args) {
		out.clear();
		server.dispatch("rld " + args);
		return String.join("\n", out);
	}

	@Test
	public void bareRldShowsUsage() {
		assertEquals("/rld all [debug] | /rld <plugin>", rld(""));
	}

	@Test
	public void allReloadsEveryOtherPlugin() {
		String done = "[Server] Alle Plugins wurden neu geladen!";
		String all = rld("all");
		assertEquals(RELOAD + done + "\n" + done, all);
		assertEquals(all, rld("all now"));
		assertEquals(RELOAD + "[Server] Counter wurde neu geladen!\n[Server] Counter\n" + done + "\n" + done, rld("all debug"));
	}

	@Test
	public void namedPluginIsReloadedOrRefused() {
		String done = "[Server] Counter wurde neu geladen!";
		assertEquals(RELOAD + done + "\n" + done, rld("Counter"));
		// One disable plus one enable from the reload.
		assertEquals(2, Counter.calls);
		assertEquals("[Server] Das Plugin existiert nich oder hat einen anderen Namen!\n[Server] Suche den Pluginnamen mit /plugins",
				rld("nope"));
		assertEquals("[Server] Aus technischen Gründen kann dieses Plugin nicht neugeladen werden!", rld("reLOADER"));
		Counter.fail = true;
		// onDisable now throws, so no enable follows and the reload is reported as failed.
		assertEquals("Disabling Counter\n[Server] Das Plugin Counter konnte nicht neu geladen werden!", rld("Counter"));
	}
}
