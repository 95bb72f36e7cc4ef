// Stand-in for the Bukkit server API: a plug-in as the server loads it from the plugin.yml on the classpath.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private static JavaPlugin plugin;

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private PluginDescriptionFile description;
	private FileConfiguration config;

	/** The server's part: loads and enables the plug-in that plugin.yml names. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load() throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.description = new PluginDescriptionFile((String) yml.get("name"), (String) yml.get("version"));
		((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, settings) -> {
			PluginCommand command = new PluginCommand();
			plugin.commands.put(name, command);
			settings.get("aliases").forEach(alias -> plugin.commands.put(alias, command));
		});
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Returns the one loaded plug-in for any class, unlike Bukkit, which looks it up by the
	 * class's plug-in loader and throws otherwise.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(plugin);
	}

	public void onEnable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	private File configFile() {
		return new File("plugins/" + description.getName(), "config.yml");
	}

	public void saveDefaultConfig() {
		File file = configFile();
		if (file.exists()) return;
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		// Reads the file once, with no defaults from the jar's config.yml, unlike Bukkit.
		if (config == null) config = new FileConfiguration(configFile());
		return config;
	}
}
