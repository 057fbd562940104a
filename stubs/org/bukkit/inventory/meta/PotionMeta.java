// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionData;

public class PotionMeta extends ItemMeta {

	private PotionData data;

	public PotionMeta(String displayName, PotionData data) {
		super(displayName);
		this.data = data;
	}

	public PotionData getBasePotionData() {
		return data;
	}
}
