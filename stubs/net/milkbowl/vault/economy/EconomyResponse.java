// Stand-in for Vault's economy response.
package net.milkbowl.vault.economy;

public record EconomyResponse(boolean transactionSuccess) {
}
