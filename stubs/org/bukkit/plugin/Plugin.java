// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;

public class Plugin {

	public PluginDescriptionFile description;

	public File dataFolder;

	private FileConfiguration config;

	public void onEnable() {
	}

	public Bukkit getServer() {
		return Bukkit.getScheduler();
	}

	public Command getCommand(String name) {
		return getServer().commands.get(name);
	}

	public String getName() {
		return description.getString("name");
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return Logger.getLogger(getName());
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String name) {
		return getClass().getResourceAsStream("/" + name);
	}

	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		if (replace || !file.exists()) {
			try (InputStream in = getResource(name)) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	/**
	 * Sets no defaults from the bundled config.yml, which Bukkit's reloadConfig does.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	/**
	 * Returns null until reloadConfig has run, whereas Bukkit's getConfig reloads first when
	 * nothing is loaded.
	 */
	public FileConfiguration getConfig() {
		return config;
	}
}
