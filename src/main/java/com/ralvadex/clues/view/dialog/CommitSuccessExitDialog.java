/*
 * A centred, screen-width dialog with a confirm button and a close image, both of which dismiss
 * it; tapping outside also cancels it. The layout is inflated and wired in the constructor.
 * setExitInfo stores a title, message, type and subtitle in fields.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class CommitSuccessExitDialog extends Dialog {

    private Activity mActivity;
    private View contentView;

    private TextView confirmButton;
    private String title;
    private String message;
    private int type;
    private String subtitle;

    public CommitSuccessExitDialog(@NonNull Activity activity) {
        super(activity, R.style.clues_dialog);
        mActivity = activity;
        initView();
    }

    private void initView() {
        // Inflated without a parent; the window's own size is set in adjustWindowSize when the
        // dialog is shown.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.clues_commit_success_exit_dialog, null, false);
        confirmButton = contentView.findViewById(R.id.clues_textview_confrim);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        bindListeners();
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons go through the overridden dismiss, so dismissal errors are printed,
                // not thrown.
                dismiss();
            }
        });

        // The close view is looked up here rather than kept in a field, since this listener is its
        // only use.
        contentView.findViewById(R.id.clues_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void show() {
        // Sizing runs on every show, so each display uses the current screen width.
        adjustWindowSize();
        // Exceptions from showing are swallowed silently.
        try {
            super.show();
        } catch (Exception ignored) {
        }
    }

    private void adjustWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Same sizing as the code dialog: screen width by the height of the x434 dimension,
        // centred.
        layoutParams.width = ResourceUtils.getScreenWidth();
        layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Values are stored as given, null included.
     */
    public void setExitInfo(String title, String message, int type, String subtitle) {
        this.title = title;
        this.message = message;
        this.type = type;
        this.subtitle = subtitle;
    }
}
