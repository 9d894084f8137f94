/*
 * Shows a single commit row whose text comes from the bound user info and forwards taps on that
 * text to the callback's onShow. The constructors inflate the layout once; clicks do nothing until
 * bind has stored a callback, which is checked for null on each tap.
 */
package com.ralvadex.clues.widget;

import presenter2.CardActionCallback;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.StringDefaults;

public class CluesCommitItemView extends LinearLayout {

    EditText editText;
    ImageView imageView;
    private View rootView;
    private TextView commitTextView;
    Context context;
    private CardActionCallback listener;

    public CluesCommitItemView(Context context) {
        this(context, null);
    }

    public CluesCommitItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesCommitItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as parent attaches the layout's children directly to this view, so
        // the text view is looked up through the returned root.
        rootView = View.inflate(getContext(), R.layout.clues_confrim_item, this);
                commitTextView = rootView.findViewById(R.id.clues_textview_confrim);
    }

    public void bind(Context context, CluesUserInfo cluesData, CardActionCallback listener) {
        this.context = context;
        this.listener = listener;
                // commitText goes through StringDefaults.orEmpty before setText, so a missing text
                // does not reach the view directly.
                commitTextView.setText(StringDefaults.orEmpty(cluesData.commitText));
                        commitTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a later bind with another callback redirects
                // all later clicks.
                if (CluesCommitItemView.this.listener!=null){
                    CluesCommitItemView.this.listener.onShow();
                }
            }
        });

    }

    public void setClick(boolean enable){
                }
}
