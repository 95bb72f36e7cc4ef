/*
 * Base for listeners: construction registers the subclass's handlers with Bukkit and logs it.
 */
package com.lorsalia.off.models;

import com.lorsalia.off.Main;
import com.lorsalia.off.utils.logtype.LogType;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public class LBEvents implements Listener {

	protected final Main main;
	
	public LBEvents(Main main) {
		this.main = main;
		Bukkit.getPluginManager().registerEvents(this, main);
		LogType.getLogger(LogType.DEBUG, this.getClass().getSimpleName() + " carregado com sucesso");
	}
}
