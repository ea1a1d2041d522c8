/*
 * Pays players through a Vault economy for killing mobs or other players, and announces each kill
 * with a chat line, a title and an action bar, taking all text and amounts from the plugin config.
 * onEnable checks for a Vault economy provider and the ActionBarAPI plugin before it registers the
 * listener. onEntityDeath handles non-player deaths and onPlayerDeath handles player deaths. Each
 * one fills placeholders in its messages, deposits the configured reward, then tells the killer
 * whether the payment went through. The kr or killreward command with a reload argument rereads
 * the config.
 */
package me.DalnoDex.MobKill;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Set by setupEconomy and read by both death handlers; it stays null until a provider is
	 * found.
	 */
	public static Economy econ = null;
	/**
	 * Holds the response of the most recent deposit, overwritten on every rewarded kill by either
	 * handler.
	 */
	public static EconomyResponse r;

	public void onEnable() {
		// Each failed check returns early, so the listener is registered only once both
		// dependencies are present.
		if (!setupEconomy()) {
			getLogger().severe(
					String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		if (actionBarApiMissing()) {
			getLogger().severe(ChatColor.RED + "Can't found ActionBarAPI plugin! Stopping Plugin!");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "=========================");
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "   KillReward Enabled!   ");
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "    By: AlexMarsh    ");
		getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "=========================");
		getServer().getConsoleSender().sendMessage("");
		// Registration comes last, so the death handlers never run while econ is unset.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	public static Economy getEcon() {
		return econ;
	}

	public void onDisable() {
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "=========================");
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "   KillReward Disabled!   ");
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "    By: AlexMarsh    ");
		getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "=========================");
		getServer().getConsoleSender().sendMessage("");
		// saveDefaultConfig writes config.yml only when the file does not already exist, so edits
		// a server owner has made are kept.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}

	// True when the ActionBarAPI plugin is missing.
	private boolean actionBarApiMissing() {
		if (getServer().getPluginManager().getPlugin("ActionBarAPI") == null) {
			return true;
		}
		return false;
	}

	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		// Vault can be installed with no economy plugin registered under it, and then the
		// registration is null.
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("kr") || cmd.getName().equalsIgnoreCase("killreward")) {
			// contains matches "reload" anywhere in the single argument, so "reloadnow" also
			// triggers a reload.
			if (args.length == 1 && args[0].contains("reload")) {
				if (sender.hasPermission("killreward.reload")) {
					Bukkit.getPluginManager().getPlugin("KillReward").reloadConfig();
					// Turns & into the section sign so colour codes in the config show up, e.g.
					// "&aDone" becomes "§aDone".
					sender.sendMessage(getConfig().getString("Reload.Succesfully").replaceAll("&", "§"));
					return true;
				} else {
					sender.sendMessage(getConfig().getString("Reload.Nopermission").replaceAll("&", "§"));
					return true;
				}
			}
		}
		// Returning true in every case stops Bukkit from printing the command's usage text.
		return true;
	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		// getKiller is null when no player caused the death.
		Player p = e.getEntity().getKiller();
		// PlayerDeathEvent extends EntityDeathEvent, so a player's death also reaches this handler;
		// it is left to onPlayerDeath.
		if (!(e instanceof PlayerDeathEvent) && e.getEntity().getKiller() instanceof Player) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',
					getConfig().getString("Mob.kill").replace("%MobKilled%", e.getEntity().getName())));
			// The three config integers give fade-in, stay and fade-out, followed by the coloured
			// title and subtitle.
			Title.sendFullTitle(p, getConfig().getInt("Mob.kill-title-fadein"), getConfig().getInt("Mob.kill-title-stay"),
					getConfig().getInt("Mob.kill-title-fadeout"),
					ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mob.kill-title")
							.replace("%MobKilled%", e.getEntity().getName())
							.replaceAll("%MobReward%", getConfig().getString("Mob.reward"))),
					ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mob.kill-subtitle")
							.replace("%MobKilled%", e.getEntity().getName())
							.replaceAll("%MobReward%", getConfig().getString("Mob.reward"))));
			ActionBarAPI.sendActionBar(p,
					ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mob.actionbar")
							.replace("%MobKilled%", e.getEntity().getName()).replaceAll("%MobReward%", getConfig().getString("Mob.reward"))));
			// The same key is read here as a double and deposited by player name, so a setting of
			// 10 pays 10.0.
			r = econ.depositPlayer(p.getName(), getConfig().getDouble("Mob.reward"));
			// Either branch tells the killer whether the deposit succeeded, using the
			// reward-message or not-payed-out text.
			if (r.transactionSuccess()) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("Mob.reward-message").replaceAll("%MobReward%", getConfig().getString("Mob.reward"))));
				return;
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Mob.not-payed-out")));
				return;
			}
		}
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player p = e.getEntity().getKiller();
		// Player victims arrive only here, because onEntityDeath skips PlayerDeathEvent, so each
		// death is rewarded once.
		if (e.getEntity().getKiller() instanceof Player) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Player.kill")
					.replaceAll("%PlayerKilled%", e.getEntity().getName())));
			Title.sendFullTitle(p, getConfig().getInt("Player.kill-title-fadein"), getConfig().getInt("Player.kill-title-stay"),
					getConfig().getInt("Player.kill-title-fadeout"),
					ChatColor.translateAlternateColorCodes('&', getConfig().getString("Player.kill-title")
							.replaceAll("%PlayerKilled%", e.getEntity().getName())
							.replaceAll("%PlayerReward%", getConfig().getString("Player.reward"))),
					ChatColor.translateAlternateColorCodes('&', getConfig().getString("Player.kill-subtitle")
							.replaceAll("%PlayerKilled%", e.getEntity().getName())
							.replaceAll("%PlayerReward%", getConfig().getString("Player.reward"))));
			ActionBarAPI
					.sendActionBar(p,
							ChatColor.translateAlternateColorCodes('&', getConfig().getString("Player.actionbar")
									.replaceAll("%PlayerKilled%", e.getEntity().getName()).replaceAll("%PlayerReward%", getConfig().getString("Player.reward"))));
			// Uses the Player section of the config in place of the Mob one, so player kills can
			// pay a different amount.
			r = econ.depositPlayer(p.getName(), getConfig().getDouble("Player.reward"));
			if (r.transactionSuccess()) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						getConfig().getString("Player.reward-message").replaceAll("%PlayerReward%", getConfig().getString("Player.reward"))));
				return;
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Player.not-payed-out")));
				return;
			}
		}
	}
}
