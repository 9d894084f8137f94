/*
 * Shows a bottom-anchored dialog with one answer text and a close icon. The constructor inflates
 * and binds the views, setAnswer fills the text, and show sizes the window before displaying it.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * 红包详情弹窗
 */
public class RedPacketDetailDialog extends Dialog {

    private Context context;
    private View contentView;
    private TextView answerView;


    public RedPacketDetailDialog(@NonNull Context context) {
        super(context, R.style.clues_bottom_dialog_top);
        this.context = context;
        // initView must run here because answerView is only assigned in bindViews, and setAnswer
        // dereferences it.
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.clues_red_packet_dialog, null, false);
        setContentView(contentView);
        // Tapping outside the dialog closes it, as well as the close icon bound below.
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    private void bindViews() {
        contentView.findViewById(R.id.clues_iamgeview_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        answerView = contentView.findViewById(R.id.clues_tv_qa_answer);
    }

    @Override
    public void show() {
        // The window layout is applied before super.show, so the first display already uses full
        // width and bottom gravity.
        applyWindowLayout();
        // Any exception from super.show is caught and ignored, so the dialog can simply fail to
        // appear without an error.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ResourceUtils.getScreenWidth();
        // The width is the full screen width. The height comes from a dimension resource and is
        // cast from float to int pixels.
        params.height = (int) getContext().getResources().getDimension(R.dimen.x418);
        window.setGravity(Gravity.BOTTOM);
    }


    public void setAnswer(String answer) {
        // The answer is passed through StringDefaults.orEmpty before it reaches the TextView.
        answerView.setText(StringDefaults.orEmpty(answer));
    }
}
