/*
 * Each picture passed to playDrawables or playBitmaps becomes a Floater with its own one-second
 * ValueAnimator. The animator's updates write the Floater's progress and invalidate the view, and
 * onDraw paints every live Floater from that progress. A Floater leaves the shared list on the
 * update that reaches progress 1.
 */
package com.ralvadex.funcanim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A layer over a page on which pictures float up and fade out, each from a random spot of the
 * given area (left x, width, top y, height).
 */
public class FunctionalLayerView extends View {
    private static final long DURATION_MS = 1000;

    private final List<Floater> floaters = new ArrayList<>();
    private final Random random = new Random();

    public FunctionalLayerView(Context context) {
        super(context);
    }

    public FunctionalLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playDrawables(int x, int width, int y, int height, int[] drawableIds) {
        for (int id : drawableIds) {
            // mutate gives this drawable its own state, so the alpha set while fading does not
            // change other drawables loaded from the same resource.
            start(getResources().getDrawable(id).mutate(), x, width, y, height);
        }
    }

    public void playBitmaps(int x, int width, int y, int height, Bitmap[] bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                start(new BitmapDrawable(getResources(), bitmap), x, width, y, height);
            }
        }
    }

    private void start(Drawable drawable, int x, int width, int y, int height) {
        final Floater floater = new Floater();
        floater.drawable = drawable;
        // Math.max keeps the bound of nextInt positive; a width of 0 or less puts every picture at
        // x itself. E.g. x 100 and width 50 give 100 to 149.
        floater.x = x + random.nextInt(Math.max(width, 1));
        floater.y = y + random.nextInt(Math.max(height, 1));
        floaters.add(floater);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                floater.progress = (float) animation.getAnimatedValue();
                if (floater.progress >= 1f) {
                    floaters.remove(floater);
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Floater floater : floaters) {
            Drawable d = floater.drawable;
            // A drawable with no intrinsic size is drawn 64 by 64.
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 64;
            int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 64;
            // Progress lifts the picture by up to twice its height: a 64-pixel picture at y 500 is
            // centred at 500 at the start, 436 halfway and 372 at the end.
            int top = (int) (floater.y - floater.progress * h * 2);
            d.setBounds(floater.x - w / 2, top - h / 2, floater.x + w / 2, top + h / 2);
            // Alpha falls linearly from 255 to 0 with progress, e.g. 127 at progress 0.5.
            d.setAlpha((int) (255 * (1f - floater.progress)));
            d.draw(canvas);
        }
    }

    private static class Floater {
        Drawable drawable;
        int x;
        int y;
        float progress;
    }
}
