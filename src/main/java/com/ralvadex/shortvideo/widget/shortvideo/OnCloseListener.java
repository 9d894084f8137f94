/*
 * Callback for a close action; the view passed is the one whose close control was clicked.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.view.View;

public interface OnCloseListener {
    void onClose(View view);
}
