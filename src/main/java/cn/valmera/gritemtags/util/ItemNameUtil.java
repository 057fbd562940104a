/*
 * Maps item stacks to readable names from ItemName.yml in the plugin folder, with the bundled copy
 * as defaults. The constructor loads this into a static field that every caller shares. Until an
 * instance has been created, getChineseName returns only the material name.
 */
package cn.valmera.gritemtags.util;

import com.google.common.base.Charsets;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.Plugin;

public class ItemNameUtil {

	private static FileConfiguration fileConfiguration = null;

	@SuppressWarnings("deprecation")
	public ItemNameUtil(Plugin plugin) {
		File configuration = new File(plugin.getDataFolder(), "ItemName.yml");

		if (!configuration.exists()) {
			plugin.saveResource("ItemName.yml", false);
		}
		fileConfiguration = YamlConfiguration.loadConfiguration(configuration);

		// Bundled defaults supply any key that is missing from the copy on disk.
		Reader defConfigStream = new InputStreamReader(plugin.getResource("ItemName.yml"), Charsets.UTF_8);
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			fileConfiguration.setDefaults(defConfig);
		}

	}

	@SuppressWarnings("deprecation")
	public static String getChineseName(ItemStack itemStack) {
		Material material = itemStack.getType();
		
		if (fileConfiguration == null) {
			return material.name();
		}
		
		// A NoSuchFieldError, raised when one of these potion material constants is absent from
		// the server's Material enum, skips straight to the generic lookup below.
		try {
			if (material == Material.POTION || material == Material.SPLASH_POTION
					|| material == Material.LINGERING_POTION || material == Material.TIPPED_ARROW) {
				PotionMeta potionMeta = (PotionMeta) itemStack.getItemMeta();
				try {
					String type = material.name() + ":" + potionMeta.getBasePotionData().getType().name();
					return fileConfiguration.getString(type);
				} catch (NoSuchMethodError e) {
					if (itemStack.getDurability() == 0) {
						return "水瓶";
					} else {
						return "药水";
					}
				}
			}
		} catch (NoSuchFieldError e) {

		}

		String type = material.name();
		String typeDur = material.name() + ":" + itemStack.getDurability();

		// Example: a STONE stack with durability 1 tries STONE:1, then STONE, and returns the text
		// STONE:1 if neither key is defined.
		if (fileConfiguration.getString(typeDur) != null) {
			return fileConfiguration.getString(typeDur);
		} else if (fileConfiguration.getString(type) != null) {
			return fileConfiguration.getString(type);
		} else {
			return typeDur;
		}

	}
}
