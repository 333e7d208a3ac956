/*
 * Builds a clickable menu. Each instance registers itself for click events when it is created,
 * setOption fills positions with named icons, and open shows a fresh inventory of those icons to a
 * player. A click in any inventory of the same title and size is cancelled. When the click lands
 * on a filled position, the option's name goes to the handler, and a scheduled task closes the
 * player's inventory one tick later.
 */
package com.zenbero.utils;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A menu of icons. A click in an inventory of its title and size is cancelled; a click on an option
 * hands the option's name to the handler, and the menu closes one tick later.
 */
public class IconMenu implements Listener {
	private String name;
	private int size;
	private OptionClickEventHandler handler;
	private JavaPlugin plugin;
	private String[] optionNames;
	private ItemStack[] optionIcons;

	public IconMenu(String name, int size, OptionClickEventHandler handler, JavaPlugin plugin) {
		this.name = name;
		this.size = size;
		this.handler = handler;
		this.plugin = plugin;
		// Both arrays hold one entry per slot, so setOption positions must lie from 0 to size - 1.
		this.optionNames = new String[size];
		this.optionIcons = new ItemStack[size];
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Sets the given stack's meta in place and stores that same stack; the display name doubles as
	 * the option name passed to the handler.
	 */
	public void setOption(int position, ItemStack icon, String name, String lore) {
		ItemMeta meta = icon.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		icon.setItemMeta(meta);
		optionNames[position] = name;
		optionIcons[position] = icon;
	}

	public void open(Player player) {
		Inventory inventory = Bukkit.createInventory(player, size, name);
		for (int i = 0; i < optionIcons.length; i++) {
			if (optionIcons[i] != null) {
				inventory.setItem(i, optionIcons[i]);
			}
		}
		player.openInventory(inventory);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// Menus are told apart only by title and size.
		if (event.getInventory().getTitle().equals(name) && event.getInventory().getSize() == size) {
			event.setCancelled(true);
			// Raw slots from 0 to size - 1 are the menu's own; clicks in the player's inventory
			// below give larger raw slots and are only cancelled.
			int slot = event.getRawSlot();
			if (slot >= 0 && slot < size && optionNames[slot] != null) {
				final Player player = (Player) event.getWhoClicked();
				handler.onOptionClick(new OptionClickEvent(player, optionNames[slot]));
				// The close is scheduled one tick after the click instead of running inside the
				// click event. A menu that the handler opens at once would therefore be closed by
				// this task.
				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
						player.closeInventory();
					}
				}, 1L);
			}
		}
	}

	public interface OptionClickEventHandler {
		public void onOptionClick(OptionClickEvent event);
	}

	public static class OptionClickEvent {
		private Player player;
		private String name;

		public OptionClickEvent(Player player, String name) {
			this.player = player;
			this.name = name;
		}

		public Player getPlayer() {
			return player;
		}

		public String getName() {
			return name;
		}
	}
}
