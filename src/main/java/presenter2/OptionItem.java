/*
 * Pairs a text label with a public, mutable enabled flag.
 */
package presenter2;

public class OptionItem {


    public boolean enabled;

    public String label;

    public OptionItem(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }
}
