/*
 * Shows each chatting player under their stored nickname by reading "Players.<name>.Nickname" from
 * the shared player data and translating '&' colour codes in both the name and the message.
 */
package com.zenbero.listeners;

import com.zenbero.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class onPlayerChat implements Listener {

	@EventHandler
	public void onPlayerChatEvent(PlayerChatEvent event) {
	      Player p = event.getPlayer();
	      // Falls back to the account name when no nickname is stored, so "Steve" with no entry
	      // chats as "Steve".
	      String name = ChatColor.translateAlternateColorCodes('&', Main.user.getString("Players." + p.getName() + ".Nickname", p.getName()));
	      String message = ChatColor.translateAlternateColorCodes('&', event.getMessage());
	    
	      // RESET stops the nickname's colours from running into the text that follows it.
	      p.setDisplayName(name + ChatColor.RESET);
	      event.setMessage(message);   
	}
}
