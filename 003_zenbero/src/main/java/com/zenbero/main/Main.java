/*
 * Bukkit plugin entry point that, when enabled, stores itself in a static field, makes sure the
 * data folder and config.yml exist, and registers three event listeners. Its command handler lets
 * operators open the admin GUI under any of three command names. The static instance is set before
 * the listeners are registered, so getInstance already returns this plugin during registration.
 */
package com.zenbero.main;

import com.zenbero.listeners.GUI;
import com.zenbero.listeners.GiveGUI;
import com.zenbero.listeners.PlayerJoin;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Null until onEnable runs, then holds the running plugin for static access through
     * getInstance.
     */
    public static Main instance;
    @Override
    public void onEnable() {

        //Register Hooks
        instance = this;

        //Register Config

        createConfig();

        getLogger().info("[AdminGUI] Made By SampleAuthor!");
        getLogger().info("[AdminGUI] Loading...");

        getLogger().info("[AdminGUI] Enabled!");

        //Register Listeners
        Bukkit.getPluginManager().registerEvents(new GUI(), getInstance());
        Bukkit.getPluginManager().registerEvents(new GiveGUI(), getInstance());
        Bukkit.getPluginManager().registerEvents(new PlayerJoin(), getInstance());

    }

    @Override
    public void onDisable() {

        // Only logs, with no cleanup or config save on shutdown.
        getLogger().info("[AdminGUI] Disabling...");

    }

    public static Main getInstance() {
        return instance;
    }


    /**
     * Creates the data folder when absent, then writes the in-memory configuration only if
     * config.yml is missing; any exception is printed and swallowed, so enabling carries on.
     */
    private void createConfig() {
        try {
            if (!getDataFolder().exists()) {
                getDataFolder().mkdirs();
            }
            File file = new File(getDataFolder(), "config.yml");
            if (!file.exists()) {
                getLogger().info("Config.yml Not Found, Creating...");
                saveConfig(); //Due To File Being Empty... Rewrite It
            } else {
                getLogger().info("Config.yml Found, Loading...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-player senders get false, so Bukkit shows the command's usage; every player-sent command
     * returns true, even names not matched below.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Only players can open the GUI
        if (!(sender instanceof Player)) {
            return false;
        }

        // The "cg", "cutlassg" and "cutlassgui" branches behave the same: operators get the GUI,
        // others get a red refusal naming them.
        if(cmd.getName().equalsIgnoreCase("cg")) {

            Player p = (Player) sender;

            if (p.isOp()) {
                GUI.open(p);
            }else {
                p.sendMessage(ChatColor.RED + "Sorry, " + p.getName() + " You Have To Be OP To Do This :P" );
            }

        }else if(cmd.getName().equalsIgnoreCase("cutlassg")) {

            Player p = (Player) sender;

            if (p.isOp()) {
                GUI.open(p);
            }else {
                p.sendMessage(ChatColor.RED + "Sorry, " + p.getName() + " You Have To Be OP To Do This :P" );
            }
        }else if(cmd.getName().equalsIgnoreCase("cutlassgui")) {

            Player p = (Player) sender;

            if (p.isOp()) {
                GUI.open(p);
            }else {
                p.sendMessage(ChatColor.RED + "Sorry, " + p.getName() + " You Have To Be OP To Do This :P" );
            }
        }

        return true;

    }
}
