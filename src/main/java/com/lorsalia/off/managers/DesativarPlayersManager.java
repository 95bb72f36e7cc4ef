/*
 * Switches a player's view of others on or off, optionally making that player invisible.
 */
package com.lorsalia.off.managers;

import com.lorsalia.off.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DesativarPlayersManager {

	private static Main main = Main.getPlugin(Main.class);
	
	/**
	 * When actived is true, p stops seeing players without "lbdesativar.admin". Otherwise p sees
	 * every online player again.
	 */
	public static void setOff(Player p, boolean actived) {
		if(actived){
			for(Player all : Bukkit.getOnlinePlayers()){
				if(!all.hasPermission("lbdesativar.admin")){
					p.hidePlayer(all);
				}
				if(main.getConfig().getBoolean("Settings.Invisibilidade")){
					// Integer.MAX_VALUE ticks keeps the effect in place until it is removed in the
					// else branch.
					p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 50));
				}
			}
		} else {
			p.removePotionEffect(PotionEffectType.INVISIBILITY);
			for(Player all : Bukkit.getOnlinePlayers()){
				p.showPlayer(all);
			}
		}
	}

}
