// Bukkit API stand-in, not Minecraft.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	private String displayName;
	private double health = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean flying;
	private boolean allowFlight;
	private Player killer;
	private Inventory openInventory;

	public Player(String name) {
		this.name = name;
		this.displayName = name;
	}

	public String getName() { return name; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
	public boolean isOp() { return Bukkit.getServer().isOp(name); }
	/**
	 * Here only ops hold permissions; Bukkit checks each permission and its default.
	 */
	public boolean hasPermission(String permission) { return isOp(); }
	public boolean isOnline() { return Bukkit.getServer().getPlayer(name) == this; }
	public void sendMessage(String message) { Bukkit.getServer().print("[" + name + "] " + message); }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public double getHealth() { return health; }
	/**
	 * Any value is kept; Bukkit rejects health outside zero to maximum.
	 */
	public void setHealth(double health) { this.health = health; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public float getSaturation() { return saturation; }
	public void setSaturation(float saturation) { this.saturation = saturation; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public boolean isFlying() { return flying; }
	public void setFlying(boolean flying) { this.flying = flying; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
	public boolean addPotionEffect(PotionEffect effect) { return effects.add(effect); }
	public List<PotionEffect> getActivePotionEffects() { return effects; }
	public Player getKiller() { return killer; }
	public void setKiller(Player killer) { this.killer = killer; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	/**
	 * Null when nothing is open here; Bukkit returns an InventoryView, never null.
	 */
	public Inventory getOpenInventory() { return openInventory; }
	public void openInventory(Inventory inventory) { openInventory = inventory; }
	public void closeInventory() { openInventory = null; }
}
