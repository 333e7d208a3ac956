package com.zenbero.listeners;

import com.zenbero.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		
		//When a player joins the server, store the name in the config!
		Main.instance.getConfig().set("Players.joined.", p.getName());
		Main.instance.saveConfig();
		
		}
}
