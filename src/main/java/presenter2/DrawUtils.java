package presenter2;

import android.graphics.Rect;

public class DrawUtils {
    /**
     * True when the span from left to right overlaps rect sideways.
     */
    public static boolean isVisible(Rect rect, int left, int right) {
        return right >= rect.left && left <= rect.right;
    }
}
