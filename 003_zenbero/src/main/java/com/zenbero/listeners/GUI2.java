/*
 * Shows a second 18-slot page whose only active option, slot 9, returns the player to the first
 * page in GUI. As on that page, open refreshes all slots through Menu before showing the shared
 * static menu. The click handler matches the lowercased clicked name against GREEN plus 'previous
 * page'.
 */
package com.zenbero.listeners;

import com.zenbero.main.Main;
import com.zenbero.utils.IconMenu;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class GUI2 implements Listener{

	private static IconMenu menu = new IconMenu (ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Cutlass GUI (" + ChatColor.GREEN  + "" + ChatColor.BOLD + "Page 2" + ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + ")", 18, new IconMenu.OptionClickEventHandler () {

		@Override
		public void onOptionClick(IconMenu.OptionClickEvent event) {

			final Player player = event.getPlayer();
			final String name = event.getName().toLowerCase();
			// Any other name, including the glass fillers named ' ', matches nothing, so those
			// clicks do nothing.
			if (name.equals(ChatColor.GREEN + "previous page")) {
				// Reopening GUI is delayed 5 ticks so the first page opens after this click is
				// handled.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
					public void run() {

						GUI.open(player);

					}
				}, 5L);
			}
		}	
	}, Main.getInstance());

	public static void open (Player player) {
		Menu(player);
		menu.open(player);
	}
	/**
	 * Unlike the other menus, this filler method is public; it rewrites all 18 slots of the one
	 * menu that every player opens.
	 */
	public static void Menu(Player p) {
		menu.setOption(0, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(1, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(2, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(3, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(4, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(5, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(6, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(7, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(8, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(9, new ItemStack(Material.INK_SACK), ChatColor.GREEN + "Previous Page", "Sets " + p.getName() + " Gamemode To Creative!");
		menu.setOption(10, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(11, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(12, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(13, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(14, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(15, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(16, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(17, new ItemStack(Material.THIN_GLASS), " ", "");
	}
}
