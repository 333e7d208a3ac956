/*
 * Sets up a second 27-slot menu that reuses the AdminGUI title and has one placeholder option in
 * slot 0. open fills that slot with lore naming the player and shows the menu, and clicking the
 * option only sends the player a message.
 */
package com.zenbero.listeners;

import com.zenbero.main.Main;
import com.zenbero.utils.IconMenu;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class HatGUI implements Listener {
	private static IconMenu menu = new IconMenu(ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + "AdminGUI", 27, new IconMenu.OptionClickEventHandler() {
		public void onOptionClick(IconMenu.OptionClickEvent event){
		
		Player player = event.getPlayer();
		String Item = event.getName().toLowerCase();
		
		// Matches the lowercased "Not Done!" label set in Menu.
		if (Item.equals(ChatColor.AQUA + "not done!")) {
			player.sendMessage("not yet");
		}
	}
}, Main.getInstance());
	
	
	public static void open(Player player) {
		Menu(player);
		menu.open(player);
	}
	
	@SuppressWarnings("deprecation")
	private static void Menu(Player p) {
		menu.setOption(0, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
	}
}
