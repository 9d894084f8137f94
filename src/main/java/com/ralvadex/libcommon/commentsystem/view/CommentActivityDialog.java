/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a title, a body text and one
 * operation label, filled in through the nested Builder. The constructor inflates the layout and
 * looks up the three text views before anything else, so Builder.build can call config straight
 * after construction. config replaces only the texts that are non-empty and makes the operation
 * label close the dialog. show and dismiss print any exception instead of passing it to the
 * caller.
 */
package com.ralvadex.libcommon.commentsystem.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.component.R;

public class CommentActivityDialog extends AppCompatDialog {

    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mOperationTv;

    public CommentActivityDialog(Context context) {
        super(context, R.style.component_comment_bottom_dialog);
        init();
    }

    private void init() {
        // Inflated with a null parent, so the root's own layout params are not used; the window
        // size set below controls the width instead.
        LinearLayout container = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.component_comment_dialog_bottom, null);
        setContentView(container);

        Window window = getWindow();
        if (window != null) {
            // Full width and bottom gravity make the dialog sit as a sheet along the bottom edge;
            // the null check skips this when there is no window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }

        mTitleTv = (TextView) container.findViewById(R.id.comment_tv_title);
        mContentTv = (TextView) container.findViewById(R.id.comment_tv_content);
        mOperationTv = (TextView) container.findViewById(R.id.comment_tv_operation);

        // Back press and touches outside both close the dialog, so it can be left even when no
        // operation text was given.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Any exception from the base show is printed and swallowed rather than crashing the
        // caller.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only collects strings; nothing is created until build is called, so setter order does not
     * matter.
     */
    public static class Builder {

        private String mTitle;
        private String mContent;
        private String mOperation;

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setOperation(String operation) {
            mOperation = operation;
            return this;
        }

        /**
         * config must run after the constructor because it writes into the views that init looks
         * up.
         */
        public Dialog build(Activity activity) {
            final CommentActivityDialog dialog = new CommentActivityDialog(activity);
            dialog.config(mTitle, mContent, mOperation);
            return dialog;
        }
    }

    /**
     * A null or empty argument leaves that view with the layout's own text rather than blanking
     * it.
     */
    private void config(String title, String content, String operation) {
        if (mTitleTv != null && !TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }

        if (mContentTv != null && !TextUtils.isEmpty(content)) {
            mContentTv.setText(content);
        }

        // Without operation text no click listener is attached, so the label does not close the
        // dialog.
        if (mOperationTv != null && !TextUtils.isEmpty(operation)) {
            mOperationTv.setText(operation);
            mOperationTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
