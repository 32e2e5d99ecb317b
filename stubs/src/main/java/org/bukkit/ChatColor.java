// Stand-in of the Bukkit API.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), DARK_GRAY('8'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "§" + code;
	}
}
