/*
 * A bottom-anchored dialog for typing a comment, with a toggle between the soft keyboard and an
 * emoji panel. onCreate sizes the window to full width at the bottom and then calls initViews,
 * which wires the edit text, the send and emoji buttons, and the EmojiPanelHolder that swaps
 * panels. The show methods show the dialog before touching inputEditText, and they reset the text,
 * hint and listeners on every call. Each text change turns Send on or off against minLength, and
 * Send hands the text to the SendListener. On dismiss the panel goes back to keyboard mode and is
 * hidden, and DismissCallback fires.
 */
package com.ralvadex.news.widget.comm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralvadex.emoji.emoji.EmojiPanelHolder;
import com.ralvadex.emoji.emoji.EmojiPanelLayout;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

public class BottomInputView extends Dialog implements DialogInterface.OnDismissListener, TextWatcher, View.OnClickListener {

    public static final String TAG = "BottomInputView";

    private BottomInputEditText inputEditText;
    private TextView sendButton;
    private ImageButton emojiButton;

    /**
     * Compared with the trimmed length, so with the default of 1, text made only of spaces keeps
     * Send disabled.
     */
    private int minLength = 1;
    private String hint;
    private String counterSuffix = "/" + 500;
    private int maxLength = 500;
    private int cursorPosition;
    private TextChangeListener textChangeListener;
    private SendListener sendListener;
    private DismissCallback dismissCallback;
    public InputCallback inputCallback;

    /**
     * The latest full text from onTextChanged; it stays null until the first change.
     */
    private String currentText;
    private InputMethodManager inputMethodManager;
    private EmojiPanelLayout emojiPanel;
    private EmojiPanelHolder emojiPanelHolder;

    //默认主题
    public BottomInputView(Activity context) {
        super(context, R.style.news_live_dialog_bottom);
    }

    /**
     * A hint passed here is applied in initViews only if it is non-empty.
     */
    public BottomInputView(Activity context, String hint) {
        this(context);
        this.hint = hint;
    }

    public BottomInputView(Activity context, SendListener sendListener) {
        this(context);
        this.sendListener = sendListener;
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * Must run after setContentView and only once, because a ViewStub can be inflated a single
     * time; onCreate is its only caller.
     */
    private void initViews() {
        inputEditText = (BottomInputEditText) findViewById(R.id.inputEditText);
        inputEditText.setInputView(this);
        inputEditText.getSelectionEnd();
        inputEditText.addTextChangedListener(this);
        sendButton = (TextView) findViewById(R.id.sendButton);
        if (!TextUtils.isEmpty(hint)) {
            inputEditText.setHint(hint);
        }
        // Applies the current maxLength; setMaxLength replaces this filter if it is called later.
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        sendButton.setOnClickListener(this);

        emojiButton = (ImageButton) findViewById(R.id.emojiButton);
        emojiButton.setOnClickListener(this);

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        ViewStub mSnsStubEmotionPanel = (ViewStub) findViewById(R.id.sns_stub_emotion_panel);
        emojiPanel = (EmojiPanelLayout) mSnsStubEmotionPanel.inflate().findViewById(R.id.sns_emotion_panel);
        emojiPanel.setEmojiVisible(false);
        emojiPanel.setVisibility(View.GONE);
        emojiPanelHolder = new EmojiPanelHolder(emojiPanel, inputMethodManager, inputEditText, true);
        initEmojiListeners();

        // Registers the dialog itself as its dismiss listener, which replaces any listener set
        // earlier through setOnDismissListener.
        setOnDismissListener(this);
    }

    /**
     * Touching the edit text restores the normal emoji icon and returns false, so the touch still
     * reaches the edit text. The panel-change callbacks keep the button icon in step with the
     * panel that is showing.
     */
    private void initEmojiListeners() {
        emojiPanelHolder.setEmojiEditTextOnTouchListener(new EmojiPanelHolder.EmojiEditTextOnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                emojiButton.setVisibility(View.VISIBLE);
                emojiButton.setImageDrawable(BottomInputView.this.getContext().getResources().getDrawable(R.drawable.news_comment_ic_emoji_normal));
                return false;
            }
        });
        emojiPanelHolder.setEmojiChangeListener(new EmojiPanelHolder.EmojiPanelChangeListener() {

            @Override
            public void onHidePanel() {
            }

            @Override
            public void onChangeToInputMethodPanel() {
                emojiButton.setImageDrawable(BottomInputView.this.getContext().getResources().getDrawable(R.drawable.news_comment_ic_emoji_normal));
            }

            @Override
            public void onChangeToEmojiPanel() {
                emojiButton.setImageDrawable(BottomInputView.this.getContext().getResources().getDrawable(R.drawable.news_ico_emoji_system_panel));
            }
        });
    }

    /**
     * With a listener, Send closes the dialog only when onSend returns true; a false return leaves
     * the text in place. With no listener, Send just closes the dialog.
     */
    @Override
    public void onClick(View view) {
        if (view == sendButton){
            if (sendListener != null) {
                if (sendListener.onSend(inputEditText.getText().toString(), inputEditText)) {
                    ResourceUtils.dismissDialog(this);
                }
            } else {
                ResourceUtils.dismissDialog(this);
            }
        } else if(view == emojiButton){
            emojiPanelHolder.changeToEmojiOrInputMethodPanel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_view_bottom_input);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //设定宽度
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // ADJUST_RESIZE shrinks the window above the keyboard, so the input bar stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initViews();
    }

    public void showWithHint(String hint) {
        showWithHintAndCallbacks(hint, null, null);
    }

    /**
     * Reuses the hint field set at construction.
     */
    public void showWithSendListener(SendListener sendListener) {
        showWithHintAndCallbacks(hint, sendListener, null);
    }

    public void showWithHintAndSendListener(String hint, SendListener sendListener) {
        showWithHintAndCallbacks(hint, sendListener, null);
    }

    /**
     * Overwrites sendListener and inputCallback even with null, which drops a listener given to
     * the constructor; showWithHint("x") therefore makes Send only close the dialog. A null hint
     * clears the hint.
     */
    public void showWithHintAndCallbacks(String hint, SendListener sendListener, InputCallback inputCallback) {
        ResourceUtils.showDialog(this);
        inputEditText.setText("");
        inputEditText.setHint(hint);
        this.sendListener = sendListener;
        this.inputCallback = inputCallback;
        emojiPanel.showHistoryOrNot();
    }

    public void showWithText(String currentText) {
        showWithTextAndCallbacks(currentText, null, null);
    }

    public void showWithTextAndSendListener(String currentText, SendListener sendListener) {
        showWithTextAndCallbacks(currentText, sendListener, null);
    }

    /**
     * Keeps the current hint. setText fires onTextChanged, so the Send state and the currentText
     * field follow the given text.
     */
    public void showWithTextAndCallbacks(String currentText, SendListener sendListener, InputCallback inputCallback) {
        ResourceUtils.showDialog(this);
        this.sendListener = sendListener;
        this.inputCallback = inputCallback;

        inputEditText.setText(currentText);
        emojiPanel.showHistoryOrNot();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentText = s.toString();
        if ((currentText == null ? 0 : currentText.trim().length()) >= minLength) {
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
        }
        if (textChangeListener != null) {
            textChangeListener.onTextChange(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void clearText() {
        if (inputEditText != null) {
            inputEditText.setText("");
        }
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (inputEditText != null) {
            cursorPosition = Selection.getSelectionStart(inputEditText.getText());
        }
    }

    /**
     * Runs on every dismissal path, whether back key, Send or outside tap. The holder switches
     * back to the keyboard panel before hiding, so the next show starts in keyboard mode.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (emojiPanelHolder != null) {
            emojiPanelHolder.changeToInputMethodPanel();
            emojiPanelHolder.hidePanel();
        }
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    public BottomInputView setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    /**
     * Leaves inputCallback as it is.
     */
    public void clearListeners() {
        this.dismissCallback = null;
        this.sendListener = null;
        this.textChangeListener = null;
    }

    public String getCurrentText() {
        return currentText;
    }

    /**
     * Before onCreate only the field changes and initViews applies it; after onCreate the filter
     * is replaced at once. setFilters replaces every filter on the edit text. Returns this for
     * chaining.
     */
    public BottomInputView setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        this.counterSuffix = "/" + maxLength;
        if (inputEditText != null) {
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        }
        return this;
    }

    public void setTextColorList(ColorStateList colorStateList) {
    }

    public void setHintColorList(ColorStateList colorStateList) {
    }

    public interface TextChangeListener {
        void onTextChange(String text);
    }

    public interface DismissCallback {
        void onDismissed();
    }

    public interface SendListener {
        boolean onSend(String text, EditText inputEditText);
    }

    public interface InputCallback {
        boolean onInputText(String text);
    }

    public interface TextCheckCallback {
        boolean check(String text);
    }

}
