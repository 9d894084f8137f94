package presenter2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds the app's configuration in memory: the settings that SettingsFacade reads and writes.
 */
public class ConfigRegistry {
    private static final ConfigRegistry INSTANCE = new ConfigRegistry();

    private final ConfigSettings settings = new ConfigSettings();
    private final ConfigDeviceInfo deviceInfo = new ConfigDeviceInfo();
    private final Map<String, ConfigSection> sections = new HashMap<>();
    private PlayerConfig2 playerConfig;

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }

    public ConfigSettings getSettings() {
        return settings;
    }

    /**
     * The names of the settings that have been set.
     */
    public Set<String> getKeys() {
        return settings.keys();
    }

    /**
     * Reads the device info from the system again.
     */
    public void refresh() {
        deviceInfo.refresh();
    }

    public ConfigDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * The player's configuration, or null while none is kept.
     */
    public PlayerConfig2 getPlayerConfig() {
        return playerConfig;
    }

    /**
     * The section of that key, or null when there is none.
     */
    public ConfigSection findSection(String key) {
        return sections.get(key);
    }
}
