/*
 * Prints a message to the console prefixed with the type's name in brackets, such as [DEBUG].
 */
package com.lorsalia.off.utils.logtype;

import org.bukkit.Bukkit;

public enum LogType {

	DEBUG;

	public static void getLogger(LogType type, String message) {
		Bukkit.getConsoleSender().sendMessage("§8[" + type + "] §7" + message);
	}
}
