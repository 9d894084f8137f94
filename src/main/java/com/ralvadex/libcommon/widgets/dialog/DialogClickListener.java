/*
 * Callback for a dialog button tap, handed the dialog so the handler can dismiss it.
 */
package com.ralvadex.libcommon.widgets.dialog;

import android.app.Dialog;

/**
 * 对话框按钮的点击, 参数为按钮所在的对话框
 */
public interface DialogClickListener {
    void onClick(Dialog dialog);
}
