// Stand-in for the Bukkit API's item types: those the plug-in and its default config name.
package org.bukkit;

public enum Material {
    BOOK, DIAMOND_SWORD, FEATHER, REDSTONE, SKULL_ITEM, TRAP_DOOR;

    public static Material getMaterial(String name) {
        for (Material material : values()) if (material.name().equals(name)) return material;
        return null;
    }
}
