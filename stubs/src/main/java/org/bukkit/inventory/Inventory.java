// Bukkit API stand-in, not Minecraft.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * A concrete class here, whereas Bukkit's Inventory is an interface.
 */
public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(String title, int size) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle() { return title; }
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = orEmpty(item); }

	static ItemStack orEmpty(ItemStack item) {
		return item == null || item.getType() == Material.AIR ? null : item;
	}
}
