/*
 * Serializable photo with an int id, a path and pixel width and height.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

/**
 * Description: 懂车帝问答公用图片模型
 */
public class QaPhoto implements Serializable {

    public int id;

    public int height;
    public String path;
    public int width;

    /**
     * The parameters come in the order id, path, width, height.
     */
    public QaPhoto(int id, String path, int width, int height) {
        this.id = id;
        this.height = height;
        this.path = path;
        this.width = width;
    }

    /**
     * Leaves id, width and height at 0 and path null until they are set.
     */
    public QaPhoto() {
    }
}
