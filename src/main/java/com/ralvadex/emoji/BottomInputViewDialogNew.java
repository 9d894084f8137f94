package com.ralvadex.emoji;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.component.R;

/**
 * Comment input at the bottom of the screen. The text stays after sending until clearContent(),
 * so that a post that fails keeps it.
 */
public class BottomInputViewDialogNew extends AppCompatDialog implements View.OnClickListener {

    private final EditText mInputEt;
    private final TextView mSendTv;
    private SendListener mSendListener;

    public BottomInputViewDialogNew(AppCompatActivity activity) {
        super(activity, R.style.component_comment_bottom_dialog);
        View content = LayoutInflater.from(activity).inflate(R.layout.component_bottom_input_dialog, null);
        setContentView(content);
        mInputEt = (EditText) content.findViewById(R.id.comment_input_et);
        mSendTv = (TextView) content.findViewById(R.id.comment_input_send_tv);
        mSendTv.setOnClickListener(this);
        mSendTv.setEnabled(false);
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mSendTv.setEnabled(s.toString().trim().length() > 0);
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * An input whose send taps go to sendListener. This input has no emoji or car panel and
     * always sits at the bottom, so the three switches for those change nothing.
     */
    public BottomInputViewDialogNew(AppCompatActivity activity, SendListener sendListener, boolean showEmoji,
                                    boolean showCar, boolean fullScreen) {
        this(activity);
        this.mSendListener = sendListener;
    }

    /**
     * At most count characters can be written.
     */
    public void setCountLimit(int count) {
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    /**
     * Shows the input with the hint; a tap on send hands the text to the listener, and the input
     * closes when the listener returns true.
     */
    public void showWithContent(String hint, SendListener sendListener) {
        this.mSendListener = sendListener;
        mInputEt.setHint(hint);
        show();
        mInputEt.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v == mSendTv && mSendListener != null
                && mSendListener.send(mInputEt.getText().toString().trim(), "", "", mInputEt)) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mInputEt.getWindowToken(), 0);
            }
            dismiss();
        }
    }

    public EditText getInputEt() {
        return mInputEt;
    }

    public void clearContent() {
        mInputEt.setText("");
    }

    public interface SendListener {
        /**
         * imgPath and emoji are "" when only text was written.
         */
        boolean send(String content, String imgPath, String emoji, EditText inputEt);
    }
}
