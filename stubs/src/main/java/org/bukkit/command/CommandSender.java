// Bukkit API stand-in, not Minecraft.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
