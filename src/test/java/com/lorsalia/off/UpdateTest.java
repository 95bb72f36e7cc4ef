/*
 * Loads the plug-in against an update site that answers 9.9 for resource 93860. It checks that the
 * out-of-date notice reaches the console at start and is repeated to a joining lbminas.admin
 * holder, while a player without that permission gets nothing.
 */
package com.lorsalia.off;

import static com.lorsalia.off.StandIn.printed;
import static org.bukkit.Bukkit.join;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UpdateTest {

	@Test
	public void newerVersionIsShownAtStartAndToJoiningAdminsOnly() throws Exception {
		StandIn.start("9.9");
		assertTrue(printed().contains("[console] §b[DemoStore] §fVersão Atual: §b9.9"));
		join("staff", "lbminas.admin");
		String shown = printed();
		assertTrue(shown.contains("[staff] §b[DemoStore] §fVersão Atual: §b9.9"));
		assertTrue(shown.contains("[staff] §bhttps://www.spigotmc.org/resources/93860/"));
		join("member");
		assertEquals("", printed());
	}
}
