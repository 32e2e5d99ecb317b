// Stand-in of the Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
	private final String text;

	/**
	 * Keeps only the printed text; Bukkit keeps the fields.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		text = type + " " + duration + " " + amplifier;
	}

	public String toString() {
		return text;
	}
}
