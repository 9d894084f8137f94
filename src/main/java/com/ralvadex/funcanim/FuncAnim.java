package com.ralvadex.funcanim;

import android.graphics.Bitmap;

/**
 * An animation played over a screen area (left, width, top, height): pictures that rise and fade,
 * given as drawable resources or as bitmaps.
 */
public interface FuncAnim {

    void start(int left, int width, int top, int height, int[] drawableIds);

    void start(int left, int width, int top, int height, Bitmap[] bitmaps);
}
