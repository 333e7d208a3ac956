// Bukkit API stand-in, not Minecraft.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	public static World getWorld(String name) { return "world".equalsIgnoreCase(name) ? server.world : null; }
	/**
	 * The owner is ignored here; in Bukkit it becomes the inventory's holder.
	 */
	public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(title, size); }

	public static int broadcastMessage(String message) {
		server.print("[Broadcast] " + message);
		return server.players.size();
	}
}
