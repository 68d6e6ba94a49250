// Stand-in for the Bukkit API, which is not served here: the members the plugin calls. Answered by the stand-in server.
package org.bukkit;

import static org.bukkit.StandInServer.current;

public final class Bukkit {
    public static World getWorld(String name) { return current.worlds.get(name); }
    public static org.bukkit.command.CommandSender getConsoleSender() { return current.console; }
    public static OfflinePlayer[] getOfflinePlayers() { return current.players.values().toArray(new OfflinePlayer[0]); }

    /** The player who joined under that name, else one who has never played here. */
    public static OfflinePlayer getOfflinePlayer(String name) {
        OfflinePlayer player = current.players.get(name.toLowerCase());
        return player != null ? player : current.new StandInPlayer(name);
    }

    public static void broadcastMessage(String message) { broadcast(message, null); }

    /** To the online players holding the permission; to all of them when it is null. */
    public static void broadcast(String message, String permission) {
        current.players.values().stream().filter(p -> permission == null || p.hasPermission(permission)).forEach(p -> p.sendMessage(message));
    }
}
