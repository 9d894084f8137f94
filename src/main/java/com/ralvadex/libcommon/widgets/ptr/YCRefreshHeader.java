/*
 * Pull-to-refresh header that adds nothing to YcNewsClassicsHeader and only passes the context
 * through.
 */
package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;

/**
 * The app's pull-to-refresh header.
 */
public class YCRefreshHeader extends YcNewsClassicsHeader {

    public YCRefreshHeader(Context context) {
        super(context);
    }
}
