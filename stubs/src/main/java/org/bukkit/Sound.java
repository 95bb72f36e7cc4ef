// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Sound {
	CLICK, LEVEL_UP, CREEPER_HISS, ORB_PICKUP, NOTE_PLING
}
