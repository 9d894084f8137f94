/*
 * Immutable width and height pair. Rotation-aware construction, integer shrinking and float
 * scaling each produce a new instance, and toString prints it as width, "x", height.
 */
package com.ralvadex.news.comm.util;

/**
 * 图片尺寸
 */
public class ImageSize {
    private static final int INITIAL_CAPACITY = 9;
    private static final String SEPARATOR = "x";

    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 创建图片大小
     * @param width       宽
     * @param height      高
     * @param rotation 旋转的角度
     */
    public ImageSize(int width, int height, int rotation) {
        // Any rotation that is not a multiple of 180 swaps the sides: 90 or 270 turns 400x300 into
        // 300x400, while 0 or 180 keeps it.
        if (rotation % 180 == 0) {
            this.width = width;
            this.height = height;
        } else {
            this.width = height;
            this.height = width;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * 缩小指定的倍数
     */
    public ImageSize divide(int scale) {
        // Integer division truncates, so 101x51 divided by 2 gives 50x25; a scale of 0 throws
        // ArithmeticException.
        return new ImageSize(width / scale, height / scale);
    }

    /**
     * 按比例缩放
     */
    public ImageSize scale(float scale) {
        return new ImageSize((int) (width * scale), (int) (height * scale));
    }

    @Override
    public String toString() {
        return new StringBuilder(INITIAL_CAPACITY).append(width).append(SEPARATOR).append(height).toString();
    }
}
