// Bukkit API stand-in, not Minecraft.
package org.bukkit.potion;

public enum PotionEffectType {
	NIGHT_VISION
}
