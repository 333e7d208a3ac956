/*
 * Plugin entry point: on enable it stores itself in a static field, makes sure the data folder and
 * config file exist, and registers the three listeners. Its command handler lets operators who are
 * players open the admin menu under any of three command names.
 */
package com.zenbero.main;

import com.zenbero.listeners.GUI;
import com.zenbero.listeners.HatGUI;
import com.zenbero.listeners.PlayerJoin;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static Main instance;
	
	@Override
	public void onEnable() {
		// Must be set before new GUI() below, because loading GUI builds its static menu with
		// getInstance().
		instance = this;
		createConfig();
		getLogger().info("[AdminGUI] Made By ExampleAuthor!");
		getLogger().info("[AdminGUI] Loading...");
		Bukkit.getPluginManager().registerEvents(new GUI(), instance);
		Bukkit.getPluginManager().registerEvents(new HatGUI(), instance);
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(), instance);
	}
	@Override
	public void onDisable() {
		getLogger().info("[AdminGUI] Disabling...");
	}
	
	public static Main getInstance() {
		return instance;
	}

	private void createConfig() {
		try {
			if (!getDataFolder().exists()) {
				getDataFolder().mkdirs();
			}
			File file = new File(getDataFolder(), "config.yml");
			if (!file.exists()) {
				getLogger().info("Config.yml Not Found, Creating...");
				// Writes the current in-memory configuration out as the new file.
				saveConfig();
			} else {
				getLogger().info("Config.yml Found, Loading...");
			}
		    
			} catch(Exception e) {
				e.printStackTrace();
	}
}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get false, so nothing opens.
		if (!(sender instanceof Player)) {
			return false;
		}
		if (cmd.getName().equalsIgnoreCase("ag")) {
			Player p = (Player)sender;
			// Non-operators are told why and false is returned, which makes Bukkit also show the
			// command's usage.
			if (!p.isOp()) {
				p.sendMessage(ChatColor.RED + "Sorry, " + p.getName() + " You Have To Be OP To Do This :P");
				return false;
			}
			GUI.open(p);
		} else if (cmd.getName().equalsIgnoreCase("adming")) {
			Player p = (Player)sender;
			if (!p.isOp()) {
				p.sendMessage(ChatColor.RED + "Sorry, " + p.getName() + " You Have To Be OP To Do This :P");
				return false;
			}
			GUI.open(p);
		} else if (cmd.getName().equalsIgnoreCase("admingui")) {
			Player p = (Player)sender;
			if (!p.isOp()) {
				p.sendMessage(ChatColor.RED + "Sorry, " + p.getName() + " You Have To Be OP To Do This :P");
				return false;
			}
			GUI.open(p);
		}
		// Also reached for any other command name, which is then reported as handled.
		return true;
	}
	
}
