package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;
import com.drarono.viewmodel.user.model.User;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.tools.AccountHelper;
import com.ralvadex.personalcenter.tools.UserInfoManager;

/**
 * The 'me' tab's member card: the user's avatar, name and fans, or a prompt to log in. A tap
 * logs in, or opens the user's own home page.
 */
public class MemberView extends LinearLayout {
    private final View viewBg;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView descView;

    public MemberView(Context context) {
        this(context, null);
    }

    public MemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.personcenter_view_member, this);
        viewBg = findViewById(R.id.view_member_bg);
        avatarView = findViewById(R.id.iv_member_avatar);
        nameView = findViewById(R.id.tv_member_name);
        descView = findViewById(R.id.tv_member_desc);
        findViewById(R.id.ll_member_card).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(getContext() instanceof Activity)) {
                    return;
                }
                if (AccountHelper.isLogin()) {
                    Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                            .setMethodValue("openPersonalHomepageActivity")
                            .addMethodParams("context", getContext())
                            .addMethodParams("from", 0)
                            .addMethodParams("userId", AccountHelper.getUserId())
                            .execute();
                } else {
                    AccountHelper.login((Activity) getContext(), null);
                }
            }
        });
    }

    /**
     * The card's background, whose place the tab's bar measures.
     */
    public View getViewBg() {
        return viewBg;
    }

    /**
     * Shows the logged-in user: the base data when it has come, else the account's own name and
     * avatar.
     */
    public void refreshUserInfo() {
        if (!AccountHelper.isLogin()) {
            showLoggedOut();
            return;
        }
        User user = UserInfoManager.getInstance().getUser();
        String name = user != null && !TextUtils.isEmpty(user.showname) ? user.showname : AccountHelper.getUserName();
        String avatar = user != null && !TextUtils.isEmpty(user.avatarpath) ? user.avatarpath : AccountHelper.getAvatarUrl();
        nameView.setText(name);
        descView.setText(user == null ? "" : ResourceUtils.getString(R.string.personcenter_member_fans, user.fanscount));
        ImageLoaderFacade.load(avatar).circle(true).into(avatarView);
    }

    public void showLoggedOut() {
        nameView.setText(R.string.personcenter_member_login);
        descView.setText(R.string.personcenter_member_login_desc);
        avatarView.setImageResource(R.drawable.personcenter_avatar_default);
    }

    /**
     * The strip above the card shows the card's colour under the tab's bar, covered by the bar's
     * own colour as it fades in (color's alpha), so that the bar and the card read as one while
     * the card scrolls under it. gap is the card's distance below the bar.
     */
    public void updateBackground(int color, int gap) {
        int cardColor = ContextCompat.getColor(getContext(), R.color.personcenter_member_bg);
        float cover = gap > 0 ? Color.alpha(color) / 255f : 1f;
        findViewById(R.id.view_member_top).setBackgroundColor(
                ColorUtils.blendARGB(cardColor, color | 0xFF000000, cover));
    }
}
