// Stand-in for the Bukkit API, which is not served here: the members the plugin calls.
package org.bukkit.configuration.serialization;

public interface ConfigurationSerializable {
    java.util.Map<String, Object> serialize();
}
