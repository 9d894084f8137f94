package presenter2;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.ralvadex.carmodel.widget.form.core.FormConfig;

/**
 * A part of a form (a table): measure takes its room out of the form's rect, draw paints it.
 */
public interface FormComponent<T> {
    void measure(Rect rect, Rect tableRect, FormConfig config);

    void draw(Canvas canvas, Rect rect, T form, FormConfig config);
}
