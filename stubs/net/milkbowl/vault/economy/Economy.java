// Stand-in for Vault with an in-memory economy plugin behind it.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {
	final Map<String, Double> balances = new HashMap<>();

	public EconomyResponse depositPlayer(String name, double amount) {
		if (amount < 0) {
			return new EconomyResponse(false);
		}
		System.out.println(name + " has " + balances.merge(name, amount, Double::sum));
		return new EconomyResponse(true);
	}
}
