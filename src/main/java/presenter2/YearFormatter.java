package presenter2;

import java.text.DecimalFormat;

/**
 * Formats values as whole years, e.g. 2018年.
 */
public class YearFormatter extends ValueFormatter {

    public DecimalFormat format;

    private boolean enabled;

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero, so 2018.9 shows as 2018年.
        return (int) value + "年";
    }

}
