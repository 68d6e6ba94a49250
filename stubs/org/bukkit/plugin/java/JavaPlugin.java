// Stand-in for the Bukkit API, which is not served here: the members the plugin calls. Answered by the stand-in server that loads the plugin.
package org.bukkit.plugin.java;

import static org.bukkit.StandInServer.current;

public abstract class JavaPlugin {
    public void onLoad() {}
    public void onEnable() {}
    public void onDisable() {}

    public org.bukkit.command.PluginCommand getCommand(String name) { return current.commands.get(name.toLowerCase()); }
    public org.bukkit.plugin.PluginDescriptionFile getDescription() { return current.description; }
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(current.plugin); }
}
