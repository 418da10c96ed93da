// Stand-in for PlaceholderAPI: fills %player_name% only.
package me.clip.placeholderapi;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
    public static String setPlaceholders(Player player, String text) {
        // Only %player_name% is filled here.
        return text.replace("%player_name%", player.getName());
    }

    public static List<String> setPlaceholders(Player player, List<String> text) {
        List<String> filled = new ArrayList<String>();
        for (String line : text) filled.add(setPlaceholders(player, line));
        return filled;
    }
}
