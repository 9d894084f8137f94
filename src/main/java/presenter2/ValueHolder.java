/*
 * Mutable wrapper around one String that accessors can read and replace.
 */
package presenter2;

public class ValueHolder {
    private String text;

    public ValueHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
