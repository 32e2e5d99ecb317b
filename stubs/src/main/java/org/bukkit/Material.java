// Stand-in of the Bukkit API.
package org.bukkit;

public enum Material {
	DIAMOND_AXE, DIRT, STONE
}
