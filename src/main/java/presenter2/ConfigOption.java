/*
 * Offers getters over private fields that this class never assigns, so a new option reads null
 * texts and address parts, 0 for priority and maxCount, and false for readable and writable.
 */
package presenter2;

/**
 * One option of a ConfigSection: its texts, address parts, limits and access flags, and the entry
 * that holds its value.
 */
public class ConfigOption {
    private String title;
    private String summary;
    private String host;
    private String path;
    private String url;
    private String description;
    private int priority;
    private int maxCount;
    /**
     * Only enabled has a starting value, so an option reads as enabled until that field is
     * changed.
     */
    private boolean enabled = true;
    private boolean readable;
    private boolean writable;
    private ConfigEntry entry;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public int getPriority() {
        return priority;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReadable() {
        return readable;
    }

    public boolean isWritable() {
        return writable;
    }

    /**
     * Null on a new option, since entry has no starting value; check it before reading its fields.
     */
    public ConfigEntry getEntry() {
        return entry;
    }
}
