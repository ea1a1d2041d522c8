// Stand-in for the Bukkit API's service registration.
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(T getProvider) {
}
