package presenter2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named group of options in ConfigRegistry, looked up by key.
 */
public class ConfigSection {
    private final Map<String, ConfigOption> options = new LinkedHashMap<>();

    public ConfigOption findOption(String key) {
        return options.get(key);
    }
}
