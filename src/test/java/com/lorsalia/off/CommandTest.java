/*
 * Exercises /desativar and its aliases against a plug-in loaded once for the class, with
 * config.yml set so the command toggles directly instead of opening the menu. Bukkit.join keeps
 * every player online across tests, so each test uses fresh names. Each test reads the console
 * through printed, which also clears it.
 */
package com.lorsalia.off;

import static com.lorsalia.off.StandIn.printed;
import static org.bukkit.Bukkit.join;
import static org.bukkit.potion.PotionEffectType.INVISIBILITY;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class CommandTest {

	private static Main main;

	@BeforeClass
	public static void start() throws Exception {
		// With null no update site is started; the text pairs turn the menu off and invisibility
		// on in config.yml.
		main = StandIn.start(null, "Menu: true", "Menu: false", "Invisibilidade: false", "Invisibilidade: true");
	}

	@Test
	public void desativarHidesTheOthersThenShowsThem() {
		Player player = join("player1", "lbdesativar.use"), other = join("player2");
		Player admin = join("admin", "lbdesativar.admin");
		player.chat("/desativar");
		// The holder of lbdesativar.admin stays visible while player2 is hidden, and the player
		// also gains invisibility.
		assertTrue(!player.canSee(other) && player.canSee(admin) && player.hasPotionEffect(INVISIBILITY));
		assertTrue(printed().contains("[player1] §cVocê desativou os jogadores."));
		player.chat("/desativar");
		assertTrue(player.canSee(other) && !player.hasPotionEffect(INVISIBILITY));
		assertTrue(printed().contains("[player1] §aVocê ativou os jogadores."));
	}

	@Test
	public void refusedWithoutPermissionInABlockedWorldAndForTheConsole() {
		Player guest = join("guest"), inLobby = join("inLobby", "lbdesativar.use"), other = join("other");
		guest.chat("/desativar");
		inLobby.changeWorld("lobby");
		inLobby.chat("/desativar");
		// The console's reply is not asserted; the checks below only require that nobody was
		// hidden or recorded.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "desativar");
		String shown = printed();
		assertTrue(shown.contains("[guest] §cVocê não tem permissão para executar este comando."));
		assertTrue(shown.contains("[inLobby] §cVocê não pode desativar os jogadores neste mundo."));
		assertTrue(guest.canSee(other) && inLobby.canSee(other));
		// getPlayersOff holds names, so membership is checked with the player's name string.
		assertFalse(main.getPlayersOff().contains("guest") || main.getPlayersOff().contains("inLobby"));
	}

	@Test
	public void offAndEsconderRunDesativarOnlyWithoutArguments() {
		Player player = join("alias1", "lbdesativar.use"), other = join("alias2");
		player.chat("/off");
		assertFalse(player.canSee(other));
		player.chat("/esconder");
		// /esconder toggles back to visible, and "/off x" carries an argument and is not treated
		// as /desativar, so the player stays visible.
		player.chat("/off x");
		assertTrue(player.canSee(other));
	}

	@Test
	public void manterOffShowsTheOthersInABlockedWorldAndHidesThemAgainOutside() {
		Player player = join("world1", "lbdesativar.use"), other = join("world2");
		player.chat("/desativar");
		// Entering lobby shows the others again but keeps the name in getPlayersOff, which is what
		// lets the return hide them again.
		player.changeWorld("lobby");
		assertTrue(player.canSee(other) && main.getPlayersOff().contains("world1"));
		// Drains the console so the next check sees only what the move back to survival printed.
		printed();
		player.changeWorld("survival");
		assertFalse(player.canSee(other));
		assertTrue(printed().contains("[world1] §cOs jogadores continuam desativados."));
	}
}
