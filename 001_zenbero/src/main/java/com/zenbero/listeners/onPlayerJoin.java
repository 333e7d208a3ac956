/*
 * On join, this makes sure the player has Kills and Deaths entries and saves them. It then gives
 * flight back if onPlayerLeave recorded the player as flying when they last quit.
 */
package com.zenbero.listeners;

import com.zenbero.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onPlayerJoin implements Listener {


		@EventHandler
		public void onPlayerJoinEvent(PlayerJoinEvent event) {
			Player p = event.getPlayer();
			
			// getInt returns 0 for a missing key, so a new player gets explicit zero counters and
			// an existing player's values are written back unchanged.
			Main.user.set("Players." + p.getName() + ".Kills", Main.user.getInt("Players." + p.getName() + ".Kills"));
			Main.user.set("Players." + p.getName() + ".Deaths", Main.user.getInt("Players." + p.getName() + ".Deaths"));
			
			Main.saveYamls();
			
			if(Main.user.getBoolean("Players." + p.getName() + ".Flying"))
			{
				// Flight must be allowed before setFlying(true), or Bukkit rejects the call.
				p.setAllowFlight(true);
				p.setFlying(true);
			}
		}

}
