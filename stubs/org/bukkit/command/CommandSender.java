// Stand-in for the Bukkit API, which is not served here: the members the plugin calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String permission);
}
