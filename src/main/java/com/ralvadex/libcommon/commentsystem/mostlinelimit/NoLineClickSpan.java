/*
 * Styles a mention inside comment text. On a tap it finds the Activity behind the tapped view and
 * opens the user's homepage through ModelServiceUtil.
 */
package com.ralvadex.libcommon.commentsystem.mostlinelimit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;

/**
 * A mention in comment text: blue, not underlined; type "1" is a user, opened on tap.
 */
public class NoLineClickSpan extends ClickableSpan {

    private final String type;
    private final String id;

    public NoLineClickSpan(String type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public void onClick(View widget) {
        Activity activity = findActivity(widget.getContext());
        // A type other than "1", or a view with no Activity behind it, ignores the tap.
        if (!"1".equals(type) || activity == null) {
            return;
        }
        try {
            // id must be a decimal integer. Text such as "abc" is caught and only logged.
            ModelServiceUtil.openPersonalHomepageActivity(activity, 1, Integer.parseInt(id));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#3377FF"));
        ds.setUnderlineText(false);
    }

    private static Activity findActivity(Context context) {
        // Walks the wrapper chain, so a themed wrapper around an Activity still resolves. An
        // application context ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
