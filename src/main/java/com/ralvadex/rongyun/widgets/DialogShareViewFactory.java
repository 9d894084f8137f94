package com.ralvadex.rongyun.widgets;

import android.content.Context;

import com.ralvadex.rongyun.view.MsgAlbumShareView;
import com.ralvadex.rongyun.view.MsgNewsShareView;
import com.ralvadex.rongyun.view.MsgVideoShareView;
import com.ralvadex.rongyun.view.ShareView;

/**
 * The preview of a share in the share dialog, by the content type's code (as in
 * ShareMessageContentFactory): videos ("2", "4", "33") and albums ("23") have their own, the rest
 * show as an article.
 */
public class DialogShareViewFactory {
    public static ShareView create(String contentType, Context context) {
        if ("2".equals(contentType) || "4".equals(contentType) || "33".equals(contentType)) {
            return new MsgVideoShareView(context);
        } else if ("23".equals(contentType)) {
            return new MsgAlbumShareView(context);
        }
        return new MsgNewsShareView(context);
    }
}
