// Bukkit API stand-in.
package org.bukkit;

/**
 * Only these seven constants exist, where Bukkit's Material has many more.
 */
public enum Material {
	STONE, WOOL, BEDROCK, POTION, SPLASH_POTION, LINGERING_POTION, TIPPED_ARROW
}
