/*
 * Parses the stored text as a decimal int and falls back to 0.
 */
package presenter2;

public class IntParser {

    private final String numberText;


    public IntParser(String numberText) {
        this.numberText = numberText;
    }

    public int toInt() {
        try {
            return Integer.parseInt(numberText);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
