package com.ralvadex.carmodel.bean.multi_type;

/**
 * A blank row of the given height in pixels.
 */
public class MultiTypeBlankLengthBean {
    private int length;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
