// Stand-in for the Bukkit API's inventory types.
package org.bukkit.event.inventory;

public enum InventoryType {
    BREWING(5);

    public final int size;

    InventoryType(int size) {
        this.size = size;
    }
}
