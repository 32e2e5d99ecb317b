// Stand-in of the Bukkit API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final List<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	/**
	 * Only permissions listed at join count; there are no operator or default permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println(name + " reads: " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(inventory.held);
	}

	public Location getLocation() {
		return new Location();
	}

	public void addPotionEffect(PotionEffect effect) {
		System.out.println(name + " gets " + effect);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound);
	}

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println(name + " sees " + effect + " " + data);
	}

	public void damage(double amount) {
		setHealth(health - amount);
	}

	/**
	 * Bukkit rejects health below zero or above the maximum; this stub stores and prints any
	 * value.
	 */
	public void setHealth(double health) {
		this.health = health;
		System.out.println(name + " has health " + health);
	}
}
