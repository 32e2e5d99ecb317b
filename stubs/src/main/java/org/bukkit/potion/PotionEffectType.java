// Stand-in of the Bukkit API.
package org.bukkit.potion;

public enum PotionEffectType {
	CONFUSION, BLINDNESS, SLOW, WITHER, POISON
}
