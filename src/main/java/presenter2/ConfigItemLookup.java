/*
 * Resolves a section key and an option key through the ConfigRegistry singleton to a ConfigOption
 * and returns one of its fields, so callers never deal with a missing section or option
 * themselves. Each public accessor goes through findEntry, which yields null when either lookup
 * misses. On a miss, strings fall back to "", getPriority to 7, getMaxCount to 10 and isEnabled to
 * true.
 */
package presenter2;

/**
 * Static accessors for option values held by {@link ConfigRegistry}.
 */
public abstract class ConfigItemLookup {

    public static String getTitle(String section, String key) {
        ConfigOption entry = findEntry(section, key);
        return entry != null ? entry.getTitle() : "";
    }

    public static String getSummary(String section, String key) {
        ConfigOption entry = findEntry(section, key);
        return entry != null ? entry.getSummary() : "";
    }

    public static String getHost(String section, String key) {
        ConfigOption entry = findEntry(section, key);
        return entry != null ? entry.getHost() : "";
    }

    public static String getPath(String section, String key) {
        ConfigOption entry = findEntry(section, key);
        return entry != null ? entry.getPath() : "";
    }

    public static String getUrl(String section, String key) {
        ConfigOption entry = findEntry(section, key);
        return entry != null ? entry.getUrl() : "";
    }

    public static String getDescription(String section, String key) {
        ConfigOption entry = findEntry(section, key);
        return entry != null ? entry.getDescription() : "";
    }

    public static int getPriority(String section, String key) {
        ConfigOption entry = findEntry(section, key);
        if (entry != null) {
            return entry.getPriority();
        }
        // Fixed default used only when the section or option is missing; a stored priority,
        // whatever its value, is returned as it is.
        return 7;
    }

    public static int getMaxCount(String section, String key) {
        ConfigOption entry = findEntry(section, key);
        if (entry != null) {
            return entry.getMaxCount();
        }
        return 10;
    }

    /**
     * Null when the registry has no such section or the section has no such option; the registry
     * is fetched again on every call, so nothing is cached between lookups.
     */
    private static ConfigOption findEntry(String sectionKey, String entryKey) {
        ConfigSection section = ConfigRegistry.getInstance().findSection(sectionKey);
        if (section != null) {
            return section.findOption(entryKey);
        }
        return null;
    }

    public static boolean isEnabled(String section, String key) {
        ConfigOption entry = findEntry(section, key);
        // A missing option counts as enabled, unlike the boolean accessors in ConfigLookup, which
        // return false on a miss.
        return entry != null ? entry.isEnabled() : true;
    }
}
