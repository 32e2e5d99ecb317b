/*
 * Drives the plugin end to end: each test feeds scripted console lines to Bukkit.main, which
 * enables the main class named in plugin.yml, plays the lines as joins, commands, hits, drops and
 * deaths, and prints what happens. Each test then asserts on that printed text. Words after a join
 * name become that player's permissions, so relqaxe.use grants the axes command.
 */
package me.seldelin.axes.axes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class AxeTest {
	/**
	 * Swaps System.in for the newline-joined lines and System.out for a buffer, then runs
	 * Bukkit.main until input ends. System.out is restored in the finally, so a failing run does
	 * not swallow later output. Each call is a fresh run, because main clears the players and
	 * makes a new plugin manager.
	 */
	private static String console(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream standard = System.out;
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Bukkit.main(new String[0]);
		} finally {
			System.setOut(standard);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void axesCommandGivesTheAxesOnlyWithThePermissionAndOnlyInGame() throws Exception {
		String dirt = "give alice DIRT";
		// Seven DIRT fill slots 0 to 6 before the command, yet the expected listing holds only the
		// six axes in slots 0 to 5, so the command must leave none of that DIRT. Bob lacks
		// relqaxe.use and keeps his DIRT, and the console is refused.
		String out = console("join alice relqaxe.use", dirt, dirt, dirt, dirt, dirt, dirt, dirt, "command alice axes",
				"inventory alice", "join bob", "give bob DIRT", "command bob axes", "inventory bob", "command console axes");
		assertTrue(out.startsWith("alice reads: §6AxeSystem §8▎ §3You have received all the axes.\n"
				+ "alice hears ORB_PICKUP\n"
				+ "0: DIAMOND_AXE §5Titan Axe [§7Neuesa Effect III, §6Soulbound] {DAMAGE_ALL=3}\n"
				+ "1: DIAMOND_AXE §5Chakram Axe [§7Grab IV, §6Soulbound] {DAMAGE_ALL=3}\n"
				+ "2: DIAMOND_AXE §5Flooped Axe [§7Floope Effect III, §6Soulbound] {DAMAGE_ALL=3}\n"
				+ "3: DIAMOND_AXE §5Marjicine Axe [§7Cocktail Immunity II, §6Soulbound] {DAMAGE_ALL=3}\n"
				+ "4: DIAMOND_AXE §5Blindness Axe [§7BLINDNESS] {DAMAGE_ALL=3}\n"
				+ "5: DIAMOND_AXE §5Poison Axe [§7Poison, §6Soulbound] {DAMAGE_ALL=3}\n"
				+ "bob reads: §6AxeSystem §8▎ §cYou don't the right permission to use this command.\n0: DIRT\n"
				+ "console reads: §6AxeSystem§8▎ §cThis Cmd are only used in the main game.\n"));
	}

	@Test
	public void eachAxeGivesItsEffectsAndOtherItemsNone() throws Exception {
		String hit = "hit alice bob";
		// DIRT lands in slot 6, the first empty one, and slot 7 stays empty, so the last two hits
		// use a plain item and an empty hand. Because the output must end with the sixth axe's
		// lines, both of those hits must print nothing. Carol only watches, which shows the
		// effects that reach every online player.
		String out = console("join alice relqaxe.use", "join bob", "join carol", "command alice axes", hit, "hold alice 1",
				hit, "hold alice 2", hit, "hold alice 3", hit, "hold alice 4", hit, "hold alice 5", hit, "give alice DIRT",
				"hold alice 6", hit, "hold alice 7", hit);
		assertTrue(out.endsWith("alice hears ORB_PICKUP\nbob gets CONFUSION 80 2\nbob hears BAT_TAKEOFF\n"
				+ "bob gets BLINDNESS 80 2\nbob gets SLOW 80 2\nbob gets WITHER 80 2\nbob hears DRINK\n"
				+ "bob gets POISON 80 2\nalice sees POTION_BREAK 0\nbob sees POTION_BREAK 0\ncarol sees POTION_BREAK 0\n"
				+ "bob has health 17.0\nalice has health 3.0\nalice sees POTION_BREAK 5\nbob sees POTION_BREAK 5\n"
				+ "carol sees POTION_BREAK 5\nbob gets BLINDNESS 80 2\nbob hears DRINK\n"
				+ "bob gets POISON 80 2\nbob hears DRINK\n"));
	}

	@Test
	public void axesAreKeptAndPlainItemsDropped() throws Exception {
		// The Blindness Axe in slot 4 has no Soulbound lore line, yet it must still be kept.
		String out = console("join alice relqaxe.use", "command alice axes", "drop alice", "hold alice 4", "drop alice",
				"give alice DIRT", "hold alice 6", "drop alice");
		assertTrue(out.contains("alice keeps DIAMOND_AXE §5Titan Axe"));
		assertTrue(out.contains("alice keeps DIAMOND_AXE §5Blindness Axe"));
		assertTrue(out.endsWith("alice drops DIRT\n"));
	}

	@Test
	public void deathDropsOnlyTheAxes() throws Exception {
		// Only the death line prints item names here, so the assertFalse shows that DIRT and STONE
		// left the drops list before it was printed.
		String out = console("join alice relqaxe.use", "command alice axes", "give alice DIRT", "give alice STONE", "die alice");
		assertTrue(out.contains("alice dies and drops [DIAMOND_AXE §5Titan Axe"));
		assertTrue(out.endsWith("§5Poison Axe [§7Poison, §6Soulbound] {DAMAGE_ALL=3}]\n"));
		assertFalse(out.contains("DIRT") || out.contains("STONE"));
	}
}
