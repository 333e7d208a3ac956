/*
 * Gives first-time players four stone tools on join, unless the config string NotDone.ItemsonJoin
 * is exactly 'false'.
 */
package com.zenbero.listeners;

import com.zenbero.main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Handels playerjoinevent.
 * 
 */
public class PlayerJoin implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {

		Player p = event.getPlayer();
		PlayerInventory inventory = p.getInventory();
		// A missing key or any other value does not return; the next line then writes 'true', and
		// the config is saved below.
		if ("false".equals(Main.getInstance().getConfig().getString("NotDone.ItemsonJoin"))) return;
		else {

			Main.getInstance().getConfig().set("NotDone.ItemsonJoin", "true");
			if (Main.getInstance().getConfig().get("Players." + p.getUniqueId()) == null) {

				inventory.addItem(new ItemStack(Material.STONE_PICKAXE));
				inventory.addItem(new ItemStack(Material.STONE_SWORD));
				inventory.addItem(new ItemStack(Material.STONE_AXE));
				inventory.addItem(new ItemStack(Material.STONE_SPADE));

			}
			// Recording the player under Players.<uuid> before saving makes the null check above
			// fail on later joins, so the tools are given once per UUID.
			Main.getInstance().getConfig().set("Players." + p.getUniqueId(), "joined My Name Is: " + p.getName());
			Main.getInstance().saveConfig();
		}
	}
}
