/*
 * Mutable holder of two strings; neither field is checked for null.
 */
package presenter2;

public class StringPair {

    public String first;

    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
