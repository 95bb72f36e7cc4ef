/*
 * Base for commands: the constructor binds the subclass as executor of the named plugin command.
 */
package com.lorsalia.off.models;

import com.lorsalia.off.Main;
import com.lorsalia.off.utils.logtype.LogType;

import org.bukkit.command.CommandExecutor;

public abstract class LBCommand implements CommandExecutor {

	protected final Main main;
	
	public LBCommand(Main main, String command) {
		this.main = main;
		// Command names missing from the plugin descriptor make getCommand return null.
		main.getCommand(command).setExecutor(this);
		LogType.getLogger(LogType.DEBUG, this.getClass().getSimpleName() + " carregado com sucesso");
	}
}
