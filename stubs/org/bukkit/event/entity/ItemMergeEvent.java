// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

/**
 * Lacks the getEntity method and the cancellation that Bukkit's event has.
 */
public class ItemMergeEvent {

	private Item target;

	public ItemMergeEvent(Item target) {
		this.target = target;
	}

	public Item getTarget() {
		return target;
	}
}
