package presenter2;

import com.ralvadex.chart.library.data.BarEntry;

import java.text.DecimalFormat;

/**
 * This formatter is used to format float by adding Thousands separator and a Suffix
 */
public class DecimalBarFormatter extends ValueFormatter {
    private DecimalFormat format ;
    private String suffix;
    private boolean stacked;

    public DecimalBarFormatter(boolean stacked, String suffix, int decimaldigit) {
        this.stacked = stacked;
        this.suffix = suffix;
        // A digit count of 2 builds ".00", so 1234.5 gives "1,234.50". A count of zero or less
        // adds no decimal part.
        StringBuffer decimalPoint = new StringBuffer();
        for (int i = 0; i < decimaldigit; i++) {
            if (i == 0)
                decimalPoint.append(".");
            decimalPoint.append("0");
        }
        format = new DecimalFormat("###,###,###,##0" + decimalPoint.toString());
    }

    @Override
    public String getBarLabel(float value, BarEntry barEntry) {
        // When not in stacked mode, only the segment whose value equals the last stack value is
        // labeled, and it shows the whole bar's y. Other segments stay blank. Entries without
        // stack values fall through to the plain label.
        if (!stacked) {
            float[] vals = barEntry.getYVals();
            if (vals != null) {
                // find out if we are on top of the stack
                if (vals[vals.length - 1] == value) {
                    return format.format(barEntry.getY()) + suffix;
                } else {
                    return "";
                }
            }
        }
        return format.format(value) + suffix;
    }
}
