/*
 * Copies the current text of a given TextView to the system clipboard as plain text and confirms
 * with a toast. The clipboard service and clip are fetched again on each copyText call, so the
 * copied text is whatever the view shows at that moment.
 */
package com.ralvadex.news.untils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;

/**
 *将指定textView的内容复制到剪切板中
 */

public class ClipboardHelper {
    private Context context;
    private TextView textView;

    private ClipboardManager clipboardManager;
    private ClipData clipData;

    /**
     *
     * @param context
     * @param textView 指定要复制文字的textView
     */
    public ClipboardHelper(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    /**
     * 通过调用copyText方法，可获取textView的文字复制到剪切板
     */
    public void copyText() {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; the pasted content is the view's text.
        clipData = ClipData.newPlainText("text", textView.getText().toString());
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.show(ResourceUtils.getString(R.string.news_live_copy));
    }
}
