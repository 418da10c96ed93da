// Stand-in for the Bukkit API's inventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public String toString() {
        List<String> slots = new ArrayList<String>();
        for (int i = 0; i < items.length; i++) if (items[i] != null) slots.add(i + "=" + items[i]);
        return "\"" + title + "\" " + slots;
    }
}
