// Stand-in of the Bukkit API.
package org.bukkit;

public enum Sound {
	BAT_TAKEOFF, DRINK, ORB_PICKUP
}
