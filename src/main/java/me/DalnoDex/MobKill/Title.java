/*
 * Sends a player a title and subtitle, moving the fade timings last.
 */
package me.DalnoDex.MobKill;

import org.bukkit.entity.Player;

public class Title {
	public static void sendFullTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}
}
