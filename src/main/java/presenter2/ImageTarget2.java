/*
 * Image source that loads into, draws onto and cancels for an ImageView.
 */
package presenter2;

import android.graphics.Canvas;
import android.widget.ImageView;

public interface ImageTarget2 {
    void load(ImageView view);

    void draw(Canvas canvas, ImageView view);

    void cancel();
}
