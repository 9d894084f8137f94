package com.ralvadex.news.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.CommonUtils;

/**
 * A user's round avatar with the identity badge: setData loads the avatar and sets the badge,
 * setAuthstatus sets the badge from a list's auth status (any positive value is verified).
 */
public class UserImageView extends CircleImageView {

    public UserImageView(Context context) {
        super(context);
    }

    public UserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(UserInfo user) {
        if (user == null) {
            setIndentify(0);
            return;
        }
        ImageLoader.loadCircle(CommonUtils.fixImageUrl(user.avatarpath), this);
        setIdentity(user);
    }

    public void setIdentity(UserInfo user) {
        setIndentify(identifyType(user));
    }

    public void setAuthstatus(int authstatus) {
        setIndentify(authstatus > 0 ? 1 : 0);
    }

    /**
     * The badge keeps the circle view's own size (39% of the avatar); the size in dp is taken as
     * the smallest the avatar may be.
     */
    public void setVSize(int sizeDp) {
        setMinimumWidth((int) (sizeDp / 0.39f * getResources().getDisplayMetrics().density));
    }
}
