/*
 * The frames' resource ids are read once, when a Player is made. The Player then reposts itself on
 * the view, showing one frame per tick and wrapping back to the first. Both start and stop clear
 * the pending post first, so one Player keeps at most one loop running.
 */
package com.ralvadex.libcommon.pngseq;

import android.content.res.TypedArray;
import android.widget.ImageView;

/**
 * 逐帧图片动画: 帧为一个数组资源中的图片, 按fps循环播放到ImageView上
 */
public class PngSeq {
    private final int framesRes;
    private final int fps;

    private PngSeq(int framesRes, int fps) {
        this.framesRes = framesRes;
        this.fps = fps;
    }

    /**
     * @param framesRes 图片资源的数组(array), 按顺序为各帧
     */
    public static PngSeq create(int framesRes, int fps) {
        return new PngSeq(framesRes, fps);
    }

    public Player into(ImageView view) {
        TypedArray array = view.getResources().obtainTypedArray(framesRes);
        int[] frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            // An entry that is not a resource gives id 0.
            frames[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        // Frame time is whole milliseconds, so fps 12 gives 1000 / 12 = 83 ms; fps must be at
        // least 1 for the division.
        return new Player(view, frames, 1000 / fps);
    }

    public static class Player implements Runnable {
        private final ImageView view;
        private final int[] frames;
        private final int frameMillis;
        private int current;

        Player(ImageView view, int[] frames, int frameMillis) {
            this.view = view;
            this.frames = frames;
            this.frameMillis = frameMillis;
        }

        /**
         * 从第一帧开始循环播放
         */
        public void start() {
            view.removeCallbacks(this);
            current = 0;
            run();
        }

        public void stop() {
            view.removeCallbacks(this);
        }

        @Override
        public void run() {
            // An empty frame list sets no image and posts nothing, so the loop never starts.
            if (frames.length == 0) return;
            view.setImageResource(frames[current]);
            // With three frames, index 2 wraps to (2 + 1) % 3 = 0.
            current = (current + 1) % frames.length;
            view.postDelayed(this, frameMillis);
        }
    }
}
