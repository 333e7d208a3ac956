// Bukkit API stand-in, not Minecraft.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.logging.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private PluginDescriptionFile description;
	private URLClassLoader loader;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;

	/** Loads the main class that plugin.yml names, in a class loader of its own. */
	public static JavaPlugin load(File file) throws Exception {
		// Unlike Bukkit's plugin loader, this does no plugin.yml validation or dependency
		// handling.
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		final PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.loader = loader;
		plugin.dataFolder = new File("plugins", description.getName());
		// Only the raw message reaches the console; the level and any parameters are dropped,
		// unlike Bukkit's plugin logger.
		plugin.logger = new Logger(null, null) {
			@Override
			public void log(LogRecord record) {
				Bukkit.getServer().print("[" + description.getName() + "] " + record.getMessage());
			}
		};
		return plugin;
	}

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Logger getLogger() { return logger; }
	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return dataFolder; }

	public InputStream getResource(String name) {
		return loader.getResourceAsStream(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml of the data folder, with the jar's config.yml as defaults. */
	public void reloadConfig() {
		config = new YamlConfiguration();
		File file = new File(dataFolder, "config.yml");
		InputStream defaults = getResource("config.yml");
		try {
			if (file.exists()) {
				config.load(file);
			}
			if (defaults != null) {
				FileConfiguration yaml = new YamlConfiguration();
				yaml.load(new InputStreamReader(defaults, StandardCharsets.UTF_8));
				config.setDefaults(yaml);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// Bukkit logs a failed save at severe level; here only the stack trace prints.
			e.printStackTrace();
		}
	}
}
