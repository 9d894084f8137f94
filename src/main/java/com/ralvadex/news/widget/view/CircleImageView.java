package com.ralvadex.news.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.CommonUtils;


/**
 * The round avatar of the news rows: the message centre's circle view, with the identity badge set
 * from a news user (1: an author or an organization, 2: a verified car owner, else none).
 */
public class CircleImageView extends com.ralvadex.msgcenter.view.msg.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the user's avatar and identity badge.
     */
    public void setData(UserInfo user) {
        if (user == null) {
            return;
        }
        ImageLoader.loadCircle(CommonUtils.fixImageUrl(user.avatarpath), this);
        setIndentify(user);
    }

    public void setIndentify(UserInfo user) {
        setIndentify(identifyType(user));
    }

    public void setIndentifySmall(UserInfo user) {
        setIndentify(identifyType(user));
    }

    static int identifyType(UserInfo user) {
        if (user == null || user.roles == null) {
            return 0;
        }
        UserInfo.Role roles = user.roles;
        if ((roles.yicheauthor != null && roles.yicheauthor.state == 1)
                || (roles.yicheaccount != null && roles.yicheaccount.state == 1)
                || (roles.organization != null && roles.organization.state == 1)) {
            return 1;
        }
        if (roles.caridentification != null && roles.caridentification.state == 1) {
            return 2;
        }
        return 0;
    }
}
