/*
 * Forwards the SMS code row to the callback. bind hands the get-code TextView to the callback so
 * the screen can drive it, then watches the code field and passes each trimmed value to
 * onTagClick. Without a callback nothing is wired.
 */
package com.ralvadex.clues.widget;

import presenter2.CardActionCallback;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;

/**
 * SMS code row: the get-code button goes to the callback's bindTextView (the screen runs its
 * countdown on it), and each change of the typed code to onTagClick.
 */
public class CluesCodeItemView extends LinearLayout {

    private EditText codeEditText;
    private TextView getCodeView;

    public CluesCodeItemView(Context context) {
        this(context, null);
    }

    public CluesCodeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesCodeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = View.inflate(getContext(), R.layout.clues_code_item, this);
        codeEditText = (EditText) rootView.findViewById(R.id.clues_edittext_code);
        getCodeView = (TextView) rootView.findViewById(R.id.clues_tv_get_code);
    }

    public void bind(Context context, CluesUserInfo cluesData, final CardActionCallback listener) {
        // Returns before touching any view when there is no callback, so the button and field stay
        // unconnected.
        if (listener == null) {
            return;
        }
        listener.bindTextView(getCodeView);
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so spaces around a pasted code never reach the screen: " 1234 " arrives
                // as "1234", and clearing the field sends "".
                listener.onTagClick(s == null ? "" : s.toString().trim());
            }
        });
    }
}
