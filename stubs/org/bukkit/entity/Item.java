// Bukkit API stand-in: a dropped item that prints each name tag set on it.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item {

	private ItemStack itemStack;

	private int pickupDelay;

	public Item(ItemStack itemStack, int pickupDelay) {
		this.itemStack = itemStack;
		this.pickupDelay = pickupDelay;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public int getPickupDelay() {
		return pickupDelay;
	}

	public void setCustomName(String customName) {
		System.out.println(customName);
	}

	/**
	 * Empty here, while Bukkit would show the name above the item.
	 */
	public void setCustomNameVisible(boolean visible) {
	}
}
