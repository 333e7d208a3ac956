/*
 * Runs the Cutlass GUI plug-in in one in-process Server with its config.yml deleted. It checks the
 * 18-slot first page under each label, what each slot does to the clicking op, the paging and give
 * menus, and the starter kit given on join. All tests share the server and its players, and click
 * joins and ops each new name on first use, so each test works on players of its own. The orderer
 * runs the kit test last, because that test stops the server and starts a new one that reloads the
 * saved config.
 */
package com.zenbero.main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.zenbero.listeners.GiveGUI;
import com.zenbero.listeners.OtherPlayerGUI;

/** Cutlass GUI in the stand-in server, loaded once: its menus are static fields. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CutlassGUITest {
	static final File CONFIG = new File("plugins/CutlassGUI/config.yml");
	static Server server;
	static String startOutput;
	static long startLength;

	@BeforeAll
	static void start() throws Exception {
		// Deleted so the plug-in takes its not-found path and starts with no player recorded.
		CONFIG.delete();
		server = new Server();
		server.load(new File("target/classes"));
		startOutput = server.takeOutput();
		startLength = CONFIG.length();
		// Late joins without op; the last test checks that Late got the kit too.
		server.run("join Op", "op Op", "join Late");
	}

	/** NAME, an op, opens page 1 and clicks the slot; the menu closes a tick later. */
	static Player click(String name, int slot) {
		// A name not yet online is joined and made an op, so each test can use fresh players.
		if (server.getPlayer(name) == null) {
			server.run("join " + name, "op " + name);
		}
		// tick runs the task that closes the menu one tick after the click.
		server.run(name + " /cg", "click " + name + " " + slot, "tick");
		assertNull(server.getPlayer(name).getOpenInventory());
		return server.getPlayer(name);
	}

	static String title(String name) {
		// Null when no menu is open.
		return server.getPlayer(name).getOpenInventory() == null ? null : server.getPlayer(name).getOpenInventory().getTitle();
	}

	@Test
	void startCreatesAnEmptyConfig() {
		assertTrue(startOutput.contains("Config.yml Not Found, Creating..."));
		assertEquals(0, startLength);
	}

	@Test
	void opsSeePageOneUnderEachLabelAndOthersAreRefused() {
		for (String label : new String[] { "cg", "cutlassg", "cutlassgui" }) {
			server.run("Op /" + label);
			assertEquals(18, server.getPlayer("Op").getOpenInventory().getSize());
			assertEquals("[Kills Op]", server.getPlayer("Op").getOpenInventory().getItem(0).getItemMeta().getLore() + "");
			assertTrue(server.run("Late /" + label).contains("[Late] \u00a7cSorry, Late You Have To Be OP To Do This :P"));
			assertNull(title("Late"));
			assertTrue(server.run("/" + label).contains("[Console] /" + label));
		}
	}

	@Test
	void pageOneSetsHealthFoodGameModeEffectsAndTime() {
		// Slot 3 empties food before slot 2 sets it back to 20 with saturation 12.8, so this order
		// shows both.
		assertEquals(0, click("Hunger", 3).getFoodLevel());
		assertEquals(20, click("Hunger", 2).getFoodLevel());
		assertEquals(12.8f, server.getPlayer("Hunger").getSaturation());
		assertEquals(0, click("Dies", 0).getHealth());
		assertEquals(20, click("Dies", 1).getHealth());
		assertEquals("CREATIVE", click("Mode", 9).getGameMode() + "");
		assertEquals("SURVIVAL", click("Mode", 10).getGameMode() + "");
		// Only night vision is active, as the list's text shows.
		assertEquals("[NIGHT_VISION]", click("Bright", 11).getActivePotionEffects() + "");
		click("Clock", 8);
		// Slot 8 sets world time to 12500 and slot 7 puts it back to 0.
		assertEquals(12500, Bukkit.getWorld("world").getTime());
		click("Clock", 7);
		assertEquals(0, Bukkit.getWorld("world").getTime());
	}

	@Test
	void armourHatAndClearArmourKeepTheItems() {
		PlayerInventory inventory = click("Armour", 4).getInventory();
		assertEquals("DIAMOND_HELMET DIAMOND_BOOTS", inventory.getHelmet() + " " + inventory.getBoots());
		// Clear armour empties all four armour slots, and the helmet and boots turn up in
		// inventory slots 4 and 7.
		click("Armour", 6);
		assertEquals("null null null null", inventory.getHelmet() + " " + inventory.getChestplate() + " " + inventory.getLeggings() + " " + inventory.getBoots());
		assertEquals("DIAMOND_HELMET DIAMOND_BOOTS", inventory.getItem(4) + " " + inventory.getItem(7));

		// An empty hand is refused with a message.
		server.run("join Hat", "op Hat", "hold Hat AIR");
		assertTrue(server.run("Hat /cg", "click Hat 5").contains("[Hat] \u00a7cYou Have To Hold Somthing!"));
		server.run("hold Hat DIRT 3");
		inventory = click("Hat", 5).getInventory();
		// The whole stack of 3 becomes the helmet, and inventory slot 0 is left empty.
		assertEquals("DIRT x3 null", inventory.getHelmet() + " " + inventory.getItem(0));
		server.run("hold Hat DIRT 3");
		click("Hat", 5);
		// A second hat replaces the helmet, and the first stack of 3 moves to inventory slot 4.
		assertEquals("DIRT x3 null DIRT x3", inventory.getHelmet() + " " + inventory.getItem(0) + " " + inventory.getItem(4));
	}

	@Test
	void pagesAndGiveMenuOpenFiveTicksAfterTheClick() {
		// Slot 17 goes to page 2. Four ticks later the first menu is closed and nothing is open;
		// the fifth tick opens page 2.
		server.run("join Nav", "op Nav", "Nav /cg", "click Nav 17", "tick 4");
		assertNull(title("Nav"));
		server.run("tick");
		assertTrue(title("Nav").contains("Page 2"));
		// Slot 0 of page 2 opens nothing within five ticks.
		server.run("click Nav 0", "tick 5");
		assertNull(title("Nav"));
		// Slot 9 of page 2 leads back to page 1.
		server.run("Nav /cg", "click Nav 17", "tick 5", "click Nav 9", "tick 5");
		assertTrue(title("Nav").contains("Page 1"));
		// Slot 12 opens the 27-slot give menu.
		server.run("click Nav 12", "tick 5");
		assertTrue(title("Nav").contains("GiveGUI"));
		assertEquals(27, server.getPlayer("Nav").getOpenInventory().getSize());
	}

	@Test
	void giveAndPlaceholderMenusAnswerNotDone() {
		server.run("join Gus");
		GiveGUI.open(server.getPlayer("Gus"));
		assertTrue(server.run("click Gus 0").contains("[Gus] Not Yet"));
		GiveGUI.open(server.getPlayer("Gus"));
		// Slot 24 prints nothing, so run returns the empty string.
		assertEquals("", server.run("click Gus 24"));
		OtherPlayerGUI.open(server.getPlayer("Gus"));
		assertEquals(27, server.getPlayer("Gus").getOpenInventory().getSize());
		assertTrue(server.run("click Gus 0").contains("[Gus] not yet"));
	}

	/**
	 * Has the largest order value, so no other test runs after it; it stops the shared server.
	 */
	@Test
	@Order(Integer.MAX_VALUE)
	void eachUnrecordedPlayerGetsTheKitOnce() throws Exception {
		// The kit, listed in inventory order from slot 0 to 35.
		assertEquals("[STONE_PICKAXE, STONE_SWORD, STONE_AXE, STONE_SPADE]", items("Op"));
		assertEquals(items("Op"), items("Late"));
		FileConfiguration config = new YamlConfiguration();
		config.load(CONFIG);
		assertEquals("true", config.getString("NotDone.ItemsonJoin"));
		// Each player is recorded under the id getUniqueId gives.
		assertEquals("joined My Name Is: Op", config.getString("Players." + server.getPlayer("Op").getUniqueId()));
		assertEquals("joined My Name Is: Late", config.getString("Players." + server.getPlayer("Late").getUniqueId()));
		// The new server reloads the plug-in, which reads the saved config. getUniqueId comes from
		// the name alone, so Op's id is found again and no kit follows.
		server.stop();
		server = new Server();
		server.load(new File("target/classes"));
		server.run("join Op");
		assertEquals("[]", items("Op"));
	}

	/**
	 * Joins the text of each filled slot among the first 36 into one list string.
	 */
	static String items(String name) {
		List<String> items = new ArrayList<String>();
		for (int slot = 0; slot < 36; slot++) {
			if (server.getPlayer(name).getInventory().getItem(slot) != null) {
				items.add(server.getPlayer(name).getInventory().getItem(slot) + "");
			}
		}
		return items + "";
	}
}
