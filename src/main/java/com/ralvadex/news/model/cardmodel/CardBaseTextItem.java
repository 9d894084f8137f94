/*
 * Serializable base for text-bearing items: raw content, an alignment code and a list of styles
 * applied to ranges of that content.
 */
package com.ralvadex.news.model.cardmodel;

import java.io.Serializable;
import java.util.List;

public class CardBaseTextItem implements Serializable {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    /**
     * 文字对齐方式
     */
    public int txtAlign;


    /**
     * 文本内容
     */
    public String content;
    /**
     * 文本显示样式
     */
    public List<CardStyle> style;

    /**
     * Returns the alignment code unchanged; it is not translated into Gravity constants here.
     */
    public int getGravity() {
        return txtAlign;
    }

}
