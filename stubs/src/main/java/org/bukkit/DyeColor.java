// Bukkit API stand-in, not Minecraft.
package org.bukkit;

public enum DyeColor {
	WHITE(0), YELLOW(4), CYAN(9), RED(14), BLACK(15);

	private final byte data;

	DyeColor(int data) { this.data = (byte) data; }

	public byte getData() { return data; }
}
