package presenter2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The background and text colour of a cell, chosen by its key (a header cell's column index).
 */
public interface CellBackgroundFormat<T> {
    void drawBackground(Canvas canvas, Rect rect, T cell, Paint paint);

    /**
     * 0 keeps the colour of the style.
     */
    int getTextColor(T cell);
}
