/*
 * On quit, this stores whether the player was flying under "Players.<name>.Flying" and saves it,
 * so onPlayerJoin can restore flight later.
 */
package com.zenbero.listeners;

import com.zenbero.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class onPlayerLeave implements Listener {

	
	@EventHandler
	public void onPlayerLeaveEvent(PlayerQuitEvent event) {
		Player p = event.getPlayer();
		Main.user.set("Players." + p.getName() + ".Flying", p.isFlying());
		Main.saveYamls();
		
	}
}
