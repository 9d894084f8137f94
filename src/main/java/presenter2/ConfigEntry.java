/*
 * Wraps private fields that this class only reads, so a new entry reports a null name, alias,
 * label and value, and false for all four flags.
 */
package presenter2;

/**
 * The value of a ConfigOption, with its names and display flags.
 */
public class ConfigEntry {
    private String name;
    private String alias;
    private String label;
    private String value;
    private boolean flagSet;
    private boolean locked;
    /**
     * visible and hidden are separate fields, so both may read true, or both false, at once.
     */
    private boolean visible;
    private boolean hidden;

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isFlagSet() {
        return flagSet;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isHidden() {
        return hidden;
    }
}
