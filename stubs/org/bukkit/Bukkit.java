// Stand-in for a Minecraft server: starts plugin.yml's plugin; plugin manager, scheduler and console.
package org.bukkit;

import com.google.common.base.Charsets;
import com.google.common.collect.*;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.*;
import org.bukkit.potion.*;

public class Bukkit {

	private static Bukkit server;

	public Map<String, Command> commands = new HashMap<String, Command>();

	private List<Listener> listeners = new ArrayList<Listener>();

	private Multimap<Long, Runnable> tasks = ArrayListMultimap.create();

	private long ticks;

	private Item previous, last;

	public static void main(String[] args) throws Exception {
		Bukkit server = start(new File("plugins"));
		Scanner scanner = new Scanner(System.in);
		while (scanner.hasNextLine()) {
			server.run(scanner.nextLine());
		}
	}

	public static Bukkit start(File plugins) throws Exception {
		server = new Bukkit();
		PluginDescriptionFile description = new PluginDescriptionFile();
		description.load(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml"), Charsets.UTF_8));
		for (String key : description.getKeys(true)) {
			if (key.matches("commands\\.[^.]+")) {
				server.commands.put(key.substring(9), new Command());
			}
		}
		Plugin plugin = (Plugin) Class.forName(description.getString("main")).newInstance();
		plugin.description = description;
		plugin.dataFolder = new File(plugins, plugin.getName());
		plugin.onEnable();
		return server;
	}

	public static Bukkit getScheduler() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Returns nothing, where Bukkit returns a BukkitTask. Tasks run only inside the tick loop of
	 * run, not on a live server clock.
	 */
	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.put(ticks + delay, task);
	}

	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Matches handlers only by the exact class of their parameter, in registration
				// order, with none of Bukkit's EventPriority ordering.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	// Runs one console line, then 20 ticks a second until no task is left.
	public void run(String line) {
		String[] words = line.split(" ");
		try {
			switch (words[0]) {
			case "drop":
				String[] type = words[1].split(":");
				boolean potion = type[0].matches(".*POTION|TIPPED_ARROW");
				String data = type.length > 1 ? type[1] : potion ? "WATER" : "0";
				String name = words.length > 3 ? words[3] : null;
				ItemMeta meta = potion ? new PotionMeta(name, new PotionData(PotionType.valueOf(data))) : new ItemMeta(name);
				previous = last;
				last = new Item(new ItemStack(Material.valueOf(type[0]), words.length > 2 ? Integer.parseInt(words[2]) : 1, potion ? 0 : Integer.parseInt(data), meta), 10);
				callEvent(new ItemSpawnEvent(last));
				break;
			case "merge":
				int amount = last.getItemStack().getAmount() + previous.getItemStack().getAmount();
				callEvent(new ItemMergeEvent(last));
				last.getItemStack().setAmount(amount);
				previous = null;
				break;
			case "join":
				callEvent(new PlayerJoinEvent(new Player(words[1], line.endsWith(" op"))));
				break;
			default:
				Command command = commands.get(words[0]);
				command.executor.onCommand(new CommandSender("CONSOLE"), command, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
			while (!tasks.isEmpty()) {
				Thread.sleep(50);
				for (Runnable task : tasks.removeAll(++ticks)) {
					task.run();
				}
			}
		} catch (Exception e) {
			System.out.println("错误: " + e);
		}
	}
}
