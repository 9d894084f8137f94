/*
 * Pairs a title text with a click listener. The constructor stores the listener as given and
 * routes the text through setText, so a null text becomes an empty string from the start. The
 * listener may be null and is returned unchanged.
 */
package com.ralvadex.carmodel.bean;

public class MultiTypeImageMoreColorTitleBean {

    private String text;
    private OnTitleClickListener mOnTitleClickListener;

    public OnTitleClickListener getmOnTitleClickListener() {
        return mOnTitleClickListener;
    }

    public MultiTypeImageMoreColorTitleBean(OnTitleClickListener mOnTitleClickListener, String text) {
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
     * A nested interface with one no-argument method, so a lambda can implement it; it is a
     * different type from the listener of the inner-colour title bean.
     */
    public interface OnTitleClickListener {
        void onClick();
    }
}
