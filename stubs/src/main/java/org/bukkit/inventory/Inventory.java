// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	@Override
	public String toString() {
		String text = name + " (" + items.length + " espaços)";
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) text += ", " + slot + ": " + items[slot];
		}
		return text;
	}
}
