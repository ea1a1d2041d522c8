// Stand-in for the Bukkit API's plugin description.
package org.bukkit.plugin;

public record PluginDescriptionFile(String getName) {
}
