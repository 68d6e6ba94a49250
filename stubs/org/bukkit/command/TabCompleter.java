// Stand-in for the Bukkit API, which is not served here: the members the plugin calls.
package org.bukkit.command;

public interface TabCompleter {
    java.util.List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
