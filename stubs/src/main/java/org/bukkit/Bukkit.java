// Stand-in for the game server: loads the plug-in, keeps the online players and runs typed commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static final List<Player> players = new ArrayList<Player>();
    private static JavaPlugin plugin;

    /**
     * Exact names only, ignoring case; Bukkit's getPlayer also matches a name prefix.
     */
    public static Player getPlayer(String name) {
        for (Player player : players) if (player.getName().equalsIgnoreCase(name)) return player;
        return null;
    }

    /**
     * Returns the live mutable list; Bukkit's collection is unmodifiable.
     */
    public static List<Player> getOnlinePlayers() {
        return players;
    }

    /**
     * Accepts any size and ignores owner; Bukkit requires a multiple of nine and keeps the holder.
     */
    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static Inventory createInventory(Object owner, InventoryType type, String title) {
        return new Inventory(type.size, title);
    }

    public static JavaPlugin load(File dataFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = dataFolder;
        Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
        for (String name : commands.keySet()) plugin.commands.put(name, new Command(commands.get(name).get("usage")));
        plugin.onEnable();
        return plugin;
    }

    public static void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = plugin.getCommand(words[0].toLowerCase());
        if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.usage);
        }
    }

    public static void main(String[] args) throws Exception {
        load(new File("plugins/ProfilePlugin"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ", 2);
            if (words[0].equals("join")) players.add(new Player(words[1]));
            else if (words[0].equals("op")) getPlayer(words[1]).op = true;
            else dispatchCommand(words[0].equals("console") ? new CommandSender("console") : getPlayer(words[0]), words[1].substring(1));
        }
    }
}
