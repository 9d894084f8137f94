package presenter2;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.ralvadex.carmodel.widget.form.core.FormConfig;

/**
 * Paints the content of a column's header cell in rect, with the config's paint already styled.
 */
public interface CellDrawer {
    void draw(Canvas canvas, int column, Rect rect, FormConfig config);
}
