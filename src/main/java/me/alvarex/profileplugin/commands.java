/*
 * Handles two player commands. The first is "profile", which opens a chest GUI built from the
 * config for a named online player, with PlaceholderAPI placeholders resolved against that target.
 * The second is "profile-settings", which opens a brewing-stand menu of admin buttons for senders
 * with profilepro.op. Every message, title, slot count, material and position is read from the
 * plugin config on each call, through the main instance given to the constructor. Console senders
 * are refused, and senders without the permission whose command was not handled get a
 * no-permission message.
 */
package me.alvarex.profileplugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class commands implements CommandExecutor {
    /**
     * Config is read through this reference at command time rather than cached, so values loaded
     * by a config reload are used by the next command.
     */
    main plugin;
    public commands(main passPlugin){
        plugin = passPlugin;
    }
    /**
     * Dispatches on the alias actually typed (label), not the registered command name, so each
     * alias must match one of the two strings exactly, ignoring case.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            if (label.equalsIgnoreCase("profile")) {
                //Player Check
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("specify-player-message")));
                    return true;
                } else {
                    // Bukkit.getPlayer looks up only online players by name, so offline targets
                    // land in the not-found message.
                    if (Bukkit.getPlayer(args[0])== null){
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("player-not-found-message")));
                        return true;
                    }
                    Player player = Bukkit.getPlayer(args[0]);
                    String msg = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("showing-inventory-message"));
                    msg = msg.replace("%target%",player.getName());
                    String titlename = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("title-name"));
                    // Placeholders are resolved for the target, not the viewer. The custom
                    // %target% token is swapped for the target's name only afterwards.
                    String placeholderapi = PlaceholderAPI.setPlaceholders(player,titlename);
                    placeholderapi = placeholderapi.replace("%target%",player.getName());

                    Player senderPlayer = (Player) sender;
                    // Viewing your own profile is rejected, after the strings above have already
                    // been built.
                    if (Bukkit.getPlayer(args[0]).equals(senderPlayer)) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("not-yourself-message")));
                        return true;
                    }
                    if (Bukkit.getOnlinePlayers().contains(Bukkit.getPlayer(args[0]))) {
                        sender.sendMessage(msg);
                        int slots = (plugin.getConfig().getInt("slots"));
                        // Bukkit requires a chest size that is a multiple of 9, up to 54. The "§7"
                        // prefix makes the title gray unless the configured title sets its own
                        // color.
                        Inventory profile = Bukkit.createInventory(null, slots, "§7"+placeholderapi);
                        // Each direct child key under GUI describes one item with lore,
                        // display-name, position and material. Nested keys are not walked because
                        // getKeys is called with false.
                        for (String GUIMenu : plugin.getConfig().getConfigurationSection("GUI").getKeys(false)) {
                            List<String> lore = plugin.getConfig().getStringList("GUI." + GUIMenu + ".lore");
                            List<String> LoreColor = new ArrayList<String>();
                            // Color codes are translated before placeholders are filled in, so &
                            // codes inside placeholder output are left as plain text.
                            for (String lorepainter : lore) LoreColor.add(ChatColor.translateAlternateColorCodes('&', lorepainter));
                            List<String> papi = PlaceholderAPI.setPlaceholders(player,LoreColor);

                            String displayname = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GUI." + GUIMenu + ".display-name"));
                            String displaypapi = PlaceholderAPI.setPlaceholders(player, displayname);
                            displaypapi = displaypapi.replace("%target%",player.getName());


                            // Positions in the config are 1-based. For example, position 1 gives
                            // slot 0, and position 27 gives slot 26, the last slot of a 27-slot
                            // chest.
                            int slot = plugin.getConfig().getInt("GUI." + GUIMenu + ".position")-1;
                            // Material.getMaterial expects the exact enum name, for example
                            // "DIAMOND_SWORD".
                            ItemStack item = new ItemStack(Material.getMaterial(plugin.getConfig()
                                    .getString("GUI." + GUIMenu + ".material")));
                            ItemMeta itemM = item.getItemMeta();
                            itemM.setDisplayName(displaypapi);
                            itemM.setLore(papi);
                            item.setItemMeta(itemM);
                            profile.setItem(slot, item);
                        }

                        // When SKULL.toggle is absent, the skull is shown because the default is
                        // true.
                        if (plugin.getConfig().getBoolean("SKULL.toggle",true)){
                            // Damage value 3 selects the player-head variant of the legacy
                            // SKULL_ITEM material.
                            ItemStack skull = new ItemStack(Material.SKULL_ITEM,1, (short) 3);
                            SkullMeta meta = (SkullMeta) skull.getItemMeta();
                            // The skin owner is the name as typed in the command, not the resolved
                            // player's exact name.
                            meta.setOwner(args[0]);
                            String skullname = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("SKULL.display-name"));
                            String skullpapi = PlaceholderAPI.setPlaceholders(player,skullname);
                            skullpapi = skullpapi.replace("%target%",player.getName());
                            meta.setDisplayName(skullpapi);
                            List<String> lore = plugin.getConfig().getStringList("SKULL.lore");
                            List<String> LoreColor = new ArrayList<String>();
                            for (String lorepainter : lore) LoreColor.add(ChatColor.translateAlternateColorCodes('&', lorepainter));
                            List<String> papi = PlaceholderAPI.setPlaceholders(player,LoreColor);
                            meta.setLore(papi);
                            skull.setItemMeta(meta);
                            // The skull is placed after all GUI items, so it replaces any item
                            // configured at the same 1-based position.
                            int position = (plugin.getConfig().getInt("SKULL.position")) -1;
                            profile.setItem(position,skull);
                            senderPlayer.openInventory(profile);
                            return true;
                        }
                        senderPlayer.openInventory(profile);
                        return true;
                    }

                }

            }


            // Senders without profilepro.op skip this block and reach the permission message
            // below.
            if (label.equalsIgnoreCase("profile-settings") && sender.hasPermission("profilepro.op")) {
                Player settingsPlayer = (Player) sender;
                sender.sendMessage(ChatColor.GREEN + "Settings menu opened.");
                // In a brewing inventory, slots 0 to 2 are the bottle slots and slot 3 is the
                // ingredient slot, which decides where the buttons below appear.
                Inventory settings = Bukkit.createInventory(null, InventoryType.BREWING, "§7"+ChatColor.GREEN+"Settings");
                ItemStack disable = new ItemStack(Material.REDSTONE);
                ItemMeta disableM = disable.getItemMeta();
                disableM.setDisplayName(ChatColor.RED + "§c§nDisable the plugin.");
                disableM.setLore(Arrays.asList("", ChatColor.GRAY + "Click here to disable the plugin."));
                disable.setItemMeta(disableM);

                ItemStack reload = new ItemStack(Material.TRAP_DOOR);
                ItemMeta reloadM = reload.getItemMeta();
                reloadM.setDisplayName("§a§nRefresh the config.");
                reloadM.setLore(Arrays.asList("", ChatColor.GRAY + "Click here to refresh the config."));
                reload.setItemMeta(reloadM);

                ItemStack reset = new ItemStack(Material.FEATHER);
                ItemMeta resetM = reload.getItemMeta();
                resetM.setDisplayName("§b§nReset the config");
                resetM.setLore(Arrays.asList("", ChatColor.GRAY + "Click here to reset the config."));
                reset.setItemMeta(resetM);

                // Reset goes in the ingredient slot, reload in the third bottle slot and disable
                // in the first bottle slot. The second bottle slot stays empty.
                settings.setItem(3,reset);
                settings.setItem(2,reload);
                settings.setItem(0, disable);
                settingsPlayer.openInventory(settings);

                return true;
            }
            if (!sender.hasPermission("profilepro.op")) {
                sender.sendMessage(ChatColor.RED+"You do not have permission to execute this command.");
                return true;
            }

        } else sender.sendMessage(ChatColor.RED + "You can not execute commands while you are in console.");
        // Reached for console senders and for permitted players whose label matched neither
        // branch. Returning false makes Bukkit show the command's usage text.
        return false;
    }

}
