package presenter2;

import java.text.DecimalFormat;

/**
 * This formatter converts values into a grouped percentage String, e.g. 15945 into '15,945 %'.
 **/
public class GroupedPercentFormatter extends ValueFormatter {

    public DecimalFormat format = new DecimalFormat("###,###,##0");

    private boolean spaceBeforePercent = true;

    /**
     * Constructor.
     */
    public GroupedPercentFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        // The value is not multiplied by 100, and whole-number rounding applies: 15945.6 gives
        // "15,946 %".
        return format.format(value) + (spaceBeforePercent ? " %" : "%");
    }
}
