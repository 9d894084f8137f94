/*
 * Switches a single EditText between the soft keyboard and an emoji panel. The isKeyBoardShow flag
 * records which of the two should be active. Toggles post the second half of each switch 200 ms
 * later on a main-thread Handler, so one surface is hidden before the other is shown. Each switch
 * is reported to an optional EmojiPanelChangeListener. A touch listener installed on the EditText
 * at construction hides the panel on touch and, outside dialogs, hides the keyboard when the
 * finger lifts outside the field.
 */
package com.ralvadex.emoji.emoji;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralvadex.emoji.emojicon.EmojiconGridFragment;
import com.ralvadex.emoji.emojicon.EmojiconsFragment;
import com.ralvadex.emoji.emojicon.emoji.Emojicon;

@Deprecated
public class EmojiPanelHolder {

    public static final String TAG = "EmojiPanelHolder";

    //键盘状态
    private boolean isKeyBoardShow = false;

    private InputMethodManager inputMethodManager;

    private EditText mEditText;

    private EmojiPanelLayout mEmojiPanel;

    /**
     * When true, the touch listener returns right after hiding the panel and forwarding the event,
     * so lift and cancel handling are skipped.
     */
    private boolean isDialog;

    /**
     * Bound to the main looper so delayed switches run on the UI thread.
     */
    private Handler mHandler;

    private EmojiPanelChangeListener mEmojiChangeListener;

    private EmojiEditTextOnTouchListener mEditTextOnTouchListener;

    public void setEmojiChangeListener(EmojiPanelChangeListener mEmojiChangeListener) {
        this.mEmojiChangeListener = mEmojiChangeListener;
    }

    public void setEmojiEditTextOnTouchListener(EmojiEditTextOnTouchListener mEditTextOnTouchListener) {
        this.mEditTextOnTouchListener = mEditTextOnTouchListener;
    }

    /**
     * 根据表情区是否显示刷新isKeyBoardShow的值
     */
    public void setKeyBoardState() {
        // After this call, the next changeToEmojiOrInputMethodPanel takes the keyboard-hiding
        // branch only if the panel is visible now.
        isKeyBoardShow = isEmojiPanelShow();
    }

    public EmojiPanelHolder(EmojiPanelLayout mEmojiPanel, InputMethodManager inputMethodManager, EditText mEditText, boolean isDialog) {
        this.mEmojiPanel = mEmojiPanel;
        this.inputMethodManager = inputMethodManager;
        this.mEditText = mEditText;
        this.isDialog = isDialog;
        // Must run after the fields are set, because init reads mEmojiPanel and registers on
        // mEditText.
        init();
    }

    private void init() {
        mHandler = new Handler(Looper.getMainLooper());
        // A hidden or null panel counts as the keyboard being active.
        isKeyBoardShow = !isEmojiPanelShow();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs for every touch action, including moves, so touching the field always hands
                // input back to the keyboard.
                hideEmojiPanel();
                isKeyBoardShow = true;
                if (mEditTextOnTouchListener != null) {
                    // The external listener's return value is ignored; it only observes the event.
                    mEditTextOnTouchListener.onTouch(v, event);
                }
                //弹窗中的输入框不做额外处理
                if (isDialog) {
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A lift outside the field's bounds is turned into a cancel copy sent to the
                    // same view. This listener receives that copy and takes the ACTION_CANCEL
                    // branch, which hides the keyboard and reports onHidePanel. Returning true
                    // consumes the original lift.
                    if (!calcTouchPosition(v, event)) {
                        // 目的是抬起手指的时候隐藏软键盘
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        v.dispatchTouchEvent(cancel);
                        return true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    hideInputMethodPanel();
                    isKeyBoardShow = false;
                    if (mEmojiChangeListener != null) {
                        mEmojiChangeListener.onHidePanel();
                    }
                }
                // Returning false lets the EditText do its own touch handling, such as placing the
                // cursor.
                return false;
            }
        });
    }

    /**
     * 隐藏表情区
     */
    public void hideEmojiPanel() {
        if (isEmojiPanelShow()) {
            mEmojiPanel.setVisibility(View.GONE);
        }
    }

    public boolean isEmojiPanelShow() {
        return mEmojiPanel != null && mEmojiPanel.getVisibility() == View.VISIBLE;
    }


    /**
     * 显示表情
     */
    public void showEmojiPanel() {
        if (mEmojiPanel != null) {
            // Listeners are set on every show and route backspace and emoji clicks into mEditText.
            mEmojiPanel.setOnEmojiconBackspaceClickedListener(new EmojiconsFragment.OnEmojiconBackspaceClickedListener() {
                @Override
                public void onEmojiconBackspaceClicked(View v) {
                    EmojiconsFragment.backspace(mEditText);
                }
            });
            mEmojiPanel.setOnEmojiconClickedListener(new EmojiconGridFragment.OnEmojiconClickedListener() {
                @Override
                public void onEmojiconClicked(Emojicon emojicon) {
                    EmojiconsFragment.input(mEditText, emojicon);
                }
            });
        }

        if (mEmojiPanel != null && mEmojiPanel.getVisibility() == View.GONE) {
            mEmojiPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示或者隐藏输入法键盘
     */
    private boolean showOrHideInputMethodPanel(boolean isShow) {
        // Every path returns false, and the callers ignore the result.
        if (inputMethodManager == null || mEditText == null) {
            return false;
        }
        if (isShow) {
            inputMethodManager.showSoftInput(mEditText, 0);
        } else {
            // Hides only if the input method is currently active for this field.
            if (inputMethodManager.isActive(mEditText)) {
                inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }
        }
        return false;
    }

    private void showInputMethodPanel() {
        showOrHideInputMethodPanel(true);
        isKeyBoardShow = true;
        if (mEmojiChangeListener != null) {
            mEmojiChangeListener.onChangeToInputMethodPanel();
        }
    }

    private void hideInputMethodPanel() {
        showOrHideInputMethodPanel(false);
    }

    public void changeToEmojiOrInputMethodPanel() {
        // Example: with the keyboard active, the keyboard is hidden at once, and 200 ms later the
        // panel appears, the flag becomes false and onChangeToEmojiPanel fires.
        if (isKeyBoardShow) {
            hideInputMethodPanel();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showEmojiPanel();
                    isKeyBoardShow = false;
                    if (mEmojiChangeListener != null) {
                        mEmojiChangeListener.onChangeToEmojiPanel();
                    }
                }
            }, 200);
        } else {
            // onChangeToInputMethodPanel fires here at once. It fires again 200 ms later, when
            // showInputMethodPanel runs from changeToInputMethodPanel.
            changeToInputMethodPanel();
            isKeyBoardShow = true;
            if (mEmojiChangeListener != null) {
                mEmojiChangeListener.onChangeToInputMethodPanel();
            }
        }
    }

    public void changeToInputMethodPanel() {
        hideEmojiPanel();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethodPanel();
            }
        }, 200);
    }

    /**
     * Leaves isKeyBoardShow unchanged, so the next toggle acts on the last recorded state.
     */
    public void hidePanel() {
        hideEmojiPanel();
        hideInputMethodPanel();
        if (mEmojiChangeListener != null) {
            mEmojiChangeListener.onHidePanel();
        }
    }

    /**
     * Returns true when the raw screen point lies inside the view's rectangle, edges included.
     * Example: a view at (100, 500) of width 300 has a right edge at 400, so a lift at rawX 410
     * returns false.
     */
    private boolean calcTouchPosition(View v, MotionEvent event) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int sideX = location[0];
        int sideY = location[1];
        if (event.getRawX() < sideX || event.getRawX() > sideX + v.getWidth()
                || event.getRawY() < sideY || event.getRawY() > sideY + v.getHeight()) {
            return false;
        } else {
            return true;
        }
    }

    public interface EmojiPanelChangeListener {
        void onChangeToEmojiPanel();

        void onChangeToInputMethodPanel();

        void onHidePanel();
    }

    public interface EmojiEditTextOnTouchListener {
        boolean onTouch(View v, MotionEvent event);
    }

}
