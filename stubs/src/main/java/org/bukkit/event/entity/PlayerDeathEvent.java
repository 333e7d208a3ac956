// Bukkit API stand-in, not Minecraft.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, this event carries no drops or death message.
 */
public class PlayerDeathEvent {
	private final Player entity;

	public PlayerDeathEvent(Player entity) { this.entity = entity; }
	public Player getEntity() { return entity; }
}
