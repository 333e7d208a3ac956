/*
 * Runs the SimpleCommands plug-in inside one in-process Server that is built once for the whole
 * class. start empties plugins/SimpleCommands, loads the compiled classes and joins Op, who is
 * made an op, and Bob. Each test sends console lines through run, which returns only the text
 * those lines printed. It then checks that text, the players' state or the YAML files the plug-in
 * saves, which yml reads afresh. All tests share the server, its players and the data files and
 * run in no declared order, so most tests join players under names no other test uses.
 */
package com.zenbero.main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** SimpleCommands in the stand-in server, loaded once: the plug-in's statics live as long as the JVM. */
class SimpleCommandsTest {
	/**
	 * Resolved against the working directory; the plug-in's YAML files are read from here.
	 */
	static final File DATA = new File("plugins/SimpleCommands");
	static Server server;

	@BeforeAll
	static void start() throws Exception {
		// mkdirs comes first because listFiles gives null for a missing folder. Emptying the
		// folder makes the plug-in start without files of its own, so the first test sees
		// config.yml as written at start.
		DATA.mkdirs();
		for (File file : DATA.listFiles()) {
			file.delete();
		}
		server = new Server();
		server.load(new File("target/classes"));
		// op only adds the name to the server's op set, so Op is an op from here on and Bob never
		// is.
		server.run("join Op", "op Op", "join Bob");
	}

	/**
	 * Loads the file anew on each call, so a test sees what the plug-in saved last; a missing file
	 * makes load throw.
	 */
	static FileConfiguration yml(String name) throws Exception {
		FileConfiguration yml = new YamlConfiguration();
		yml.load(new File(DATA, name));
		return yml;
	}

	@Test
	void startWritesConfigFromDefaultsAndCopiesPlayerData() throws Exception {
		assertEquals(60, yml("config.yml").getLong("Time"));
		assertEquals(3, yml("config.yml").getStringList("Messages").size());
		assertTrue(new File(DATA, "playerdata.yml").exists());
	}

	@Test
	void broadcastsEveryTimeSecondsUntilTurnedOff() throws Exception {
		assertTrue(server.run("Op /broadcasts").contains("Do /Broadcasts True or /Broadcasts False"));
		assertTrue(server.run("Op /broadcasts maybe").contains("The Only Values Are True And False Not maybe"));
		server.run("Op /broadcasts true");
		// 1200 ticks are 60 seconds at Minecraft's 20 ticks a second, the Time written at start,
		// so exactly one broadcast is expected.
		String out = server.run("tick 1200");
		// Counts the broadcast prefix by splitting. With limit -1, n matches give n + 1 pieces
		// even when a match ends the text, so 2 pieces mean one broadcast; the whole output is the
		// failure message.
		assertEquals(1, out.split("\\[Broadcast\\] \u00a76\\[\u00a7bSimpleCommands\u00a76\\] \u00a7r\u00a7", -1).length - 1, out);
		server.run("Op /broadcasts false");
		// Turning broadcasts off is saved to config.yml, and the next 1200 ticks print none.
		assertFalse(yml("config.yml").getBoolean("Broadcast"));
		assertFalse(server.run("tick 1200").contains("[Broadcast]"));
	}

	@Test
	void flyTogglesOwnFlightAndSetsAnotherPlayerFlying() {
		server.run("Op /fly");
		assertTrue(server.getPlayer("Op").isFlying());
		server.run("Op /fly");
		assertFalse(server.getPlayer("Op").isFlying());
		assertTrue(server.run("Op /fly Bob").contains("[Bob] \u00a7aOp Set Flying For You!!"));
		assertTrue(server.getPlayer("Bob").getAllowFlight() && server.getPlayer("Bob").isFlying());
		assertTrue(server.run("Op /fly Zed").contains("[Op] That Player Isn't Online!"));
		// Naming oneself is refused rather than toggling one's own flight.
		assertTrue(server.run("Op /fly Op").contains("[Op] \u00a7cInvalid."));
		// Pleb is never made an op, so /fly leaves Pleb's flight off.
		server.run("join Pleb", "Pleb /fly");
		assertFalse(server.getPlayer("Pleb").isFlying());
		// The console gets only the usage line, which the server prints when onCommand returns
		// false.
		assertEquals("[Console] /fly [player]\n", server.run("/fly"));
	}

	@Test
	void flightIsKeptAcrossVisits() throws Exception {
		// quit fires the quit event before the player is removed, and by then Flyer's flight is in
		// playerdata.yml.
		server.run("join Flyer", "op Flyer", "Flyer /fly", "quit Flyer");
		assertTrue(yml("playerdata.yml").getBoolean("Players.Flyer.Flying"));
		// join creates a new Player whose flight starts off, so flying here comes from the saved
		// data.
		server.run("join Flyer");
		assertTrue(server.getPlayer("Flyer").isFlying());
	}

	@Test
	void nicknamesShowInChatWithColourCodes() throws Exception {
		server.run("join Nia", "op Nia", "Nia /nick &6Ni");
		// & codes are turned into § codes in the message as well, and the nickname is followed by
		// §r.
		assertTrue(server.run("Nia hello &ctoo").contains("<\u00a76Ni\u00a7r> hello \u00a7ctoo"));
		server.run("Nia /nickname");
		// /nickname with no argument goes back to the real name.
		assertTrue(server.run("Nia hi").contains("<Nia\u00a7r> hi"));
		server.run("join Tom");
		assertTrue(server.run("Nia /nick Tom &bTommy").contains("[Nia] \u00a76You Changed Tom's"));
		// The stored nickname keeps the & code untranslated.
		assertEquals("&bTommy", yml("playerdata.yml").getString("Players.Tom.Nickname"));
		assertTrue(server.run("Tom hi").contains("<\u00a7bTommy\u00a7r> hi"));
		server.run("Nia /nick Tom reset");
		assertTrue(server.run("Tom hi").contains("<Tom\u00a7r> hi"));
		assertTrue(server.run("Nia /nick Zed Zeddy").contains("[Nia] That Player Isn't Online!"));
	}

	@Test
	void killsCountOnlyWhenAnotherPlayerKillsAndAreKeptAcrossVisits() throws Exception {
		// Vic dies three times: killed by Kil, with no killer and by himself. Only the first
		// counts, giving Kil one kill and Vic one death, and the file is read after Kil quits and
		// joins again.
		server.run("join Kil", "join Vic", "kill Vic Kil", "kill Vic", "kill Vic Vic", "quit Kil", "join Kil");
		assertEquals(1, yml("playerdata.yml").getInt("Players.Kil.Kills"));
		assertEquals(1, yml("playerdata.yml").getInt("Players.Vic.Deaths"));
		assertEquals(0, yml("playerdata.yml").getInt("Players.Vic.Kills"));
	}

	@Test
	void rewardsAddAppendsToTheRewardLists() throws Exception {
		assertTrue(server.run("Op /rewards add DIAMOND 2 5").contains("Has Added DIAMOND, 2 For 5 Kills."));
		// Too few arguments bring the usage text instead of an addition.
		assertTrue(server.run("Op /rewards add DIAMOND").contains("Usage /rewards [Add] [ID] [Amount] [Kills]"));
		FileConfiguration rewards = yml("rewards.yml");
		// Lists are compared by their text. getStringList turns each item into a string, so [2]
		// holds whether 2 was stored as a number or as text.
		assertEquals("[DIAMOND]", rewards.getStringList("Rewards.ItemID") + "");
		assertEquals("[2]", rewards.getStringList("Rewards.Amount") + "");
		assertEquals("[5]", rewards.getStringList("Rewards.Kills") + "");
	}

	@Test
	void simpleCommandsHelpsOpsAndReloadsTheDataFiles() throws Exception {
		// Bob is not an op and so gets no config help line.
		assertFalse(server.run("Bob /simplecommands help").contains("For Config Help"));
		assertTrue(server.run("Op /simplecommands").contains("Type /SimpleCommands help For Help!"));
		assertTrue(server.run("Op /simplecommands help").contains("/simplecommands config: For Config Help!"));
		assertTrue(server.run("Op /simplecommands config").contains("Simple Commands Config Help"));
		assertTrue(server.run("Op /simplecommands permissions").contains("/fly: sc.fly"));
		// Replaces the saved player data with only Zoe's nickname; after rlconfigs, Zoe's join
		// must pick it up from the reloaded file.
		Files.write(new File(DATA, "playerdata.yml").toPath(), "Players:\n  Zoe:\n    Nickname: '&dZ'\n".getBytes(StandardCharsets.UTF_8));
		assertTrue(server.run("Op /simplecommands rlconfigs").contains("Reloaded Config."));
		assertTrue(server.run("join Zoe", "Zoe hi").contains("<\u00a7dZ\u00a7r> hi"));
	}

	@Test
	void rewardsConfigAddsItsItemsToPlayerData() throws Exception {
		// Called directly as a static method, outside any command.
		Main.RewardsConfig();
		assertTrue(yml("playerdata.yml").getStringList("Rewards.Items").containsAll(java.util.Arrays.asList("Material.STONE", "Material.DIAMOND")));
		assertTrue(yml("playerdata.yml").getStringList("Rewards.Amount").containsAll(java.util.Arrays.asList("1", "2")));
	}

	@Test
	void stopSavesPlayerData() throws Exception {
		server.run("join Sam", "op Sam", "Sam /nick &aSammy");
		// Deleting the file first means the check passes only if stop, through onDisable, writes
		// it again.
		new File(DATA, "playerdata.yml").delete();
		server.stop();
		assertEquals("&aSammy", yml("playerdata.yml").getString("Players.Sam.Nickname"));
	}
}
