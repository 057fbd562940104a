/*
 * Enabling the plugin registers the item-label listener, hooks the grit command and its tab
 * completion, loads settings and the item-name table, then registers the update notifier.
 */
package cn.valmera.gritemtags;

import cn.valmera.gritemtags.command.GRIT_Command;
import cn.valmera.gritemtags.listener.ItemSpawnListener;
import cn.valmera.gritemtags.util.ItemNameUtil;
import cn.valmera.gritemtags.util.UpdateNotify;

import org.bukkit.plugin.java.JavaPlugin;

public class GrItemTags extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new ItemSpawnListener(this), this);
		getCommand("grit").setExecutor(new GRIT_Command(this));
		getCommand("grit").setTabCompleter(new GRIT_Command(this));
		load();
		getServer().getPluginManager().registerEvents(new UpdateNotify(this), this);
	}

	/**
	 * Writes the default config only when it is absent, rereads it from disk, then rebuilds the
	 * static item-name table that getChineseName reads.
	 */
	public void load() {
		saveDefaultConfig();
		reloadConfig();
		new ItemNameUtil(this);
	}
}
