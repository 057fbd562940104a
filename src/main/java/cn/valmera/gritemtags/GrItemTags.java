package cn.valmera.gritemtags;

import cn.valmera.gritemtags.command.GRIT_Command;
import cn.valmera.gritemtags.listener.ItemSpawnListener;
import cn.valmera.gritemtags.util.ItemNameUtil;
import cn.valmera.gritemtags.util.UpdateNotify;

import org.bukkit.plugin.java.JavaPlugin;

public class GrItemTags extends JavaPlugin {

	private GrItemTags grItemTags;

	@Override
	public void onEnable() {
		grItemTags = this;
		getServer().getPluginManager().registerEvents(new ItemSpawnListener(grItemTags), grItemTags);
		getCommand("grit").setExecutor(new GRIT_Command(grItemTags));
		getCommand("grit").setTabCompleter(new GRIT_Command(grItemTags));
		// Until this builds the name table, ItemNameUtil returns bare material names.
		load();
		getServer().getPluginManager().registerEvents(new UpdateNotify(grItemTags), grItemTags);
	}

	/**
	 * Each call replaces the shared name table; an existing config.yml is kept.
	 */
	public void load() {
		saveDefaultConfig();
		reloadConfig();
		new ItemNameUtil(this);
	}
}
