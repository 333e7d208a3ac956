// Bukkit API stand-in, not Minecraft.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short data;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public Material getType() { return type; }
	public boolean hasItemMeta() { return meta != null; }
	/**
	 * Gives the stored meta itself, where Bukkit gives a copy; a fresh meta made here is not kept.
	 */
	public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	/** MATERIAL[:DATA][ xAMOUNT] */
	@Override
	public String toString() {
		return type + (data != 0 ? ":" + data : "") + (amount != 1 ? " x" + amount : "");
	}
}
