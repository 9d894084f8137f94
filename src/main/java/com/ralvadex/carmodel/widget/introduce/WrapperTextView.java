/*
 * A text view that carries one typed payload alongside its text, so a click handler can tell what
 * the view stands for. It also keeps an exist flag that starts false.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

public class WrapperTextView<T> extends android.support.v7.widget.AppCompatTextView {

    private boolean exist=false;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public WrapperTextView(Context context) {
        super(context);
    }

    public WrapperTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapperTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The constructors leave this null until setWrapperData is called. The filter views test its
     * type before casting it.
     */
    private T wrapperData;

    public void setWrapperData(T wrapperData) {
        this.wrapperData = wrapperData;
    }

    public T getWrapperData() {
        return wrapperData;
    }
}
