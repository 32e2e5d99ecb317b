// Stand-in of the Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL
}
