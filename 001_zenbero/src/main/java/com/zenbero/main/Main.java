/*
 * Plugin entry point that keeps two YAML stores in static fields: player data, which the listeners
 * and commands read and write through Main.user and saveYamls, and reward definitions. onEnable
 * sets the instance and registers the listeners. It then writes the default config, sets both file
 * paths, starts the repeating broadcast, creates playerdata.yml from the bundled resource if it is
 * missing, and finally loads both files. saveYamls and loadYamls depend on the file fields and
 * configurations that onEnable creates. onCommand handles fly, broadcasts, nickname/nick, rewards
 * and simplecommands.
 */
package com.zenbero.main;

import com.zenbero.listeners.onPlayerChat;
import com.zenbero.listeners.onPlayerJoin;
import com.zenbero.listeners.onPlayerKill;
import com.zenbero.listeners.onPlayerLeave;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Set at the start of onEnable so static code and Listeners() can reach the plugin through
	 * getInstance().
	 */
	public static Main instance;
	public static File userFile;
	/**
	 * Player data keyed as "Players.<name>.<field>", with Kills, Deaths, Flying and Nickname as
	 * the fields.
	 */
	public static FileConfiguration user;
	public static File rewardsFile;
	/**
	 * Reward definitions stored as three parallel string lists under "Rewards.ItemID",
	 * "Rewards.Amount" and "Rewards.Kills".
	 */
	public static FileConfiguration rewards;
	
	 public void onEnable() {
		 instance = this;
		 getLogger().info("Made By exampledev!");
		 getLogger().info("Loading...");
		 PluginDescriptionFile p = this.getDescription();
		  this.getLogger().info(p.getName() + " Verson: " + p.getVersion() + " Has Been Enabled!");
		 Listeners();
		 
		 // Copies default values into the config and writes them to config.yml, so keys such as
		 // Broadcast, Messages, Prefix and Time can be edited on disk.
		 getConfig().options().copyDefaults(true);
		 saveConfig();
		 
		userFile = new File(getDataFolder(), "playerdata.yml");
		
		rewardsFile = new File(getDataFolder(), "rewards.yml");
		
		Broadcast();
				// firstRun needs userFile, so it must run after userFile is set above.
				try {
					firstRun();
				} catch (Exception e) {
					e.printStackTrace();
				}
		// The configurations start empty, and loadYamls fills them. If a load fails, that store
		// stays empty for the session.
		user = new YamlConfiguration();
		rewards = new YamlConfiguration();
		
		loadYamls();
	 	
	 }
	 
	 public void onDisable() {
		 getLogger().info("Disabling...");
		 saveYamls();
		getLogger().info("Done. Goodbye :)");
	}
	 
		 public static Main getInstance()
		 {
			 return instance;
		 }
	 	
	public void CustomItems()
	{
		
	}
	/**
	 * Appends "Material.STONE"/"Material.DIAMOND" and "1"/"2" to lists in the player-data store,
	 * not the rewards store. Each call appends again, so two calls leave four entries in each
	 * list. The config flag is set only in memory and reaches disk on the next saveConfig.
	 */
	public static void RewardsConfig()
	{
		List<String> itemlist = user.getStringList("Rewards.Items");
		itemlist.add("Material.STONE");
		itemlist.add("Material.DIAMOND");
		user.set("Rewards.Items", itemlist);
		
		List<String> amountlist = user.getStringList("Rewards.Amount");
		amountlist.add("1");
		amountlist.add("2");
		user.set("Rewards.Amount", amountlist);
		
		saveYamls();
		
		getInstance().getConfig().set("DONTTOUCH.rewardsactivatied", true);
		
	}
	/**
	 * Uses getInstance(), so instance must already be set; onEnable does this before calling.
	 */
	public void Listeners() {
		Bukkit.getPluginManager().registerEvents(new onPlayerJoin(), getInstance());
		Bukkit.getPluginManager().registerEvents(new onPlayerLeave(), getInstance());
		Bukkit.getPluginManager().registerEvents(new onPlayerChat(), getInstance());
		Bukkit.getPluginManager().registerEvents(new onPlayerKill(), getInstance());
	}
	
	 /**
	  * The period is Time × 20 ticks, so Time 60 gives a broadcast every 1200 ticks, or about a
	  * minute. Time is read only once here, so a reloaded value has no effect until the plugin is
	  * enabled again. With a delay of 0 the first run is immediate.
	  */
	 private void Broadcast() {
		   final Main plugin = this;
		      Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
		      {
		        public void run()
		        {
		          // The empty check must come first because nextInt(0) would throw. Broadcast is
		          // read on every run, so /broadcasts takes effect without rescheduling.
		          if (plugin.getConfig().getBoolean("Broadcast") && !getConfig().getStringList("Messages").isEmpty()) {
		        	Random r = new Random();
		        	int index = r.nextInt(getConfig().getStringList("Messages").size());
		        	String Msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getStringList("Messages").get(index));
		        	 String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix"));
		        	 Bukkit.broadcastMessage(prefix + Msg);
		          }
		        }
		     }, 0L, (plugin.getConfig().getLong("Time") * 20));
	 }
	 
		/**
		 * Only playerdata.yml is created from the jar. mkdirs also creates the plugin's data
		 * folder on first start.
		 */
		private void firstRun(){
		    if(!userFile.exists()){
		    		userFile.getParentFile().mkdirs();
		    		copy(getResource("playerdata.yml"), userFile);
		    }
		
		}
		
		private void copy(InputStream in, File file) {
		    try {
		        OutputStream out = new FileOutputStream(file);
		        byte[] buf = new byte[1024];
		        int len;
		        // Copies in 1024-byte chunks until read returns -1 at end of stream.
		        while((len=in.read(buf))>0){
		            out.write(buf,0,len);
		        }
		        out.close();
		        in.close();
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		}
		
		/**
		 * Every change made by the listeners and commands is followed by a call here. If saving
		 * the user file throws, rewards.yml is not written in that call.
		 */
		public static void saveYamls(){
		    try {
		    	user.save(userFile);
		    	rewards.save(rewardsFile);
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		}
		
		/**
		 * The broad catch covers a missing file or invalid YAML. If the user file loads but the
		 * rewards file fails, the player data stays loaded.
		 */
		public void loadYamls() {
		    try {
		    	user.load(userFile);
		    	rewards.load(rewardsFile);
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		    
		}

		
		/**
		 * Console senders get false. A player who lacks a command's permission falls past its
		 * branch to the final return false, which makes Bukkit show the command's usage.
		 */
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
		{
			if(!(sender instanceof Player))
			{
				return false;
			}
			Player p = (Player)sender;
			
			if(cmd.getName().equalsIgnoreCase("fly") && p.hasPermission("sc.fly"))
			{
				// With no argument, /fly toggles the sender. Stopping also turns off allowed
				// flight, so a double jump can't start flying again.
				if(args.length == 0)
				{
					if(p.isFlying())
					{
						p.setFlying(false);
						p.setAllowFlight(false);
						p.sendMessage(ChatColor.GREEN + "You Stopped Flying!");
						return true;
					}
					else if(!p.isFlying())
					{
						p.setAllowFlight(true);
						p.setFlying(true);
						p.sendMessage(ChatColor.GREEN + "You Started Flying!");
						return true;
					}
					
				}
				// A single name turns flight on for another online player. Naming yourself is
				// rejected, and both outcomes end at the final return false.
				if(args.length == 1)
				{
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target != null && target.isOnline())
					{
						if(p == target)
						{
							p.sendMessage(ChatColor.RED + "Invalid.");
						}
						else
						{
							target.setAllowFlight(true);
							target.setFlying(true);
							p.sendMessage(ChatColor.GREEN + "You Have Set Flying For " + target.getDisplayName() + "!");
							target.sendMessage(ChatColor.GREEN + p.getDisplayName() + " Set Flying For You!!");
						}
					}
					else
					{
						p.sendMessage("That Player Isn't Online!");
					}
				}
			}	
			else if(cmd.getName().equalsIgnoreCase("broadcasts") && p.hasPermission("sc.broadcasts"))
			{
				if(args.length == 0)
				{
					p.sendMessage(ChatColor.RED + "Do /Broadcasts True or /Broadcasts False");
					
				}
				else if(args.length == 1)
				{
					if(args[0].equalsIgnoreCase("true"))
					{
						getConfig().set("Broadcast", true);
						saveConfig();
						Bukkit.broadcastMessage(p.getDisplayName() + ChatColor.GRAY + " Made Broadcasts True!");
						return true;
					}
					else if(args[0].equalsIgnoreCase("false"))
					{
						getConfig().set("Broadcast", false);
						saveConfig();
						Bukkit.broadcastMessage(p.getDisplayName() + ChatColor.GRAY + " Made Broadcasts False!");	
						return true;
					}
					else
					{
						p.sendMessage(ChatColor.RED + "The Only Values Are True And False Not " + args[0]);
					}
				}
			}
			else if((cmd.getName().equalsIgnoreCase("nickname") || cmd.getName().equalsIgnoreCase("nick")) && p.hasPermission("sc.nickname"))
			{
				// With no argument the nickname resets to the account name.
				if (args.length == 0)
				{
					p.sendMessage(ChatColor.GOLD + "Nickname Reset.");
					Bukkit.broadcastMessage(p.getName() + " Has Reset Thier Nickname.");
				    user.set("Players." + p.getName() + ".Nickname", p.getName());
					saveYamls();	
					return true;
				}
				else if (args.length == 1)
				{
					// The raw text with '&' codes is stored. onPlayerChat translates it and sets
					// the display name the next time the player chats.
					String name = ChatColor.translateAlternateColorCodes('&', args[0]);
					p.sendMessage(ChatColor.GOLD + "Nickname Changed.");
				    Bukkit.broadcastMessage(p.getDisplayName() + " Has Changed There Nickname To " + name + ChatColor.RESET + ".");
					user.set("Players." + p.getName() + ".Nickname", args[0]);
					saveYamls();
					return true;
				}
				else if(args.length == 2)
				{
					// The first argument must name an online player before it is used as the
					// target. The second argument is either "reset" or the new nickname.
					if(Bukkit.getServer().getPlayer(args[0]) == null)
					{
						p.sendMessage("That Player Isn't Online!");
						return true;
					}
					if(args[1].equalsIgnoreCase("reset"))
					{
						Player target = Bukkit.getServer().getPlayer(args[0]);
						target.sendMessage(ChatColor.GOLD + "Nickname Reset By " + p.getDisplayName() + ".");
					    Bukkit.broadcastMessage(p.getDisplayName() + " Has Reset " + target.getName());
						user.set("Players." + target.getName() + ".Nickname", target.getName());
						saveYamls();
						return true;
					}
					Player target = Bukkit.getServer().getPlayer(args[0]);
					String name = ChatColor.translateAlternateColorCodes('&', args[1]);
					target.sendMessage(ChatColor.GOLD + "Nickname Changed.");
					p.sendMessage(ChatColor.GOLD + "You Changed " + target.getDisplayName() + "'s" + ChatColor.GOLD + " Nickname");
				    Bukkit.broadcastMessage(p.getDisplayName() + " Changed " + target.getDisplayName() + "'s" + ChatColor.RESET + " Nickname To " + name);
					user.set("Players." + target.getName() + ".Nickname", args[1]);
					saveYamls();
					return true;
				}
			}
			else if(cmd.getName().equalsIgnoreCase("rewards"))
			{
				// No permission check is applied. "add <ID> <Amount> <Kills>" appends one value to
				// each parallel list, so index i in all three describes one reward. The values are
				// stored as typed, without validation.
				if(args.length != 4)
				{
					p.sendMessage(ChatColor.RED + "Usage /rewards [Add] [ID] [Amount] [Kills]");
				}
				else if(args.length == 4 && args[0].equalsIgnoreCase("add"))
				{
					List<String> ItemID = rewards.getStringList("Rewards.ItemID");
					List<String> Amount = rewards.getStringList("Rewards.Amount");
					List<String> Kills = rewards.getStringList("Rewards.Kills");
					
					ItemID.add(args[1]);
					Amount.add(args[2]);
					Kills.add(args[3]);
					
					rewards.set("Rewards.ItemID", ItemID);
					rewards.set("Rewards.Amount", Amount);
					rewards.set("Rewards.Kills", Kills);
					
					saveYamls();
					
					Bukkit.broadcastMessage(p.getDisplayName() + ChatColor.GREEN + " Has Added " + args[1] +", " + args[2] + " For " + args[3] + " Kills.");
					return true;
				}
			}
			else if(cmd.getName().equalsIgnoreCase("simplecommands") && p.isOp())
			{
				if(args.length == 0)
				{
					p.sendMessage(ChatColor.RED + "Type /SimpleCommands help For Help!");
				}
				if(args.length == 1)
				{
					if(args[0].equalsIgnoreCase("help"))
					{
						p.sendMessage(ChatColor.GREEN + "/simplecommands config: For Config Help!");
						p.sendMessage(ChatColor.GREEN + "/simplecommands rlconfigs: Reload The Config If You Updated It.");
					}
					if(args[0].equalsIgnoreCase("config"))
					{
						p.sendMessage(ChatColor.LIGHT_PURPLE + "=====[" + ChatColor.AQUA + "exampledev's Simple Commands Config Help" + ChatColor.LIGHT_PURPLE + "]=====");
						p.sendMessage(ChatColor.BLUE+ "Anything In " + ChatColor.GREEN + "Green" +ChatColor.BLUE+ " Is The Comments That I Have In My Config");
						p.sendMessage(ChatColor.BLUE+ "Because For Some Reason It Doesn't Export With The Plugin.");
						p.sendMessage(ChatColor.GREEN + "You can add more than one message!");
						p.sendMessage(ChatColor.GREEN + "Just make sure that if you are using color codes surround them with ' '.");
						p.sendMessage(ChatColor.GREEN + "Example: \'&6Hello this is a message.\'");
						p.sendMessage(ChatColor.GREEN + "Not doing so will result in your config not working.");
						p.sendMessage(ChatColor.GREEN + "MAKE SURE TO HAVE SPACES BETWEEN THE MESSAGES AND \'\'");
						p.sendMessage(ChatColor.GREEN + "EXAMPLE ' &bTest'");
						
					}
					if(args[0].equalsIgnoreCase("rlconfigs"))
					{
						// Rereads config.yml and both YAML files from disk, replacing any
						// in-memory edits not yet saved.
						reloadConfig();
						loadYamls();
						p.sendMessage(ChatColor.GOLD + "Reloaded Config.");
					}
					if(args[0].equalsIgnoreCase("permissions"))
					{
						p.sendMessage(ChatColor.LIGHT_PURPLE + "=====[" + ChatColor.AQUA + "exampledev's Simple Commands Permissions Help" + ChatColor.LIGHT_PURPLE + "]=====");
						p.sendMessage(ChatColor.BLUE + "/fly: sc.fly");
						p.sendMessage(ChatColor.BLUE + "/broadcasts: sc.broadcasts");
						p.sendMessage(ChatColor.BLUE + "/nick or /nickname: sc.nickname");
						p.sendMessage(ChatColor.RED + "/simplecommands You Have To Be OP For");
					}
					
				}
			} 

			// Every path that didn't already return true ends here, including usage errors and
			// missing permissions.
			return false;
		}
	 
		 
}
