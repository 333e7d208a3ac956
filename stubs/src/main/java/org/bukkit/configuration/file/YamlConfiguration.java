// Bukkit API stand-in, not Minecraft.
package org.bukkit.configuration.file;

import java.io.Reader;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@Override
	public String saveToString() { return root.isEmpty() ? "" : yaml().dump(root); }

	@Override
	@SuppressWarnings("unchecked")
	public void load(Reader reader) {
		Object loaded = yaml().load(reader);
		// A non-map top level empties this stub; Bukkit throws instead.
		root = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<String, Object>();
	}

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options);
	}
}
