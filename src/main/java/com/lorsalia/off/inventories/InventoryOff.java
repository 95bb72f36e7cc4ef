/*
 * Builds the on/off menu shown to a player, a chest inventory whose slot 13 holds either the
 * "Ativado" or the "Desativado" item from the config. The title and row count are read once in the
 * constructor, while the item settings are read again on every menuOff call. Which item appears
 * depends on whether the player's name is in main.getPlayersOff().
 */
package com.lorsalia.off.inventories;

import com.lorsalia.off.Main;
import com.lorsalia.off.utils.ItemBuilder;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryOff {
	private Main main;
	private FileConfiguration config;
	private String name;
	private int size;
	
	public InventoryOff(Main main){
		this.main = main;
		this.config = main.getConfig();
		// Replacing '&' with '§' turns config colour codes into Minecraft formatting codes.
		this.name = config.getString("Menu.Nome").replace("&", "§");
		// Stored as rows, not slots.
		this.size = config.getInt("Menu.Tamanho");
	}
	
	public Inventory menuOff(Player p){
		// Rows become slots, so a value of 3 gives 27 slots, and slot 13 is the centre one.
		Inventory inv = Bukkit.createInventory(null, size * 9, name);		
		// Material.valueOf throws IllegalArgumentException when the config name matches no enum
		// constant.
		Material materialActived = Material.valueOf(config.getString("Menu.Itens.Ativado.Material"));
		int dataActived = config.getInt("Menu.Itens.Ativado.Data");
		String nameActived = config.getString("Menu.Itens.Ativado.Nome").replace("&", "§");
		List<String> loreActived = config.getStringList("Menu.Itens.Ativado.Lore");	
		loreActived = loreActived.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
		Material materialOff = Material.valueOf(config.getString("Menu.Itens.Desativado.Material"));
		int dataOff = config.getInt("Menu.Itens.Desativado.Data");
		String nameOff = config.getString("Menu.Itens.Desativado.Nome").replace("&", "§");
		List<String> loreOff = config.getStringList("Menu.Itens.Desativado.Lore");
		loreOff = loreOff.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
		// A name in the list means the "Ativado" item is shown.
		if(main.getPlayersOff().contains(p.getName())){
			inv.setItem(13, new ItemBuilder(materialActived, 1, dataActived).setName(nameActived).setLore(loreActived).build());
		} else {
			inv.setItem(13, new ItemBuilder(materialOff, 1, dataOff).setName(nameOff).setLore(loreOff).build());
		}
		return inv;
	}
}
