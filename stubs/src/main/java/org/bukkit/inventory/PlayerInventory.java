// Bukkit API stand-in, not Minecraft.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 storage slots, the first of them in the hand, and four armour slots. */
public class PlayerInventory extends Inventory {
	private ItemStack helmet;
	private ItemStack chestplate;
	private ItemStack leggings;
	private ItemStack boots;

	public PlayerInventory() {
		super("Inventory", 36);
	}

	public ItemStack getHelmet() { return helmet; }
	public ItemStack getChestplate() { return chestplate; }
	public ItemStack getLeggings() { return leggings; }
	public ItemStack getBoots() { return boots; }
	public void setHelmet(ItemStack item) { helmet = orEmpty(item); }
	public void setChestplate(ItemStack item) { chestplate = orEmpty(item); }
	public void setLeggings(ItemStack item) { leggings = orEmpty(item); }
	public void setBoots(ItemStack item) { boots = orEmpty(item); }
	public void setItemInHand(ItemStack item) { setItem(0, item); }

	public ItemStack getItemInHand() {
		return getItem(0) == null ? new ItemStack(Material.AIR) : getItem(0);
	}

	/**
	 * Unlike Bukkit, each item takes the first empty slot without stacking, nothing is returned,
	 * and an item is dropped when no slot is free.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int slot = 0; slot < getSize(); slot++) {
				if (getItem(slot) == null) {
					setItem(slot, item);
					break;
				}
			}
		}
	}
}
