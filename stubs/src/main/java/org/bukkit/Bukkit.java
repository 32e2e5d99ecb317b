// Stand-in of the Bukkit API, with the stand-in server's console as its main.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static final CommandSender console = message -> System.out.println("console reads: " + message);
	private static PluginManager pluginManager;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Bukkit's own class has no main. Here main is the test console: it enables the class named by
	 * main: in plugin.yml, then runs one action per input line until the stream ends.
	 */
	public static void main(String[] args) throws Exception {
		players.clear();
		pluginManager = new PluginManager();
		String yml = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml"), "UTF-8").useDelimiter("\\A").next();
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.replaceAll("(?ms).*^main: *(\\S+).*", "$1")).newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			Player player = players.get(words.length > 1 ? words[1] : "");
			PlayerInventory inventory = player == null ? null : player.getInventory();
			switch (words[0]) {
			case "join":
				players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
				break;
			case "command":
				CommandSender sender = words[1].equals("console") ? console : player;
				// Unlike Bukkit's command map, a command counts as known here only if plugin.yml's
				// text holds it as a two-space-indented key.
				if (yml.contains("\n  " + words[2] + ":"))
					plugin.onCommand(sender, new Command(words[2]), words[2], Arrays.copyOfRange(words, 3, words.length));
				else
					sender.sendMessage("Unknown command");
				break;
			case "give":
				int slot = 0;
				while (inventory.getItem(slot) != null)
					slot++;
				inventory.setItem(slot, new ItemStack(Material.valueOf(words[2]), 1));
				break;
			case "hold":
				inventory.held = Integer.parseInt(words[2]);
				break;
			case "hit":
				pluginManager.callEvent(new EntityDamageByEntityEvent(player, players.get(words[2])));
				break;
			case "drop":
				PlayerDropItemEvent drop = new PlayerDropItemEvent(new Item(player.getItemInHand()));
				pluginManager.callEvent(drop);
				System.out.println(words[1] + (drop.isCancelled() ? " keeps " : " drops ") + player.getItemInHand());
				if (!drop.isCancelled())
					inventory.setItem(inventory.held, null);
				break;
			case "die":
				List<ItemStack> drops = new ArrayList<>();
				for (ItemStack item : inventory.items)
					if (item != null)
						drops.add(item);
				pluginManager.callEvent(new PlayerDeathEvent(drops));
				System.out.println(words[1] + " dies and drops " + drops);
				inventory.clear();
				break;
			case "inventory":
				for (slot = 0; slot < inventory.items.length; slot++)
					if (inventory.getItem(slot) != null)
						System.out.println(slot + ": " + inventory.getItem(slot));
				break;
			default:
				System.out.println("Unknown action: " + words[0]);
			}
		}
	}
}
