// Stand-in for the Bukkit API's player: no permissions; its screen is standard output.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	public Player(String name, Player killer) {
		super(name, killer);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String name) {
		return false;
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		sendMessage("title " + title + " / " + subtitle + " " + fadeIn + "/" + stay + "/" + fadeOut);
	}
}
