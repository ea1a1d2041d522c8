// Stand-in for the Bukkit API's living entity.
package org.bukkit.entity;

public class LivingEntity {
	final String name;
	final Player killer;

	public LivingEntity(String name, Player killer) {
		this.name = name;
		this.killer = killer;
	}

	public String getName() {
		return name;
	}

	public Player getKiller() {
		return killer;
	}
}
