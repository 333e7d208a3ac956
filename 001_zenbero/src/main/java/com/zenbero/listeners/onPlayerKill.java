/*
 * When one player kills another, this adds one to the killer's Kills and one to the victim's
 * Deaths in the shared player data, then saves the file.
 */
package com.zenbero.listeners;

import com.zenbero.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class onPlayerKill implements Listener {

	@EventHandler
	public void onPlayerKillEvent(PlayerDeathEvent event) {
		Player killed = event.getEntity();
		Player killer = event.getEntity().getKiller();
		
		
		// Deaths with no player killer, such as falls or mobs, and self-kills change neither
		// counter.
		if (killer == null || killer == killed) {
		 return;
			
		}
		
		
		if (Main.user.getInt("Players." + killer.getName() + ".OnRewards") == 5) {
			
		}
		
		// A missing counter reads as 0, so a killer with 3 kills goes to 4 and a first kill goes
		// from 0 to 1.
		Main.user.set("Players." + killer.getName() + ".Kills", Main.user.getInt("Players." + killer.getName() + ".Kills") + 1);
		Main.user.set("Players." + killed.getName() + ".Deaths", Main.user.getInt("Players." + killed.getName() + ".Deaths") + 1);
		Main.saveYamls();
	}
	
	

}
