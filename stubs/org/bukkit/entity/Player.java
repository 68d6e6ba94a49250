// Stand-in for the Bukkit API, which is not served here: the members the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Player extends org.bukkit.OfflinePlayer, org.bukkit.command.CommandSender {
    Location getLocation();

    boolean teleport(Location location);
}
