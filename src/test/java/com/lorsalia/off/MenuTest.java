/*
 * Exercises the menu that /desativar opens, with config edits turning chat messages and Usar off
 * and an update site answering 1.0. Slot 13 holds an INK_SACK whose data value, 8 or 10, shows the
 * current state. Clicking it toggles the player, sends a title and a sound, and closes the
 * inventory.
 */
package com.lorsalia.off;

import static com.lorsalia.off.StandIn.printed;
import static org.bukkit.Bukkit.join;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

	private static Main main;
	private static String enabled;

	@BeforeClass
	public static void start() throws Exception {
		// The answer 1.0 must equal the plug-in's own version for the check to report no update.
		main = StandIn.start("1.0", "Chat: true", "Chat: false", "Usar: true", "Usar: false");
		// Keeps the enable-time output, because printed clears the buffer and later reads would
		// lose it.
		enabled = printed();
	}

	@Test
	public void sameVersionOnTheUpdateSiteGivesNoNotice() {
		assertTrue(enabled.contains("[console] §b[OcultarJogadores] §fNão há nenhuma atualização no momento."));
		join("staff", "lbminas.admin");
		// An up-to-date check sends nothing to a joining lbminas.admin holder.
		assertEquals("", printed());
	}

	@Test
	public void slot13TogglesWithTheTitleAndClosesTheMenu() {
		Player player = join("menu1", "lbdesativar.use"), other = join("menu2");
		player.chat("/desativar");
		assertTrue(printed().contains("[menu1] inventário aberto: §8Jogadores (27 espaços), 13: 1x INK_SACK:8"
				+ " §cDesativar jogadores [§7Clique para esconder os jogadores.]"));
		// Cancelling the click keeps the item from being taken out of the menu, and the toggle
		// still runs.
		assertTrue(player.click(13).isCancelled());
		assertFalse(player.canSee(other));
		assertTrue(printed().contains("[menu1] título: §b§lJOGADORES / §fVocê §cdesativou §fos jogadores.\n[menu1] som: NOTE_PLING\n[menu1] inventário fechado"));
		player.chat("/desativar");
		assertTrue(printed().contains("13: 1x INK_SACK:10 §aAtivar jogadores"));
		player.click(13);
		assertTrue(player.canSee(other));
		assertTrue(printed().contains("[menu1] título: §b§lJOGADORES / §fVocê §aativou §fos jogadores."));
	}

	@Test
	public void aClickInAnotherInventoryIsLeftAlone() {
		Player player = join("click1", "lbdesativar.use");
		// A chest titled Baú holds the same item in slot 13, so the menu can only be told apart by
		// its inventory, not by the item.
		Inventory chest = Bukkit.createInventory(null, 27, "Baú");
		chest.setItem(13, new ItemStack(Material.INK_SACK, 1, (short) 8));
		player.openInventory(chest);
		assertFalse(player.click(13).isCancelled() || main.getPlayersOff().contains("click1"));
	}

	@Test
	public void aBlockedWorldDropsTheEntryWithoutManterOff() {
		Player player = join("world1", "lbdesativar.use"), other = join("world2");
		player.chat("/desativar");
		player.click(13);
		// Without ManterOff, entering the blocked world drops the entry, so returning to survival
		// does not hide the others again.
		player.changeWorld("lobby");
		player.changeWorld("survival");
		assertTrue(player.canSee(other));
		assertFalse(main.getPlayersOff().contains("world1"));
	}
}
