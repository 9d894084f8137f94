/*
 * Reports the release of the back key to an optional OnKeyBoardHideListener, using onKeyPreIme so
 * the event is seen before an input method handles it. The event is always passed on to the
 * superclass afterwards, so the listener only observes the key and doesn't consume it.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

public class TextEditTextView extends AppCompatEditText {

    private OnKeyBoardHideListener keyBoardHideListener;

    public TextEditTextView(Context context) {
        super(context);
    }

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so one press of back fires the listener once rather than on
        // both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (null != keyBoardHideListener) {
                keyBoardHideListener.onKeyBoardHide();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("onk", "132");
        return super.onKeyDown(keyCode, event);
    }

    public interface OnKeyBoardHideListener {
        void onKeyBoardHide();
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        keyBoardHideListener = listener;
    }

}
