// Stand-in for the Bukkit API's YAML configuration.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	final Map<?, ?> map;

	public FileConfiguration(Map<?, ?> map) {
		this.map = map;
	}

	public String getString(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = ((Map<?, ?>) value).get(key);
		}
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	public double getDouble(String path) {
		// A missing path throws here, while Bukkit returns 0.
		return Double.parseDouble(getString(path));
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
	}
}
