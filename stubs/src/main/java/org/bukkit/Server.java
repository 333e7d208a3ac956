// Bukkit server stand-in, not Minecraft: console lines stand in for the game clients.
package org.bukkit;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** The console is its CommandSender. */
public class Server implements CommandSender {
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Set<String> ops = new HashSet<String>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final World world = new World();
	private final StringBuilder output = new StringBuilder();
	private final PrintWriter out = new PrintWriter(new OutputStreamWriter(System.out, StandardCharsets.UTF_8), true);

	public Server() {
		// Each new Server replaces the global one here; Bukkit.setServer refuses once a server is
		// set.
		Bukkit.server = this;
	}

	/** java -jar bukkit-stub.jar PLUGIN.jar..., then one console line at a time on standard input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String arg : args) {
			server.load(new File(arg));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.run(line);
		}
		server.stop();
	}

	public void load(File file) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(file);
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public String takeOutput() {
		String text = output.toString();
		output.setLength(0);
		return text;
	}

	public void print(String line) {
		out.println(line);
		output.append(line).append('\n');
	}

	/**
	 * Only exact, case-insensitive names match here; Bukkit's getPlayer also matches names
	 * closely, by prefix.
	 */
	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
	public boolean isOp(String name) { return ops.contains(name.toLowerCase()); }
	public void sendMessage(String message) { print("[Console] " + message); }

	/** Runs console lines, as the README lists them, and returns what they printed. */
	public String run(String... lines) {
		takeOutput();
		for (String line : lines) {
			console(line);
		}
		return takeOutput();
	}

	private void console(String line) {
		String[] w = line.trim().split(" +");
		try {
			if (w[0].equals("join")) {
				players.put(w[1].toLowerCase(), new Player(w[1]));
				print(w[1] + " joined the game");
				pluginManager.callEvent(new PlayerJoinEvent(getPlayer(w[1])));
			} else if (w[0].equals("op")) {
				ops.add(w[1].toLowerCase());
			} else if (w[0].equals("tick")) {
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
					scheduler.tick();
				}
			} else if (w[0].startsWith("/")) {
				command(this, w);
			} else if (!w[0].isEmpty()) {
				player(w, Arrays.asList("quit", "click", "hold", "kill", "look").contains(w[0]) ? w[1] : w[0]);
			}
		} catch (RuntimeException e) {
			print("Could not run \"" + line + "\": " + e);
		}
	}

	private void player(String[] w, String name) {
		Player player = getPlayer(name);
		if (player == null) {
			print(name + " is not online");
		} else if (w[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(name.toLowerCase());
			print(name + " left the game");
		} else if (w[0].equals("click")) {
			Inventory menu = player.getOpenInventory();
			pluginManager.callEvent(new InventoryClickEvent(menu == null ? player.getInventory() : menu, player, Integer.parseInt(w[2])));
		} else if (w[0].equals("hold")) {
			player.getInventory().setItemInHand(new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1));
		} else if (w[0].equals("kill")) {
			player.setKiller(w.length > 2 ? getPlayer(w[2]) : null);
			player.setHealth(0);
			pluginManager.callEvent(new PlayerDeathEvent(player));
		} else if (w[0].equals("look")) {
			look(player);
		} else if (w.length > 1 && w[1].startsWith("/")) {
			command(player, Arrays.copyOfRange(w, 1, w.length));
		} else {
			PlayerChatEvent event = new PlayerChatEvent(player, String.join(" ", Arrays.copyOfRange(w, 1, w.length)));
			pluginManager.callEvent(event);
			// The event's format is ignored here; Bukkit builds the chat line from it.
			print("<" + player.getDisplayName() + "> " + event.getMessage());
		}
	}

	/** Hands a command to the plug-in that declares it; the usage follows when onCommand returns false. */
	private void command(CommandSender sender, String[] w) {
		String label = w[0].substring(1);
		for (JavaPlugin plugin : plugins) {
			for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
				// Aliases declared with a command are not matched here; Bukkit registers them too.
				if (entry.getKey().equalsIgnoreCase(label)) {
					Command command = new Command(entry.getKey(), String.valueOf(entry.getValue().get("usage")).replace("<command>", label));
					try {
						if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(w, 1, w.length))) {
							sender.sendMessage(command.getUsage());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return;
				}
			}
		}
		sender.sendMessage("Unknown command.");
	}

	private void look(Player p) {
		PlayerInventory inv = p.getInventory();
		print("[look] " + p.getName() + ": health " + p.getHealth() + ", food " + p.getFoodLevel() + ", saturation " + p.getSaturation() + ", "
				+ p.getGameMode() + ", flying " + p.isFlying() + ", display name " + p.getDisplayName() + ", effects " + p.getActivePotionEffects());
		print("[look] armour: " + inv.getHelmet() + ", " + inv.getChestplate() + ", " + inv.getLeggings() + ", " + inv.getBoots());
		for (Inventory shown : new Inventory[] { inv, p.getOpenInventory() }) {
			for (int slot = 0; shown != null && slot < shown.getSize(); slot++) {
				ItemStack item = shown.getItem(slot);
				if (item != null) {
					print("[look] " + shown.getTitle() + " " + slot + ": " + item + (item.hasItemMeta() ? " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore() : ""));
				}
			}
		}
		print("[look] world time: " + world.getTime());
	}
}
