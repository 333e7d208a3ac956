/*
 * Builds a shared 27-slot menu of item icons, opened from the Give option in GUI. open rewrites
 * all 27 slots through Menu, putting the opener's name in each description, then shows the menu.
 * Slots 0 to 23 are named AQUA 'Not Done!', and a click on any of them sends the player the plain
 * text 'Not Yet'. Slots 24 to 26 hold slime balls in stacks of 16, 32 and 64 under other names,
 * which the click handler does not test, so clicking them does nothing.
 */
package com.zenbero.listeners;

import com.zenbero.main.Main;
import com.zenbero.utils.IconMenu;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class GiveGUI implements Listener{

	/**
	 * Three rows of nine give the 27 slots; the menu is created once, when the class loads, using
	 * Main's plugin instance, and is reused for every player.
	 */
	private static IconMenu menu = new IconMenu (ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Cutlass GUI (" + ChatColor.GREEN  + "" + ChatColor.BOLD + "GiveGUI" + ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + ")", 27, new IconMenu.OptionClickEventHandler () {

		@Override
		public void onOptionClick(IconMenu.OptionClickEvent event) {

			final Player player = event.getPlayer();
			// Lowercasing turns the option name AQUA + 'Not Done!' into AQUA + 'not done!', the
			// string tested below; the colour code itself is unchanged.
			final String name = event.getName().toLowerCase();
			// Slots 0 to 23 all share this name, so each of them gives the same reply whatever
			// icon was clicked.
			if (name.equals(ChatColor.AQUA + "not done!")) {

				player.sendMessage("Not Yet");

			}
		}	
	}, Main.getInstance());

	/**
	 * Menu runs first so the descriptions name the player who is opening the menu.
	 */
	public static void open (Player player) {
		Menu(player);
		menu.open(player);
	}
	/**
	 * Icons differ between slots but names do not; slots 9 to 23 all use SKULL_ITEM with no data
	 * value. The slime ball stacks pass their amount as the second ItemStack argument, for example
	 * 64 in slot 26.
	 */
	private static void Menu(Player p) {
		menu.setOption(0, new ItemStack(Material.STONE), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(1, new ItemStack(Material.COBBLESTONE), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(2, new ItemStack(Material.GRASS), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(3, new ItemStack(Material.QUARTZ_BLOCK), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(4, new ItemStack(Material.BEDROCK), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(5, new ItemStack(Material.DIAMOND_SWORD), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(6, new ItemStack(Material.DIRT), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(7, new ItemStack(Material.ANVIL), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(8, new ItemStack(Material.NAME_TAG), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(9, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(10, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(11, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(12, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(13, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(14, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(15, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(16, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(17, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(18, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(19, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(20, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(21, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(22, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(23, new ItemStack(Material.SKULL_ITEM), ChatColor.AQUA + "Not Done!", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		// The stack size of 16 belongs to the icon only; the name 'Get 16 Items At Once' is not
		// matched by the handler.
		menu.setOption(24, new ItemStack(Material.SLIME_BALL, 16), ChatColor.AQUA + "Get 16 Items At Once", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(25, new ItemStack(Material.SLIME_BALL, 32), ChatColor.AQUA + "Get 32 Items At Once", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
		menu.setOption(26, new ItemStack(Material.SLIME_BALL, 64), ChatColor.AQUA + "Get 64 Items At Once", "Sorry,  " + p.getName() + " This Section Isn't Done :)");
	}
}
