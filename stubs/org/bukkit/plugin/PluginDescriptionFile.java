// Stand-in for the Bukkit API, which is not served here: the members the plugin calls. Read from plugin.yml.
package org.bukkit.plugin;

import java.util.Map;

public final class PluginDescriptionFile {
    private final Map<String, Object> yml;

    public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }

    public String getName() { return (String) yml.get("name"); }
    public String getVersion() { return String.valueOf(yml.get("version")); }
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) yml.get("commands"); }
}
