// Bukkit API stand-in, not Minecraft.
package org.bukkit;

/**
 * Bukkit also has BLACK, WHITE and more; this stub lacks them.
 */
public enum ChatColor {
	DARK_BLUE('1'), DARK_GREEN('2'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'),
	AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }

	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			if (c[i] == altChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(c[i + 1])) >= 0) {
				c[i] = '\u00a7';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}
}
