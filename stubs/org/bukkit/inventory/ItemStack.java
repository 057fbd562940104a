// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private Material type;

	private int amount;

	private int durability;

	private ItemMeta meta;

	public ItemStack(Material type, int amount, int durability, ItemMeta meta) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
		this.meta = meta;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Returns int here, where Bukkit's getDurability returns short.
	 */
	public int getDurability() {
		return durability;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}
}
