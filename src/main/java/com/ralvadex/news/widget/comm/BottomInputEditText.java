/*
 * An emoji-capable edit text that closes its owning BottomInputView when the back key reaches it,
 * before the input method handles the key.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.ralvadex.emoji.emojicon.EmojiconEditText;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class BottomInputEditText extends EmojiconEditText {
    private BottomInputView inputView;

    public void setInputView(BottomInputView inputView) {
        this.inputView = inputView;
    }

    public BottomInputEditText(Context context) {
        super(context);
    }

    public BottomInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pre-IME dispatch sees back even while the soft keyboard is open, so one press closes the
     * whole dialog. setInputView must be called first, otherwise null is passed to dismissDialog.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//返回键时关闭输入框
            ResourceUtils.dismissDialog(inputView);
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
