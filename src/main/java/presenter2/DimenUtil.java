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
}
