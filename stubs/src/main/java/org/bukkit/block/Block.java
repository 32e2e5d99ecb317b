// Stand-in of the Bukkit API.
package org.bukkit.block;

public interface Block {
}
