/*
 * Handles /grit: the single argument reload, in any letter case, makes the plugin run load() and
 * confirms it; any other input gets the usage line. Tab completion offers reload only while the
 * first argument is being typed.
 */
package cn.valmera.gritemtags.command;

import cn.valmera.gritemtags.GrItemTags;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class GRIT_Command implements CommandExecutor, TabCompleter {

	private GrItemTags plugin;

	public GRIT_Command(GrItemTags plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			plugin.load();
			sender.sendMessage("§e§l[" + plugin.getName() + "] §a配置已重载。");
		} else {
			sender.sendMessage("§e§l[" + plugin.getName() + "] §a用法: /grit reload");
		}
		// Returning true even for bad input keeps Bukkit from also sending the usage text from
		// plugin.yml.
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		return args.length == 1 ? Arrays.asList("reload") : Arrays.<String>asList();
	}
}
