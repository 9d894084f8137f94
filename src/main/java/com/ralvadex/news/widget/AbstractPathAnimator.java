package com.ralvadex.news.widget;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the flying-heart animators: builds a two-segment bezier path from the bottom of the
 * parent upwards, with a random sideways swing, and a small random tilt for each heart.
 */
public abstract class AbstractPathAnimator {
    private final Random random = new Random();
    protected final Config config;

    public AbstractPathAnimator(Config config) {
        this.config = config;
    }

    /** A tilt between -14.3 and 14.3 degrees. */
    public float randomRotation() {
        return random.nextFloat() * 28.6f - 14.3f;
    }

    /**
     * The path starts at (initX, parent height - initY). Each heart already flying adds 15px to
     * its length, and factor scales the configured length.
     */
    public Path createPath(AtomicInteger running, View parent, int factor) {
        int x1 = config.xPointFactor + random.nextInt(Math.max(1, config.xRand));
        int x2 = config.xPointFactor + random.nextInt(Math.max(1, config.xRand));
        int startY = parent.getHeight() - config.initY;
        int length = running.intValue() * 15 + config.animLength * factor + random.nextInt(Math.max(1, config.animLengthRand));
        int bend = length / Math.max(1, config.bezierFactor);
        int endY = startY - length;
        int midY = startY - length / 2;
        Path path = new Path();
        path.moveTo(config.initX, startY);
        path.cubicTo(config.initX, startY - bend, x1, midY + bend, x1, midY);
        path.moveTo(x1, midY);
        path.cubicTo(x1, midY - bend, x2, endY + bend, x2, endY);
        return path;
    }

    public abstract void animateView(View child, ViewGroup parent);

    public static class Config {
        public int initX;
        public int initY;
        public int xRand;
        public int animLengthRand;
        public int bezierFactor;
        public int xPointFactor;
        public int animLength;
        public int heartWidth;
        public int heartHeight;
        public int animDuration;

        /**
         * Attributes of R.styleable.HeartLayout override the values that the layout measured: the
         * start x, the path height, the end offset and the icon size.
         */
        public static Config fromTypeArray(TypedArray a, int startX, int pathHeight, int endOffset, int iconHeight, int iconWidth) {
            Config c = new Config();
            c.initX = (int) a.getDimension(R.styleable.HeartLayout_initX, startX);
            c.initY = (int) a.getDimension(R.styleable.HeartLayout_initY, iconHeight);
            c.xRand = (int) a.getDimension(R.styleable.HeartLayout_xRand, Math.max(1, Math.abs(endOffset) * 2));
            c.animLength = (int) a.getDimension(R.styleable.HeartLayout_animLength, pathHeight);
            c.animLengthRand = (int) a.getDimension(R.styleable.HeartLayout_animLengthRand, Math.max(1, pathHeight / 4));
            c.bezierFactor = a.getInteger(R.styleable.HeartLayout_bezierFactor, 6);
            c.xPointFactor = (int) a.getDimension(R.styleable.HeartLayout_xPointFactor, startX - Math.abs(endOffset));
            c.heartWidth = (int) a.getDimension(R.styleable.HeartLayout_heart_width, iconWidth);
            c.heartHeight = (int) a.getDimension(R.styleable.HeartLayout_heart_height, iconHeight);
            c.animDuration = a.getInteger(R.styleable.HeartLayout_anim_duration, 3000);
            return c;
        }
    }
}
