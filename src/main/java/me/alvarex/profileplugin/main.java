/*
 * On enable, writes the bundled config.yml into the data folder if it is absent, then routes both
 * profile commands to one shared commands executor.
 */
package me.alvarex.profileplugin;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
    @Override
    public void onEnable() {
        saveDefaultConfig();
        commands executor = new commands(this);
        getCommand("profile").setExecutor(executor);
        getCommand("profile-settings").setExecutor(executor);
    }
}
