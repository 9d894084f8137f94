/*
 * Paints a filled speech bubble behind the layout's children. onDraw draws a rounded rectangle
 * inset by legSize on every side, adds a triangular leg in the margin on the chosen side, and then
 * lets RelativeLayout draw the children. setBubbleParams and setLegOrientation only store values
 * and invalidate, so they can be called in any order. The padding from setBubbleParams keeps the
 * children inside the rectangle.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * A speech bubble: a rounded box with a leg on one side, at an offset along that side.
 */
public class BubbleRelativeLayout extends RelativeLayout {

    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM
    }

    /**
     * One paint fills both the body and the leg, so they always share one colour.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float legSize = 10;
    private float cornerRadius = 10;
    private BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;
    /**
     * Where the leg's tip sits along its side: measured from the left edge for TOP and BOTTOM, and
     * from the top edge for LEFT and RIGHT. The default 0 puts the tip at the corner.
     */
    private float legOffset;

    public BubbleRelativeLayout(Context context) {
        super(context);
        // Without this, a ViewGroup skips onDraw and no bubble appears.
        setWillNotDraw(false);
    }

    /**
     * legSize and padding in pixels, the fill colour, the corner radius.
     */
    public void setBubbleParams(int legSize, int color, int padding, int paddingBottom, float cornerRadius) {
        this.legSize = legSize;
        this.cornerRadius = cornerRadius;
        paint.setColor(color);
        // legSize is added on all four sides because the body is inset on every side, not only on
        // the leg's. Example: legSize 10, padding 8 and paddingBottom 12 give padding 18, 18, 18,
        // 22.
        setPadding(padding + legSize, padding + legSize, padding + legSize, paddingBottom + legSize);
        invalidate();
    }

    public void setLegOrientation(BubbleLegOrientation orientation, float offset) {
        this.orientation = orientation;
        this.legOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        canvas.drawRoundRect(new RectF(legSize, legSize, w - legSize, h - legSize), cornerRadius, cornerRadius, paint);
        path.reset();
        switch (orientation) {
            case TOP:
                // Example for TOP with legOffset 50 and legSize 10: the base runs from (40,10) to
                // (60,10) and the tip is at (50,0), so the leg is 20 wide and 10 high.
                path.moveTo(legOffset - legSize, legSize);
                path.lineTo(legOffset, 0);
                path.lineTo(legOffset + legSize, legSize);
                break;
            case BOTTOM:
                path.moveTo(legOffset - legSize, h - legSize);
                path.lineTo(legOffset, h);
                path.lineTo(legOffset + legSize, h - legSize);
                break;
            case RIGHT:
                path.moveTo(w - legSize, legOffset - legSize);
                path.lineTo(w, legOffset);
                path.lineTo(w - legSize, legOffset + legSize);
                break;
            // The default case draws the LEFT leg, which is also the initial orientation.
            default:
                path.moveTo(legSize, legOffset - legSize);
                path.lineTo(0, legOffset);
                path.lineTo(legSize, legOffset + legSize);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        // super is called last so the children paint over the bubble.
        super.onDraw(canvas);
    }
}
