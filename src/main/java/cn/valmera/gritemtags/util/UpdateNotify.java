/*
 * Checks once, on a background thread, whether a newer plugin version is published, by reading a
 * YAML file whose lastest key names the newest version and whose later keys are changelog entries.
 * If that version differs from this plugin's, it collects the newer entries and clears
 * isLastestVersion. Each operator who joins afterwards sees that changelog and a download notice
 * 60 ticks after joining.
 */
package cn.valmera.gritemtags.util;

import com.google.common.base.Charsets;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class UpdateNotify implements Listener {

	/**
	 * The gritemtags.updateUrl system property can override the update URL.
	 */
	private String urlString = System.getProperty("gritemtags.updateUrl", "https://updates.example/gritemtags/updateInfo.yml");

	private String notifySite = "http://forum.example/thread-gritemtags.html";

	private Plugin plugin;

	/**
	 * The fetch thread writes this flag and join tasks on the server thread read it, and volatile
	 * makes the change visible to them. It stays true when the versions match or the fetch fails.
	 */
	private volatile boolean isLastestVersion = true;

	private List<String> updateInfo;

	public UpdateNotify(Plugin plugin) {
		this.plugin = plugin;
		isLastestVersion = true;
		updateInfo = new ArrayList<String>();

		// Runs on its own thread, so onEnable does not wait on the network; join tasks show
		// nothing until the list is complete.
		new Thread(new Runnable() {

			@Override
			public void run() {
				InputStream inputStream = null;
				try {
					URL url = new URL(urlString);
					inputStream = url.openStream();
					FileConfiguration fileConfiguration = YamlConfiguration
							.loadConfiguration(new InputStreamReader(inputStream, Charsets.UTF_8));
					String lastestVersion = fileConfiguration.getString("lastest");
					String pluginVersion = plugin.getDescription().getVersion();

					// When the versions match, the check ends with no notice.
					if (lastestVersion.equalsIgnoreCase(pluginVersion)) {
						return;
					}
					// Every key after the current version's key is a newer changelog entry
					boolean start = false;
					// Relies on file order; if that key is absent, nothing is listed but the notice
					// still shows.
					for (String key : fileConfiguration.getKeys(true)) {
						if (key.equalsIgnoreCase(pluginVersion)) {
							start = true;
							continue;
						}
						if (start) {
							updateInfo.add("§a" + key);
							updateInfo.add("§7+ " + fileConfiguration.getString(key));
						}
					}
					isLastestVersion = false;
				} catch (Exception e) {
					plugin.getLogger().info("获取更新信息失败");
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							plugin.getLogger().info("获取更新信息失败");
						}
					}
				}

			}
		}).start();

	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Runs 60 ticks after the join, and non-operators get nothing.
		Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
			@Override
			public void run() {
				Player player = e.getPlayer();
				if (player.isOp()) {
					if (isLastestVersion) {
						return;
					} else {
						for (String msg : updateInfo) {
							player.sendMessage(msg);
						}
						player.sendMessage("§e§l[" + plugin.getName() + "] §a检测到本插件有更新，以上是更新内容。");
						player.sendMessage("§e§l[" + plugin.getName() + "] §a为了更好的插件体验，请到以下网址下载。");
						player.sendMessage("§e§l[" + plugin.getName() + "] §a" + notifySite);
					}
				} else {
					return;
				}
			}
		}, 60);

	}

}
