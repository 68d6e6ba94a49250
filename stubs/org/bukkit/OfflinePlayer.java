// Stand-in for the Bukkit API, which is not served here: the members the plugin calls.
package org.bukkit;

public interface OfflinePlayer {
    String getName();

    java.util.UUID getUniqueId();

    boolean hasPlayedBefore();
}
