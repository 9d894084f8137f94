/*
 * A modal loading dialog with a spinner over a dark translucent box and an optional white message
 * line; show(msg) updates the line before showing.
 */
package com.ralvadex.libcommon.widgets.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * 加载中对话框: 转圈和一行提示文字, 点外面不会关闭
 */
public class YCDialog extends Dialog {
    private final TextView messageView;

    public YCDialog(Context context) {
        super(context);
        // Must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        int padding = ResourceUtils.dpToPx(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        // Semi-transparent black box behind the spinner and text.
        root.setBackgroundColor(Color.parseColor("#CC000000"));
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        root.addView(messageView);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Clearing the window background leaves only the dark box visible, without the default
            // dialog frame color.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 空的msg只显示转圈
     */
    public void show(String msg) {
        messageView.setText(msg);
        // A null or empty msg hides the line so the spinner stands alone; calling this again on a
        // visible dialog only swaps the text.
        messageView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        show();
    }
}
