/*
 * Builds one item stack: the constructor creates it and takes its meta, the chained setters edit
 * that meta, and build stores the meta on the stack and returns that same stack.
 */
package com.lorsalia.off.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private final ItemStack item;
	private final ItemMeta meta;

	public ItemBuilder(Material material, int amount, int data) {
		// The data value is narrowed to a short damage value.
		item = new ItemStack(material, amount, (short) data);
		meta = item.getItemMeta();
	}

	public ItemBuilder setName(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemBuilder setLore(List<String> lore) {
		meta.setLore(lore);
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
