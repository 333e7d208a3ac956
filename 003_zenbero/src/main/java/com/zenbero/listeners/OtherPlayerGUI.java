/*
 * Shows a 27-slot menu titled AdminGUI in which only slot 0 is set. open fills that slot with the
 * opener's name in its description, and a click on it, matched by AQUA plus lowercase 'not done!',
 * sends 'not yet'.
 */
package com.zenbero.listeners;

import com.zenbero.main.Main;
import com.zenbero.utils.IconMenu;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class OtherPlayerGUI implements Listener{

	private static IconMenu menu = new IconMenu (ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "AdminGUI", 27, new IconMenu.OptionClickEventHandler () {

		@Override
		public void onOptionClick(IconMenu.OptionClickEvent event) {

			final Player player = event.getPlayer();
			final String name = event.getName().toLowerCase();
			if (name.equals(ChatColor.AQUA + "not done!")) {

				player.sendMessage("not yet");

			}
		}	
	}, Main.getInstance());

	public static void open (Player player) {
		Menu(player);
		menu.open(player);
	}
	/**
	 * The other 26 slots are not set here.
	 */
	private static void Menu(Player p) {
		menu.setOption(0, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
	}
}
