/*
 * Describes one dialog button as a label from text() plus a click action; unless clickListener is
 * overridden, the action just dismisses the dialog.
 */
package com.ralvadex.libcommon.widgets.dialog;

import android.app.Dialog;

/**
 * DialogBuilder的一个按钮: 文字与点击. 不重写clickListener的按钮点击后关闭对话框
 */
public abstract class DialogButton {

    public abstract String text();

    public DialogClickListener clickListener() {
        return new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
            }
        };
    }
}
