// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	public final ItemStack[] items = new ItemStack[36];
	/**
	 * Bukkit exposes this through getHeldItemSlot instead.
	 */
	public int held;

	public void clear() {
		Arrays.fill(items, null);
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
