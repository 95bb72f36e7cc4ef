package com.lorsalia.off;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import org.bukkit.plugin.java.JavaPlugin;

import standin.UpdateSite;

/** Loads the plug-in through the stand-in server and keeps what it prints. */
final class StandIn {

	/**
	 * printed() returns and clears this, so each check sees only output since its last call.
	 */
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	/** The update site answers siteVersion, unless null; edits are pairs of texts to replace in config.yml. */
	static Main start(String siteVersion, String... edits) throws Exception {
		// Without a version the property stays as set before, by an earlier start or not at all.
		if (siteVersion != null) {
			// Port 0 picks any free port.
			int port = UpdateSite.start(0, Collections.singletonMap("93860", siteVersion)).getAddress().getPort();
			System.setProperty("off.updateSite", "http://127.0.0.1:" + port);
		}
		String config = new String(Files.readAllBytes(Paths.get(StandIn.class.getResource("/config.yml").toURI())), StandardCharsets.UTF_8);
		for (int i = 0; i < edits.length; i += 2) {
			// Replaces every match as plain text; an odd count of edits throws.
			config = config.replace(edits[i], edits[i + 1]);
		}
		Path file = Paths.get("plugins/OcultarJogadores/config.yml");
		Files.createDirectories(file.getParent());
		Files.write(file, config.getBytes(StandardCharsets.UTF_8));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		return (Main) JavaPlugin.load();
	}

	static String printed() {
		String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		printed.reset();
		return text;
	}
}
