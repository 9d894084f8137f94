/*
 * Provides an EditText for a numeric code of CODE_LENGTH digits. The constructor sets numeric
 * input and a length filter, and one watcher tells the listener when the text reaches exactly
 * CODE_LENGTH or becomes empty. Lengths in between produce no call.
 */
package com.ralvadex.clues.widget.verificationview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input of an SMS code of CODE_LENGTH digits: the listener hears when all digits are typed and
 * when the input is emptied again.
 */
public class VerificationCodeView extends EditText {

    public static final int CODE_LENGTH = 4;

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputCleared();
    }

    private InputCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps the text, so pasting longer text is cut to 4 characters and can still
        // count as complete.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                // Example with 4: typing 1, 2, 3, 4 gives one onInputComplete at the fourth digit,
                // and deleting back gives onInputCleared only at length 0.
                if (s.length() == CODE_LENGTH) {
                    listener.onInputComplete();
                } else if (s.length() == 0) {
                    listener.onInputCleared();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public String getInputContent() {
        return getText().toString();
    }

    public void clearInput() {
        // This goes through the watcher, so a set listener also receives onInputCleared.
        setText("");
    }
}
