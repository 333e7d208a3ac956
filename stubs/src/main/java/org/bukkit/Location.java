// Bukkit API stand-in, not Minecraft.
package org.bukkit;

public class Location {
}
