// Bukkit API stand-in, not Minecraft.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE
}
