// Bukkit API stand-in, not Minecraft.
package org.bukkit.event;

public interface Listener {
}
