// Stand-in for the Bukkit API's chat colours.
package org.bukkit;

public enum ChatColor {
    GRAY('7'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            // Unlike Bukkit, leaves the code letter's case as written.
            if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) chars[i] = '§';
        }
        return new String(chars);
    }
}
