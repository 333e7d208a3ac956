// Bukkit API stand-in, not Minecraft.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
	private final Inventory inventory;
	private final Player whoClicked;
	private final int rawSlot;
	private boolean cancelled;

	public InventoryClickEvent(Inventory inventory, Player whoClicked, int rawSlot) {
		this.inventory = inventory;
		this.whoClicked = whoClicked;
		this.rawSlot = rawSlot;
	}

	public Inventory getInventory() { return inventory; }
	public Player getWhoClicked() { return whoClicked; }
	public int getRawSlot() { return rawSlot; }
	/**
	 * The flag is only stored; unlike Bukkit, this stub has no isCancelled to read it.
	 */
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
