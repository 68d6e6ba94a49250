// Stand-in for the Bukkit API, which is not served here: the members the plugin calls. Read from the command's entry in plugin.yml.
package org.bukkit.command;

import java.util.Map;

public abstract class Command {
    private final Map<String, Object> entry;

    protected Command(Map<String, Object> entry) { this.entry = entry; }

    public String getPermission() { return (String) entry.get("permission"); }
    public String getPermissionMessage() { return (String) entry.get("permission-message"); }
    public String getUsage() { return (String) entry.get("usage"); }
}
