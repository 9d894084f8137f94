/*
 * Maps an axis value to the label at that whole-number index, and returns an empty string for
 * anything else.
 */
package presenter2;

import java.util.Collection;

/**
 * This formatter is used for passing an array of x-axis labels, on whole x steps.
 */
public class IndexAxisFormatter extends ValueFormatter {

    private String[] values = new String[]{};
    private int valueCount = 0;

    public IndexAxisFormatter() {
    }

    public IndexAxisFormatter(Collection<String> values) {
        if (values != null)
            setValues(values.toArray(new String[values.size()]));
    }

    public IndexAxisFormatter(String[] values) {
        if (values != null)
            setValues(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);

        // A value counts only when rounding and truncation agree and the index is in range: 1.4
        // gives values[1], 1.6 gives an empty string, and 5.0 with four labels gives an empty
        // string.
        if (index < 0 || index >= valueCount || index != (int) value)
            return "";

        return values[index];
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {

        if (values == null) {
            values = new String[]{};
        }
        this.values = values;
        this.valueCount = values.length;
    }
}
