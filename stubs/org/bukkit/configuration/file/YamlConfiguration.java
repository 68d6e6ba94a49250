// Stand-in for the Bukkit API, which is not served here: the members the plugin calls. SnakeYAML reads and writes the
// file; a ConfigurationSerializable is written as a map holding its class name under "==".
package org.bukkit.configuration.file;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.util.*;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> data = new LinkedHashMap<>();

    /** Empty for a missing file. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            if (file.exists()) configuration.load(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return configuration;
    }

    /** Throws FileNotFoundException for a missing file, else the file's content replaces this one's. */
    @SuppressWarnings("unchecked")
    public void load(File file) throws IOException {
        try (Reader reader = new FileReader(file, UTF_8)) {
            Object content = restore(new Yaml().load(reader));
            data = content == null ? new LinkedHashMap<>() : (Map<String, Object>) content;
        }
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file, UTF_8)) {
            new Yaml(options).dump(plain(data), writer);
        }
    }

    public Object get(String path) { return data.get(path); }
    public List<?> getList(String path) { return get(path) instanceof List<?> list ? list : null; }

    public void set(String path, Object value) {
        if (value == null) data.remove(path);
        else data.put(path, value);
    }

    private static Object plain(Object value) {
        if (value instanceof ConfigurationSerializable serializable) {
            Map<String, Object> map = new LinkedHashMap<>(Map.of("==", serializable.getClass().getName()));
            map.putAll(serializable.serialize());
            value = map;
        }
        if (value instanceof Map<?, ?> map) {
            Map<Object, Object> copy = new LinkedHashMap<>();
            map.forEach((key, entry) -> copy.put(key, plain(entry)));
            return copy;
        }
        return value instanceof List<?> list ? list.stream().map(YamlConfiguration::plain).toList() : value;
    }

    /** Innermost first, so that a class's Map constructor gets its nested objects already read back. */
    @SuppressWarnings("unchecked")
    private static Object restore(Object value) {
        if (value instanceof List) ((List<Object>) value).replaceAll(YamlConfiguration::restore);
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = (Map<String, Object>) value;
        map.replaceAll((key, entry) -> restore(entry));
        return map.containsKey("==") ? ConfigurationSerialization.deserializeObject(map) : map;
    }
}
