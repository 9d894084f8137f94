package presenter2;

import android.content.res.Resources;
import android.view.View;

/**
 * Sizes and redraws of the charts.
 */
public class DimenUtil {

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Redraws the view on the next animation frame.
     */
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    /**
     * The number with digitCount decimals, grouped by thousands when separateThousands is true:
     * 1234.5f, 0, true gives "1,235".
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) {
            pattern.append('.');
            for (int i = 0; i < digitCount; i++) {
                pattern.append('0');
            }
        }
        return new java.text.DecimalFormat(pattern.toString()).format(number);
    }
}
