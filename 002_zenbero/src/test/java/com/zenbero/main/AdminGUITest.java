/*
 * Runs the AdminGUI plug-in in one shared in-process Server, started once with its config.yml
 * deleted. The start-up output and the config's length are captured before anyone joins, because
 * later run calls drop earlier output. The tests open the nine-slot menu under each command label
 * and click every slot as an op. They also check that a HatGUI menu and join events are handled
 * apart from it.
 */
package com.zenbero.main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.zenbero.listeners.HatGUI;

/** AdminGUI in the stand-in server, loaded once: its menus are static fields. */
class AdminGUITest {
	static final File CONFIG = new File("plugins/AdminGUI/config.yml");
	static Server server;
	static String startOutput;
	static long startLength;

	@BeforeAll
	static void start() throws Exception {
		CONFIG.delete();
		server = new Server();
		server.load(new File("target/classes"));
		// run empties the output buffer before it starts, so the start-up lines must be taken now.
		startOutput = server.takeOutput();
		// Read before any join can write names into the file.
		startLength = CONFIG.length();
		server.run("join Op", "op Op", "join Bob");
	}

	@Test
	void startCreatesAnEmptyConfig() {
		assertTrue(startOutput.contains("Config.yml Not Found, Creating..."));
		assertEquals(0, startLength);
	}

	@Test
	void opsSeeTheMenuUnderEachLabelAndOthersAreRefused() {
		for (String label : new String[] { "ag", "adming", "admingui" }) {
			server.run("Op /" + label);
			Inventory menu = server.getPlayer("Op").getOpenInventory();
			assertEquals(9, menu.getSize());
			assertEquals("[Kills Op]", menu.getItem(0).getItemMeta().getLore() + "");
			assertEquals("\u00a7eClear Armor", menu.getItem(8).getItemMeta().getDisplayName());
			// Runs any task still pending before Bob tries the label.
			server.run("tick");
			String out = server.run("Bob /" + label);
			assertTrue(out.contains("[Bob] \u00a7cSorry, Bob You Have To Be OP To Do This :P\n[Bob] /" + label), out);
			assertNull(server.getPlayer("Bob").getOpenInventory());
			assertEquals("[Console] /" + label + "\n", server.run("/" + label));
		}
	}

	@Test
	void eachSlotActsOnTheClickerAndClosesTheMenu() {
		String[] helmets = { "null", "null", "DIAMOND_HELMET", "WOOL:9", "WOOL:14", "WOOL:4", "WOOL", "WOOL:15", "null" };
		server.run("join Cli", "op Cli");
		Player player = server.getPlayer("Cli");
		for (int slot = 0; slot < 9; slot++) {
			server.run("Cli /ag", "click Cli " + slot);
			// Slot 0 kills the clicker. Slot 1 must bring health back to 20, since nothing else
			// restores it after slot 0.
			assertEquals(slot == 0 ? 0 : 20, player.getHealth());
			assertEquals(helmets[slot], String.valueOf(player.getInventory().getHelmet()));
			// Slot 8, Clear Armor, empties the helmet and boots that slots 2 to 7 leave on.
			assertEquals(slot >= 2 && slot < 8 ? "DIAMOND_BOOTS" : "null", String.valueOf(player.getInventory().getBoots()));
			server.run("tick");
			// The menu closes one tick after the click.
			assertNull(player.getOpenInventory());
		}
	}

	@Test
	void hatMenuOfTheSameTitleTakesOnlyItsOwnClicks() {
		server.run("join Hat", "op Hat");
		Player player = server.getPlayer("Hat");
		HatGUI.open(player);
		// Size 27 sets HatGUI's menu apart from the nine-slot admin menu.
		assertEquals(27, player.getOpenInventory().getSize());
		assertTrue(server.run("click Hat 0").contains("[Hat] not yet"));
		assertEquals(20, player.getHealth());
		// /ag replaces the open menu, so the same click on slot 0 now kills.
		assertFalse(server.run("Hat /ag", "click Hat 0").contains("not yet"));
		assertEquals(0, player.getHealth());
	}

	@Test
	void joinSavesTheNameInTheConfig() throws Exception {
		server.run("join Jo");
		// Each join overwrites the one key joined, so only Jo remains although Op and Bob joined
		// earlier.
		assertEquals("Players:\n  joined: Jo\n", new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"));
	}
}
