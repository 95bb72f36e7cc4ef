// Stand-in for the Bukkit server API: an online player; what they are shown is printed with their name, the rest kept as state.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final Set<Player> hidden = new HashSet<>();
	private final Set<PotionEffectType> effects = new HashSet<>();
	private World world = new World("world");
	private Inventory openInventory;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world);
	}

	/**
	 * Prints the title as a chat line with the player's name, unlike Bukkit, which shows it on
	 * screen.
	 */
	public void sendTitle(String title, String subtitle) {
		sendMessage("título: " + title + " / " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("som: " + sound);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		sendMessage("inventário aberto: " + inventory);
	}

	public void closeInventory() {
		openInventory = null;
		sendMessage("inventário fechado");
	}

	/**
	 * Prints a line for each newly hidden player; Bukkit sends the player no message.
	 */
	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player)) sendMessage("deixa de ver " + player.name);
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player)) sendMessage("volta a ver " + player.name);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	/**
	 * Keeps only the effect's type, so the effect never wears off, unlike Bukkit's timed effects.
	 */
	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect.getType());
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.contains(type);
	}

	/** The server's part, as the next two: a chat line; a command is preprocessed, then run. */
	public void chat(String line) {
		if (!line.startsWith("/")) {
			sendMessage("diz: " + line);
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, line);
		Bukkit.getPluginManager().callEvent(event);
		Bukkit.dispatchCommand(this, event.getMessage().substring(1));
	}

	public InventoryClickEvent click(int slot) {
		InventoryClickEvent event = new InventoryClickEvent(this, openInventory, slot);
		if (openInventory != null) Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	public void changeWorld(String worldName) {
		world = new World(worldName);
		Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
	}
}
