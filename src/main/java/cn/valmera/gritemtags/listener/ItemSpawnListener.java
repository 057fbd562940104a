/*
 * Gives dropped item entities a visible floating name built from config templates: format.single
 * for a stack of one, and format.muilt with %amount% for larger stacks. %name% is the stack's
 * display name, or a name from the item-name table when there is none. Spawned items are labelled
 * at once, and merged items are relabelled a tick later.
 */
package cn.valmera.gritemtags.listener;

import cn.valmera.gritemtags.GrItemTags;
import cn.valmera.gritemtags.util.ItemNameUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemMergeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class ItemSpawnListener implements Listener {

	private GrItemTags plugin;

	public ItemSpawnListener(GrItemTags plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onItemSpawn(ItemSpawnEvent e) {
		showItemName(e.getEntity());
	}

	@EventHandler
	public void onItemMerge(ItemMergeEvent e) {
		// ItemMergeEvent fires before the stacks combine, so the target is relabelled one tick
		// later to show the merged amount.
		Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {

			@Override
			public void run() {
				showItemName(e.getTarget());
			}
		}, 1);
	}

	private void showItemName(Item item) {
		if (item.getPickupDelay() > 45) {
			return;
		}
		String info;
		ItemStack itemStack = item.getItemStack();
		Integer amount = itemStack.getAmount();
		if (amount == 1) {
			// Each & becomes § so that colour codes written in the config take effect.
			info = plugin.getConfig().getString("format.single").replace("&", "§");
		} else {
			info = plugin.getConfig().getString("format.muilt").replace("&", "§").replace("%amount%",
					amount.toString());
		}
		String name = itemStack.getItemMeta().getDisplayName();
		if (name == null) {
			name = ItemNameUtil.getChineseName(itemStack);
		}
		info = info.replace("%name%", name);
		item.setCustomName(info);
		item.setCustomNameVisible(true);
	}
}
