/*
 * A dialog that holds a code input field and text views used as buttons, and reports cancel and
 * commit clicks to a caller-supplied ActionListener instead of closing itself. The constructor
 * inflates and wires the layout at once, so the dialog is ready as soon as it is built. show sets
 * the window to screen width and a fixed height before displaying it.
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
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class AuthCodeDialog extends Dialog {

    private Activity mActivity;
    /**
     * Null until setListener is called; while it is null, button clicks do nothing.
     */
    private ActionListener mListener;

    private View contentView;

    private EditText authCodeInput;
    private TextView codeButton;
    private TextView cancelButton;
    private TextView commitButton;


    public AuthCodeDialog(@NonNull Activity activity) {
        super(activity, R.style.clues_dialog);
        mActivity = activity;
        initView();
    }

    private void initView() {
        // Inflated without a parent; the dialog window's width and height are set separately in
        // adjustWindowSize.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.clues_auth_code_dialog, null, false);
        authCodeInput = contentView.findViewById(R.id.clues_edittext_auth);
        codeButton = contentView.findViewById(R.id.clues_tv_get_auth);
        cancelButton = contentView.findViewById(R.id.clues_cancel);
        commitButton = contentView.findViewById(R.id.clues_commit);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        initData();
        bindListeners();
    }

    private void initData() {

    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is passed so the listener can dismiss it or read its input; the
                // button itself never closes the dialog.
                if (mListener != null) mListener.onCancel(AuthCodeDialog.this);
            }
        });

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onCommit(AuthCodeDialog.this);
            }
        });
    }

    @Override
    public void show() {
        // Sizing is applied on every show, before the window is displayed.
        adjustWindowSize();
        // Any exception from showing is swallowed without logging.
        try {
            super.show();
        } catch (Exception ignored) {
        }
    }

    private void adjustWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width comes from the screen width; height is the x434 dimension resource in pixels,
        // truncated to int.
        layoutParams.width = ResourceUtils.getScreenWidth();
        layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        try {
            // Errors during dismissal are caught and printed rather than thrown to the caller.
            super.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each click reads mListener afresh, so a replacement takes effect on the next click.
     */
    public void setListener(ActionListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for the two action buttons; each receives the dialog that raised it.
     */
    public interface ActionListener {
        void onCancel(AuthCodeDialog dialog);

        void onCommit(AuthCodeDialog dialog);
    }
}
