/*
 * Builds a shared 18-slot menu of player and world actions, and runs the matching action when an
 * option is clicked. Callers use open, which first rewrites every slot through Menu so the
 * descriptions carry the opener's name, then shows the menu. The click handler compares the
 * lowercased clicked name with a colour code plus lowercase text, so each branch must use the same
 * ChatColor as its option in Menu. The Give and Next Page options pass control to GiveGUI and GUI2
 * after a short delay.
 */
package com.zenbero.listeners;

import com.zenbero.main.Main;
import com.zenbero.utils.IconMenu;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GUI implements Listener{

	/**
	 * The one menu is static and shared by all players; it is built when the class first loads, so
	 * Main.getInstance() must already return the plugin by then.
	 */
	private static IconMenu menu = new IconMenu (ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Cutlass GUI (" + ChatColor.GREEN  + "" + ChatColor.BOLD + "Page 1" + ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + ")", 18, new IconMenu.OptionClickEventHandler () {

		@Override
		public void onOptionClick(IconMenu.OptionClickEvent event) {

			final Player player = event.getPlayer();
			// Colour codes are '§' plus a digit or lowercase letter, so lowercasing keeps them:
			// 'Kill' set with DARK_RED becomes DARK_RED + 'kill', which the first branch tests.
			final String name = event.getName().toLowerCase();
			// The time options need a loaded world named exactly 'World'.
			final World w = Bukkit.getWorld("World");
			final PlayerInventory inv = player.getInventory();
			if (name.equals(ChatColor.DARK_RED + "kill")) {

				player.setHealth(0);

			} else if (name.equals(ChatColor.RED + "heal")) {

				player.setHealth(20);

			} else if (name.equals(ChatColor.AQUA + "hat")) {

				// The old helmet goes into the inventory first so it is kept when the held item
				// takes its place.
				if (inv.getHelmet() != null) {
					inv.addItem(inv.getHelmet());
				}
				if (player.getItemInHand() == null || player.getItemInHand().getType() == Material.AIR) {

					player.sendMessage(ChatColor.RED + "You Have To Hold Somthing!");

				}
				inv.setHelmet(player.getItemInHand());

				inv.setItemInHand(null);
			} else if (name.equals(ChatColor.AQUA + "diamond armor")) {

				inv.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
				inv.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
				inv.setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
				inv.setBoots(new ItemStack(Material.DIAMOND_BOOTS));

			} else if (name.equals(ChatColor.YELLOW + "clear armor")) {

				if (inv.getHelmet() != null) {
					inv.addItem(inv.getHelmet());
				}
				if (inv.getChestplate() != null) {
					inv.addItem(inv.getChestplate());
				}
				if (inv.getLeggings() != null) {
					inv.addItem(inv.getLeggings());
				}
				if (inv.getBoots() != null) {
					inv.addItem(inv.getBoots());
				}

				// Each piece was added to the inventory above, so the slots can now be emptied
				// with air stacks.
				inv.setHelmet(new ItemStack(Material.AIR));
				inv.setChestplate(new ItemStack(Material.AIR));
				inv.setLeggings(new ItemStack(Material.AIR));
				inv.setBoots(new ItemStack(Material.AIR));

			} else if (name.equals(ChatColor.BLUE + "set time to day")) {

				// World time is in ticks: 0 is the start of the day and 12500 is the value used
				// for night.
				w.setTime(0);

			} else if (name.equals(ChatColor.DARK_BLUE + "set time to night")) {

				w.setTime(12500);

			} else if (name.equals(ChatColor.DARK_PURPLE + "creative")) {

				player.setGameMode(GameMode.CREATIVE);

			} else if (name.equals(ChatColor.DARK_PURPLE + "survival")) {

				player.setGameMode(GameMode.SURVIVAL);

			} else if (name.equals(ChatColor.GREEN + "full bright")) {

				// Night vision at amplifier 5 with the ambient flag set; 999999999 ticks at 20 per
				// second is about 578 days, so it stays until cleared, as slot 11's description
				// says.
				player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 999999999, 5, true));

			} else if (name.equals(ChatColor.GREEN + "feed")) {

				player.setFoodLevel(20);
				player.setSaturation(12.8f);

			} else if (name.equals(ChatColor.DARK_GREEN + "starve")) {

				player.setFoodLevel(0);

			} else if (name.equals(ChatColor.GREEN + "give")) {
				// Opening GiveGUI waits 5 ticks so it happens after this click is handled, not
				// from inside this menu's event.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
					public void run() {
						GiveGUI.open(player);
					}
				}, 5L);
			} else if (name.equals(ChatColor.GREEN + "next page")) {
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
					public void run() {
						
						GUI2.open(player);
						
					}
				}, 5L);
			}
		}	
	}, Main.getInstance());

	/**
	 * Menu must run before menu.open so the shared options carry this player's name.
	 */
	public static void open (Player player) {
		Menu(player);
		menu.open(player);
	}
	/**
	 * Slots 0 to 12 are actions, 13 to 16 are glass fillers named ' ' that no branch matches, and
	 * 17 opens GUI2. Names here must stay in step with the lowercase strings tested in the click
	 * handler.
	 */
	private static void Menu(Player p) {
		menu.setOption(0, new ItemStack(Material.SKULL_ITEM), ChatColor.DARK_RED + "Kill", "Kills " + p.getName());
		menu.setOption(1, new ItemStack(Material.FIREWORK_CHARGE), ChatColor.RED + "Heal", "Heals " + p.getName());
		menu.setOption(2, new ItemStack(Material.COOKED_BEEF), ChatColor.GREEN + "Feed", "Feeds " + p.getName());
		menu.setOption(3, new ItemStack(Material.ROTTEN_FLESH), ChatColor.DARK_GREEN + "Starve", "Starves " + p.getName());
		menu.setOption(4, new ItemStack(Material.DIAMOND_CHESTPLATE), ChatColor.AQUA + "Diamond Armor", "Gives " + p.getName() + " Diamond Armor");
		menu.setOption(5, new ItemStack(Material.WOOL, 1, DyeColor.CYAN.getData()), ChatColor.AQUA + "Hat", "Gives " + p.getName() + " A Hat");
		menu.setOption(6, new ItemStack(Material.FLINT_AND_STEEL), ChatColor.YELLOW + "Clear Armor", "Clears " + p.getName() + "'s Armor");
		menu.setOption(7, new ItemStack(Material.WATCH), ChatColor.BLUE + "Set Time To Day", "Sets The Time To Day!");
		menu.setOption(8, new ItemStack(Material.WATCH), ChatColor.DARK_BLUE + "Set Time To Night", "Sets The Time To Night!");
		menu.setOption(9, new ItemStack(Material.BEDROCK), ChatColor.DARK_PURPLE + "Creative", "Sets " + p.getName() + " Gamemode To Creative!");
		menu.setOption(10, new ItemStack(Material.GRASS), ChatColor.DARK_PURPLE + "Survival", "Sets " + p.getName() + " Gamemode To Survival!");
		menu.setOption(11, new ItemStack(Material.POTION), ChatColor.GREEN + "Full Bright", ChatColor.RED +""+ ChatColor.BOLD + "TO GET RID OF IT DO /EFFECT " + p.getName() + " CLEAR");
		menu.setOption(12, new ItemStack(Material.BEACON), ChatColor.GREEN + "Give", "Opens Another GUI For " + p.getName());
		menu.setOption(13, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(14, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(15, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(16, new ItemStack(Material.THIN_GLASS), " ", "");
		menu.setOption(17, new ItemStack(Material.INK_SACK), ChatColor.GREEN + "Next Page", "");
	}
}
