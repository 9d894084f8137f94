/*
 * Shows a clear icon as the right compound drawable while the field has text, and empties the
 * field when a press lands in the right compound padding. A TextWatcher refreshes the icon after
 * every edit, so clearing the text also hides the icon.
 */
package com.ralvadex.rongyun.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;

/**
 * 输入框的右侧有清除文字的按钮。
 * 输入框有内容时才显示清除按钮，在按钮区域按下时清空文字。
 **/
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the default EditText styling for instances built without an
        // explicit style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        clearDrawable = ResourceUtils.getDrawable(R.drawable.rong_ic_close);

        // Text from layout attributes is applied in the superclass constructor, before the watcher
        // below exists, so the icon state is set once here.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateClearIcon();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                // The hit zone is the right compound padding: in a 300 px field with 60 px there,
                // x from 240 to 299 clears the text. The test runs even when no icon is shown.
                if (x >= (getWidth() - getCompoundPaddingRight()) && x < getWidth()) {
                    setText("");
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 更新图标样式
     */
    public void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        if (length() > 0) {
            // Only slot 2 (the right one) changes; the left, top and bottom drawables are kept.
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], clearDrawable, drawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
        }
    }

}
