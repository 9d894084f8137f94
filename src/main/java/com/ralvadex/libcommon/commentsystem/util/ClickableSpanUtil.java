/*
 * Keeps the context and user id given at construction. The click opens the user's page through
 * ModelServiceUtil. The colour is read from the component's resources each time the span is drawn.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralvadex.component.R;

/**
 * The quoted user's name in a reply: blue, not underlined, opening that user's home page.
 */
public class ClickableSpanUtil extends ClickableSpan {

    private final Context mContext;
    private final int mUserId;

    public ClickableSpanUtil(Context context, int userId) {
        this.mContext = context;
        this.mUserId = userId;
    }

    @Override
    public void onClick(View widget) {
        // An id of zero or below, or a context that is not an Activity, makes the tap do nothing.
        if (mUserId > 0 && mContext instanceof Activity) {
            ModelServiceUtil.openPersonalHomepageActivity((Activity) mContext, 1, mUserId);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(mContext, R.color.component_c_3377FF));
        ds.setUnderlineText(false);
    }
}
