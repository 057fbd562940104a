// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * Malformed YAML throws from SnakeYAML here, where Bukkit logs the error and returns an empty
	 * configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration configuration = new YamlConfiguration();
		configuration.load(reader);
		return configuration;
	}
}
