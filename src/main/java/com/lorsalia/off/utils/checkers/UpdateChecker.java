/*
 * Checks once, in the constructor, whether the plug-in's own version equals the text the update
 * site returns for a resource id. The getters only read what that check stored, and
 * messageOutOfDated sends it to a sender as four messages. An IOException, such as a 5-second
 * connect or read timeout, leaves the result UNAVAILABLE. The request runs on the calling thread.
 */
package com.lorsalia.off.utils.checkers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the update site (system property off.updateSite, SpigotMC by default) for a resource's newest version.
 */
public class UpdateChecker {

	public enum UpdateCheckerResult {
		OUT_DATED, UP_TO_DATE, UNAVAILABLE
	}

	private final JavaPlugin plugin;
	private final int resourceId;
	private String lastVersion;
	private UpdateCheckerResult updateCheckerResult = UpdateCheckerResult.UNAVAILABLE;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
		String site = System.getProperty("off.updateSite", "https://api.spigotmc.org");
		try {
			URLConnection connection = new URL(site + "/legacy/update.php?resource=" + resourceId).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
				// Only the first line counts, and an empty body gives null, which keeps
				// UNAVAILABLE; an HTTP error such as 404 makes getInputStream throw instead.
				lastVersion = reader.readLine();
			}
		} catch (IOException e) {
			return;
		}
		if (lastVersion != null) {
			// This is plain text equality: site 1.0 against local 1.0 gives UP_TO_DATE, but 1.0.1,
			// 0.9 or " 1.0" all give OUT_DATED, even when the site's version is older.
			updateCheckerResult = lastVersion.equals(plugin.getDescription().getVersion())
					? UpdateCheckerResult.UP_TO_DATE : UpdateCheckerResult.OUT_DATED;
		}
	}

	public UpdateCheckerResult getUpdateCheckerResult() {
		return updateCheckerResult;
	}

	public String getLastVersion() {
		return lastVersion;
	}

	public String getResourceURL() {
		return "https://www.spigotmc.org/resources/" + resourceId + "/";
	}

	public void messageOutOfDated(CommandSender sender) {
		sender.sendMessage("§b[DemoStore] §fO plugin §b" + plugin.getDescription().getName() + " §festá desatualizado.");
		sender.sendMessage("§b[DemoStore] §fVersão Utilizada: §b" + plugin.getDescription().getVersion());
		sender.sendMessage("§b[DemoStore] §fVersão Atual: §b" + lastVersion);
		sender.sendMessage("§b[DemoStore] §fBaixe a nova versão em: §b" + getResourceURL());
	}
}
