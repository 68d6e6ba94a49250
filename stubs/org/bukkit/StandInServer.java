// Stand-in server, as no Bukkit server is to be had here: loads the plugin from plugin.yml as a server does, runs the
// lines of standard input (see README.md) and prints all that a sender is sent as "[NAME] message".
package org.bukkit;

import static java.lang.Double.parseDouble;
import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer {
    public static StandInServer current;
    public final PluginDescriptionFile description;
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final JavaPlugin plugin;
    final Map<String, World> worlds = new HashMap<>();
    final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { out.println("[console] " + message); }
        // The console passes every permission check here; in Bukkit it is an operator, so a
        // permission whose default is false stays denied to it.
        public boolean hasPermission(String permission) { return true; }
    };
    private final PrintStream out;
    private final Map<String, Map<String, Object>> permissions;

    @SuppressWarnings("unchecked")
    public StandInServer(PrintStream out) throws ReflectiveOperationException {
        current = this;
        this.out = out;
        Map<String, Object> yml = new org.yaml.snakeyaml.Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        description = new PluginDescriptionFile(yml);
        permissions = (Map<String, Map<String, Object>>) yml.get("permissions");
        description.getCommands().forEach((name, entry) -> commands.put(name.toLowerCase(), new PluginCommand(entry)));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.onLoad();
        plugin.onEnable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        StandInServer server = new StandInServer(new PrintStream(System.out, true, UTF_8));
        new BufferedReader(new InputStreamReader(System.in, UTF_8)).lines().forEach(server::handle);
        server.plugin.onDisable();
    }

    /** What goes wrong is printed, as a server reports a failing command and goes on. */
    public void handle(String line) {
        boolean tab = line.startsWith("tab ");
        String[] words = line.substring(tab ? 4 : 0).split(" ", tab ? -1 : 0);
        try {
            switch (words[0]) {
                case "join" -> players.put(words[1].toLowerCase(), new StandInPlayer(words[1]));
                case "op" -> players.get(words[1].toLowerCase()).op = true;
                case "move" -> players.get(words[1].toLowerCase()).location = new Location(world(words[2]),
                        parseDouble(words[3]), parseDouble(words[4]), parseDouble(words[5]), 0, 0);
                default -> {
                    CommandSender sender = words[0].equals("console") ? console : players.get(words[0].toLowerCase());
                    String label = words[1].substring(1);
                    PluginCommand command = commands.get(label.toLowerCase());
                    String[] args = Arrays.copyOfRange(words, 2, words.length);
                    if (tab) {
                        out.println(command.getTabCompleter().onTabComplete(sender, command, label, args));
                    } else if (!command.getExecutor().onCommand(sender, command, label, args)) {
                        sender.sendMessage(command.getUsage().replace("<command>", label));
                    }
                }
            }
        } catch (Exception e) {
            out.println("[server] " + line + ": " + e);
        }
    }

    /** A new world name makes the world. */
    private World world(String name) {
        return worlds.computeIfAbsent(name, key -> () -> key);
    }

    public class StandInPlayer implements org.bukkit.entity.Player {
        private final String name;
        private Location location = new Location(world("world"), 0, 64, 0, 0, 0);
        private boolean op;

        public StandInPlayer(String name) { this.name = name; }

        public String getName() { return name; }
        public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes(UTF_8)); }
        public boolean hasPlayedBefore() { return players.containsValue(this); }
        public Location getLocation() { return location; }
        public void sendMessage(String message) { out.println("[" + name + "] " + message); }

        /**
         * Always succeeds here, while Bukkit's teleport returns false when, for one, a plugin
         * cancels the teleport event.
         */
        public boolean teleport(Location to) {
            location = to;
            out.println("[" + name + "] teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
            return true;
        }

        /** When op, or when plugin.yml gives the permission default true. */
        public boolean hasPermission(String permission) {
            // An op passes every check here, even where plugin.yml sets default false, which
            // Bukkit denies ops. A default of not op grants nothing here, though Bukkit grants it
            // to non-ops.
            return op || Boolean.TRUE.equals(permissions.getOrDefault(permission, Map.of()).get("default"));
        }
    }
}
