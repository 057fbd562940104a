// Bukkit API stand-in.
package org.bukkit.potion;

/**
 * Has no extended or upgraded flags, both of which Bukkit's PotionData carries.
 */
public class PotionData {

	private PotionType type;

	public PotionData(PotionType type) {
		this.type = type;
	}

	public PotionType getType() {
		return type;
	}
}
