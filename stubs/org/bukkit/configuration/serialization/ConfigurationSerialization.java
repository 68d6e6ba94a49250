// Stand-in for the Bukkit API, which is not served here: the members the plugin calls. A registered class is read back through its public constructor that takes a single Map.
package org.bukkit.configuration.serialization;

import java.util.HashMap;
import java.util.Map;

public final class ConfigurationSerialization {
    private static final Map<Object, Class<? extends ConfigurationSerializable>> classes = new HashMap<>();

    public static void registerClass(Class<? extends ConfigurationSerializable> type) {
        classes.put(type.getName(), type);
    }

    public static ConfigurationSerializable deserializeObject(Map<String, ?> map) {
        Class<? extends ConfigurationSerializable> type = classes.get(map.get("=="));
        if (type == null) throw new IllegalArgumentException("No class registered as " + map.get("=="));
        try {
            return type.getConstructor(Map.class).newInstance(map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize " + type.getName(), e);
        }
    }
}
