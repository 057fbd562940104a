// Bukkit API stand-in: keys are always deep, in file order.
package org.bukkit.configuration.file;

import java.io.Reader;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Map<String, Object> values = new LinkedHashMap<String, Object>();

	private FileConfiguration defaults;

	/**
	 * Declares no IOException or InvalidConfigurationException, both of which Bukkit's
	 * load(Reader) throws.
	 */
	public void load(Reader reader) {
		put("", new Yaml().load(reader));
	}

	private void put(String path, Object value) {
		if (value instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				values.put(path + entry.getKey(), entry.getValue());
				put(path + entry.getKey() + ".", entry.getValue());
			}
		}
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value != null ? value.toString() : defaults != null ? defaults.getString(path) : null;
	}

	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}
}
