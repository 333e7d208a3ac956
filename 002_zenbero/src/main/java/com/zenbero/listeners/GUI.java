/*
 * Builds and handles a nine-slot chest menu of admin actions that the clicking player applies to
 * themself: kill, heal, wool hats, a diamond armor set, or clearing armor. open fills the shared
 * static menu with options whose lore names the player, then shows it. The click handler maps the
 * chosen option's lowercased name back to an action. The labels set in Menu and the strings
 * compared in the handler must stay in step.
 */
package com.zenbero.listeners;

import com.zenbero.main.Main;
import com.zenbero.utils.IconMenu;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class GUI implements Listener {
	/**
	 * Created once when the class loads, so Main.getInstance() must already return the enabled
	 * plugin by then; this one instance serves every player.
	 */
	private static IconMenu menu = new IconMenu(ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + "AdminGUI", 9, new IconMenu.OptionClickEventHandler() {
		public void onOptionClick(IconMenu.OptionClickEvent event){
		
		Player player = event.getPlayer();
		// Lowercased before comparing, so each test below uses the lowercase label with the same
		// color prefix given in Menu; for example "Kill" with DARK_RED matches the first branch.
		String Item = event.getName().toLowerCase();
		
		PlayerInventory inv = player.getInventory();
		
		if (Item.equals(ChatColor.DARK_RED + "kill")) {
		    player.setHealth(0.0);
		} else if (Item.equals(ChatColor.RED + "heal")) {
			// 20.0 is the default maximum health.
			player.setHealth(20.0);
		} else if (Item.equals(ChatColor.AQUA + "cyan hat")) {
			inv.setHelmet(new ItemStack(Material.WOOL, 1, DyeColor.CYAN.getData()));
		} else if (Item.equals(ChatColor.AQUA + "diamond armor")) {
			inv.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		    inv.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
			inv.setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
			inv.setBoots(new ItemStack(Material.DIAMOND_BOOTS));
		} else if (Item.equals(ChatColor.AQUA + "red hat")) {
			inv.setHelmet(new ItemStack(Material.WOOL, 1, DyeColor.RED.getData()));
		} else if (Item.equals(ChatColor.AQUA + "yellow hat")) {
			inv.setHelmet(new ItemStack(Material.WOOL, 1, DyeColor.YELLOW.getData()));
		} else if (Item.equals(ChatColor.AQUA + "white hat")) {
			inv.setHelmet(new ItemStack(Material.WOOL, 1, DyeColor.WHITE.getData()));
		} else if (Item.equals(ChatColor.AQUA + "black hat")) {
			inv.setHelmet(new ItemStack(Material.WOOL, 1, DyeColor.BLACK.getData()));
		} else if (Item.equals(ChatColor.YELLOW + "clear armor")) {
			// AIR stacks leave the four armor slots empty.
			inv.setHelmet(new ItemStack(Material.AIR));
			inv.setChestplate(new ItemStack(Material.AIR));
			inv.setLeggings(new ItemStack(Material.AIR));
			inv.setBoots(new ItemStack(Material.AIR));
		}
	}
}, Main.getInstance());
	
	
	/**
	 * Menu must run first so every slot carries lore naming this player before the inventory is
	 * shown.
	 */
	public static void open(Player player) {
		Menu(player);
		menu.open(player);
	}
	
	@SuppressWarnings("deprecation")
	private static void Menu(Player p) {
		// Slots 0 to 8 fill exactly the nine slots the menu was built with.
		menu.setOption(0, new ItemStack(Material.SKULL_ITEM), ChatColor.DARK_RED + "Kill", "Kills " + p.getName());
		menu.setOption(1, new ItemStack(Material.FIREWORK_CHARGE), ChatColor.RED + "Heal", "Heals " + p.getName());
		menu.setOption(2, new ItemStack(Material.DIAMOND_CHESTPLATE), ChatColor.AQUA + "Diamond Armor", "Gives " + p.getName() + " Diamond Armor");
		menu.setOption(3, new ItemStack(Material.WOOL, 1, DyeColor.CYAN.getData()), ChatColor.AQUA + "Cyan Hat", "Gives " + p.getName() + " A Hat");
		menu.setOption(4, new ItemStack(Material.WOOL, 1, DyeColor.RED.getData()), ChatColor.AQUA + "Red Hat", "Gives " + p.getName() + " A Hat");
		menu.setOption(5, new ItemStack(Material.WOOL, 1, DyeColor.YELLOW.getData()), ChatColor.AQUA + "Yellow Hat", "Gives " + p.getName() + " A Hat");
		menu.setOption(6, new ItemStack(Material.WOOL), ChatColor.AQUA + "White Hat", "Gives " + p.getName() + " A Hat");
		menu.setOption(7, new ItemStack(Material.WOOL, 1, DyeColor.BLACK.getData()), ChatColor.AQUA + "Black Hat", "Gives " + p.getName() + " A Hat");
		menu.setOption(8, new ItemStack(Material.FLINT_AND_STEEL), ChatColor.YELLOW + "Clear Armor", "Clears " + p.getName() + "'s Armor");
	}
}
