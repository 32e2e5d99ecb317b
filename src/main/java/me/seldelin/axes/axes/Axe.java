/*
 * Gives players six named diamond axes, each with extra effects when used to hit another player.
 * The item builders create axes that differ only in display name and lore. The drop and death
 * handlers read each item's type and lore to keep axes with the player. The damage handler matches
 * the attacker's held item by display name. onEnable must register the listener first, or none of
 * the handlers run.
 */
package me.seldelin.axes.axes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Axe extends JavaPlugin implements Listener {
	/**
	 * Item types that stay in a player's death drops; Death removes everything else, so only
	 * diamond axes are dropped on death.
	 */
	public List<Material> IDrop = Arrays.asList(Material.DIAMOND_AXE);
	public final HashMap<Block, ArrayList<Block>> YUnbreak = new HashMap<>();

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	/**
	 * Each builder returns a new one-item diamond axe with Sharpness III (DAMAGE_ALL level 3); the
	 * purple display name set here is the exact string Effect later matches on.
	 */
	public ItemStack TitanAxe() {
		ItemStack TitanAxe = new ItemStack(Material.DIAMOND_AXE, 1);
		List<String> Lore = new ArrayList<>();
		ItemMeta Im = TitanAxe.getItemMeta();
		Im.setDisplayName("§5Titan Axe");
		Lore.add("§7Neuesa Effect III");
		Lore.add("§6Soulbound");
		Im.setLore(Lore);
		// The edited meta only takes effect once written back, and it is written before enchanting
		// so the enchantment is not overwritten by the earlier fetched meta.
		TitanAxe.setItemMeta(Im);
		TitanAxe.addEnchantment(Enchantment.DAMAGE_ALL, 3);
		return TitanAxe;
	}

	public ItemStack Poison() {
		ItemStack PoisonAxe = new ItemStack(Material.DIAMOND_AXE, 1);
		List<String> Lore = new ArrayList<>();
		ItemMeta Im = PoisonAxe.getItemMeta();
		Im.setDisplayName("§5Poison Axe");
		Lore.add("§7Poison");
		Lore.add("§6Soulbound");
		Im.setLore(Lore);
		PoisonAxe.setItemMeta(Im);
		PoisonAxe.addEnchantment(Enchantment.DAMAGE_ALL, 3);
		return PoisonAxe;
	}

	public ItemStack ChakramAxe() {
		ItemStack ChakramAxe = new ItemStack(Material.DIAMOND_AXE, 1);
		List<String> Lore = new ArrayList<>();
		ItemMeta Im = ChakramAxe.getItemMeta();
		Im.setDisplayName("§5Chakram Axe");
		Lore.add("§7Grab IV");
		Lore.add("§6Soulbound");
		Im.setLore(Lore);
		ChakramAxe.setItemMeta(Im);
		ChakramAxe.addEnchantment(Enchantment.DAMAGE_ALL, 3);
		return ChakramAxe;
	}

	/**
	 * Unlike the other builders, no Soulbound lore line is added here, so this axe relies on the
	 * diamond-axe type check in Soulbound to stay undroppable.
	 */
	public ItemStack Blindness() {
		ItemStack Blindness = new ItemStack(Material.DIAMOND_AXE, 1);
		List<String> Lore = new ArrayList<>();
		ItemMeta Im = Blindness.getItemMeta();
		Im.setDisplayName("§5Blindness Axe");
		Lore.add("§7BLINDNESS");
		Im.setLore(Lore);
		Blindness.setItemMeta(Im);
		Blindness.addEnchantment(Enchantment.DAMAGE_ALL, 3);
		return Blindness;
	}

	public ItemStack FloopedAxe() {
		ItemStack FloopedAxe = new ItemStack(Material.DIAMOND_AXE, 1);
		List<String> Lore = new ArrayList<>();
		ItemMeta Im = FloopedAxe.getItemMeta();
		Im.setDisplayName("§5Flooped Axe");
		Lore.add("§7Floope Effect III");
		Lore.add("§6Soulbound");
		Im.setLore(Lore);
		FloopedAxe.setItemMeta(Im);
		FloopedAxe.addEnchantment(Enchantment.DAMAGE_ALL, 3);
		return FloopedAxe;
	}

	public ItemStack MarjicineAxe() {
		ItemStack MarjicineAxe = new ItemStack(Material.DIAMOND_AXE, 1);
		List<String> Lore = new ArrayList<>();
		ItemMeta Im = MarjicineAxe.getItemMeta();
		Im.setDisplayName("§5Marjicine Axe");
		Lore.add("§7Cocktail Immunity II");
		Lore.add("§6Soulbound");
		Im.setLore(Lore);
		MarjicineAxe.setItemMeta(Im);
		MarjicineAxe.addEnchantment(Enchantment.DAMAGE_ALL, 3);
		return MarjicineAxe;
	}

	/**
	 * Filters the death drop list in place so that only items whose type is in IDrop fall to the
	 * ground.
	 */
	@EventHandler
	public void Death(PlayerDeathEvent e) {
		List<ItemStack> D = e.getDrops();
		// Walks from the end so a removal doesn't shift items not yet checked; with drops
		// [DIAMOND_AXE, DIRT], index 1 (DIRT) is removed and index 0 is kept.
		for (int I = D.size() - 1; I >= 0; I--) {
			if (!Drop(D.get(I))) {
				D.remove(I);
			}
		}
	}

	/**
	 * True when the stack's material is listed in IDrop; enchantments, name and lore play no part.
	 */
	private boolean Drop(ItemStack I) {
		if (this.IDrop.contains(I.getType()))
			return true;
		return false;
	}

	/**
	 * Cancels a manual drop so the item returns to the player, either when its lore carries the
	 * Soulbound line or when it is any diamond axe.
	 */
	@EventHandler
	public void Soulbound(PlayerDropItemEvent e) {
		// The checks short-circuit, so getLore is read only once meta and lore are known to exist.
		if (e.getItemDrop() != null && e.getItemDrop().getItemStack().hasItemMeta()
				&& e.getItemDrop().getItemStack().getItemMeta().hasLore()
				&& e.getItemDrop().getItemStack().getItemMeta().getLore().contains("§6Soulbound")) {
			e.setCancelled(true);
			return;
		}
		// Catches diamond axes without the Soulbound lore, such as the Blindness Axe, and any
		// plain diamond axe.
		if (e.getItemDrop().getItemStack().getType() == Material.DIAMOND_AXE) {
			e.setCancelled(true);
			return;
		}
	}

	@EventHandler
	public void Effect(EntityDamageByEntityEvent e) {
		// Only player-on-player hits apply effects; P is the victim and D the attacker.
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			Player P = (Player) e.getEntity();
			Player D = (Player) e.getDamager();
			// Only named items can be one of the special axes
			ItemStack hand = D.getItemInHand();
			if (hand == null || !hand.hasItemMeta() || !hand.getItemMeta().hasDisplayName())
				return;
			// Names are compared ignoring case, including the §5 colour prefix; the first match
			// applies its effect and returns, so one hit triggers at most one axe.
			if (D.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§5Titan Axe")) {
				// Duration 80 ticks is 4 seconds at 20 ticks per second; amplifier 2 means level
				// III.
				P.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 80, 2));
				P.playSound(P.getLocation(), Sound.BAT_TAKEOFF, 1.0F, 1.0F);
				return;
			}
			if (D.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§5Chakram Axe")) {
				P.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 80, 2));
				P.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 80, 2));
				P.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 80, 2));
				P.playSound(P.getLocation(), Sound.DRINK, 1.0F, 1.0F);
				return;
			}
			if (D.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§5Poison Axe")) {
				P.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 80, 2));
				P.playSound(P.getLocation(), Sound.DRINK, 1.0F, 1.0F);
				return;
			}
			if (D.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§5Blindness Axe")) {
				P.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 80, 2));
				P.playSound(P.getLocation(), Sound.DRINK, 1.0F, 1.0F);
				return;
			}
			if (D.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§5Flooped Axe")) {
				P.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 80, 2));
				// The potion-break visual is sent to every online player at the victim's location.
				for (Player O : Bukkit.getOnlinePlayers()) {
					O.playEffect(P.getLocation(), Effect.POTION_BREAK, 0);
				}
				return;
			}
			if (D.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§5Marjicine Axe")) {
				P.damage(3);
				// Sets the attacker's health to exactly 3 whatever it was before, while the victim
				// takes 3 damage.
				D.setHealth(3);
				for (Player O : Bukkit.getOnlinePlayers()) {
					O.playEffect(P.getLocation(), Effect.POTION_BREAK, 5);
				}
				return;
			}
		}
	}

	/**
	 * Handles /Axes for players with relqaxe.use. It returns true on every path, so Bukkit never
	 * prints the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player P = (Player) sender;
			if (command.getName().equalsIgnoreCase("Axes")) {
				if (P.hasPermission("relqaxe.use")) {
					P.sendMessage("§6AxeSystem §8▎ §3You have received all the axes.");
					// Clearing first empties the whole inventory before the six axes are placed in
					// hotbar slots 0 to 5.
					P.getInventory().clear();
					P.getInventory().setItem(0, TitanAxe());
					P.getInventory().setItem(1, ChakramAxe());
					P.getInventory().setItem(2, FloopedAxe());
					P.getInventory().setItem(3, MarjicineAxe());
					P.getInventory().setItem(4, Blindness());
					P.getInventory().setItem(5, Poison());
					P.playSound(P.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F);
					return true;
				}
				P.sendMessage("§6AxeSystem §8▎ §cYou don't the right permission to use this command.");
				return true;
			}
			return true;
		}

		// A non-player sender gets no reply itself; the notice is always written to the server
		// console.
		Bukkit.getConsoleSender()
				.sendMessage(ChatColor.GOLD + "AxeSystem" + ChatColor.DARK_GRAY + "▎ " + ChatColor.RED
						+ "This Cmd are only used in the main game.");
		return true;
	}
}
