/*
 * Same shape as the colour title bean: the constructor keeps the listener as given and passes text
 * through setText, so a null title is stored as an empty string.
 */
package com.ralvadex.carmodel.bean;

public class MultiTypeImageMoreInnerColorTitleBean {

    private String text;

    public OnTitleClickListener getmOnTitleClickListener() {
        return mOnTitleClickListener;
    }

    private OnTitleClickListener mOnTitleClickListener;

    public MultiTypeImageMoreInnerColorTitleBean(OnTitleClickListener mOnTitleClickListener, String text) {
        this.mOnTitleClickListener = mOnTitleClickListener;
        setText(text);
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    /**
     * This OnTitleClickListener belongs to this class only; a listener written for
     * MultiTypeImageMoreColorTitleBean cannot be passed here.
     */
    public interface OnTitleClickListener {
        void onClick();
    }
}
