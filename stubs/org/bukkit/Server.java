// Stand-in for a Bukkit server, its own plugin manager, services manager and console: the start.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	public final File folder;
	final Map<String, JavaPlugin> plugins = new HashMap<>();
	final Map<Class<?>, Object> services = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getServicesManager() {
		return this;
	}

	public Server getConsoleSender() {
		return this;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(JavaPlugin plugin, String name) {
		plugin.name = name;
		plugins.put(name, plugin);
		plugin.onEnable();
	}

	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		enablePlugin(plugin, (String) description.get("name"));
		return plugin;
	}

	public void disablePlugin(JavaPlugin plugin) {
		// Disabling removes the plugin, so getPlugin then gives null, unlike Bukkit, which keeps
		// disabled plugins listed.
		if (plugins.remove(plugin.name, plugin)) {
			plugin.onDisable();
		}
	}

	public <T> void register(Class<T> service, T provider) {
		services.put(service, provider);
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		T provider = service.cast(services.get(service));
		return provider == null ? null : new RegisteredServiceProvider<>(provider);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// The plugin argument is ignored, so disabling a plugin leaves its handlers registered,
		// unlike Bukkit.
		listeners.add(listener);
	}

	public void callEvent(EntityDeathEvent event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.out.println("Could not pass event to " + method);
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String name) {
		return true;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File(args.length > 0 ? args[0] : "."));
		server.register(Economy.class, new Economy());
		server.enablePlugin(new JavaPlugin(), "Vault");
		server.enablePlugin(new JavaPlugin(), "ActionBarAPI");
		JavaPlugin plugin = server.loadPlugin();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			switch (words[0]) {
			case "mob" -> server.callEvent(new EntityDeathEvent(new LivingEntity(words[1], new Player(words[2], null))));
			case "player" -> server.callEvent(new PlayerDeathEvent(new Player(words[1], words.length > 2 ? new Player(words[2], null) : null)));
			default -> {
				int at = words[0].equals("as") ? 2 : 0;
				CommandSender sender = at == 2 ? new Player(words[1], null) : server;
				plugin.onCommand(sender, new Command(words[at]), words[at], Arrays.copyOfRange(words, at + 1, words.length));
			}
			}
		}
		server.disablePlugin(plugin);
	}
}
