/*
 * Maps a section key and an option key to the ConfigEntry attached to that option in the
 * ConfigRegistry singleton and returns one of its fields. The lookup goes from section to option
 * to the option's entry, and a miss at any stage makes string accessors return "" and boolean ones
 * false. isReadable and isWritable stop at the option and read it directly, so they can return
 * true even for an option that has no entry.
 */
package presenter2;

/**
 * Static accessors for entry values held by {@link ConfigRegistry}.
 */
public abstract class ConfigLookup {

    public static String getName(String section, String key) {
        ConfigEntry entry = findEntry(section, key);
        return entry != null ? entry.getName() : "";
    }

    public static String getAlias(String section, String key) {
        ConfigEntry entry = findEntry(section, key);
        return entry != null ? entry.getAlias() : "";
    }

    public static String getLabel(String section, String key) {
        ConfigEntry entry = findEntry(section, key);
        return entry != null ? entry.getLabel() : "";
    }

    public static String getValue(String section, String key) {
        ConfigEntry entry = findEntry(section, key);
        return entry != null ? entry.getValue() : "";
    }

    /**
     * Repeats findEntry's section and option steps by hand because the readable and writable flags
     * are read from ConfigOption, not from its ConfigEntry.
     */
    public static boolean isReadable(String section, String key) {
        ConfigSection s = ConfigRegistry.getInstance().findSection(section);
        if (s != null) {
            ConfigOption o = s.findOption(key);
            if (o != null) {
                return o.isReadable();
            }
        }
        return false;
    }

    public static boolean isWritable(String section, String key) {
        ConfigSection s = ConfigRegistry.getInstance().findSection(section);
        if (s != null) {
            ConfigOption o = s.findOption(key);
            if (o != null) {
                return o.isWritable();
            }
        }
        return false;
    }

    /**
     * The short-circuit && keeps entry.isFlagSet() from running on a null entry; isLocked,
     * isVisible and isHidden follow the same pattern.
     */
    public static boolean isFlagSet(String section, String key) {
        ConfigEntry entry = findEntry(section, key);
        return (entry != null && entry.isFlagSet());
    }

    public static boolean isLocked(String section, String key) {
        ConfigEntry entry = findEntry(section, key);
        return (entry != null && entry.isLocked());
    }

    public static boolean isVisible(String section, String key) {
        ConfigEntry entry = findEntry(section, key);
        return (entry != null && entry.isVisible());
    }

    /**
     * isVisible and isHidden read separate entry fields, and for a missing entry both return
     * false, so one is not simply the negation of the other.
     */
    public static boolean isHidden(String section, String key) {
        ConfigEntry entry = findEntry(section, key);
        return (entry != null && entry.isHidden());
    }

    /**
     * Goes one step further than ConfigItemLookup.findEntry, to the option's entry, so a found
     * option still yields null here if its getEntry returns null.
     */
    private static ConfigEntry findEntry(String sectionKey, String entryKey) {
        ConfigSection section = ConfigRegistry.getInstance().findSection(sectionKey);
        if (section != null) {
            ConfigOption option = section.findOption(entryKey);
            if (option != null) {
                return option.getEntry();
            }
        }
        return null;
    }

}
