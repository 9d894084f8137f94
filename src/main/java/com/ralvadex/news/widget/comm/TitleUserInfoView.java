/*
 * Extends the chat title bar in two ways. It adds a right-aligned "Aa" text button that passes
 * taps to an optional font size listener. It also keeps the last user info and follow flag so that
 * a follow change can redraw the bar. updateFocusState and setFollowInfo rewrite followType on
 * that stored user and push it back through setUserInfo. Neither does anything until setUserInfo
 * has received a non-null user. Focus change events are passed unchanged to the parent's handler.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.widget.view.DimenUtils;

/**
 * The title bar of an article: the author's bar (back, avatar, follow) shown at once, and an "Aa"
 * button that asks for the font size picker.
 */
public class TitleUserInfoView extends TitleChatView {

    public interface OnChangeNewsFontSizeListener {
        void onChangeNewsFontSize();
    }

    private OnChangeNewsFontSizeListener fontSizeListener;
    private UserInfo userInfo;
    private boolean followEnabled;

    public TitleUserInfoView(Context context) {
        this(context, null);
    }

    public TitleUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView fontView = new TextView(context);
        fontView.setText("Aa");
        fontView.setTextColor(Color.parseColor("#222222"));
        fontView.setGravity(Gravity.CENTER);
        fontView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if (fontSizeListener != null) {
                    fontSizeListener.onChangeNewsFontSize();
                }
            }
        });
        // The button is 32 square and sits 96 from the right edge, both passed through
        // DimenUtils.scaleSize with 375.0 as its first argument.
        int size = DimenUtils.scaleSize(375.0F, 32);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = DimenUtils.scaleSize(375.0F, 96);
        addView(fontView, params);
        setAlpha(1.0f);
    }

    public void setOnChangeNewsFontSizeListener(OnChangeNewsFontSizeListener listener) {
        this.fontSizeListener = listener;
    }

    @Override
    public void setUserInfo(UserInfo userInfo, boolean enabled) {
        // A null user returns before any field changes, so the stored user and flag keep their
        // last values.
        if (userInfo == null) {
            return;
        }
        this.userInfo = userInfo;
        this.followEnabled = enabled;
        super.setUserInfo(userInfo, enabled);
        setAlpha(1.0f);
    }

    /**
     * The author's follow state changed (followChanged: by this page's own request).
     */
    public void updateFocusState(boolean isFocus, boolean followChanged) {
        if (userInfo == null) {
            return;
        }
        // Following is stored as 1 and not following as 0, then the bar is redrawn with the follow
        // flag saved by the last setUserInfo.
        userInfo.followType = isFocus ? 1 : 0;
        setUserInfo(userInfo, followEnabled);
    }

    /**
     * The follow state the article's detail gives; followState 0 is not followed.
     */
    public void setFollowInfo(String followCntDesc, int followState) {
        // Any non-zero followState counts as following; for example, 2 gives followType 1.
        updateFocusState(followState != 0, false);
    }

    public void onNewsFocusChange(NewsEvent.NewsFocusChangeEvent event) {
        onFocusChangeEvent(event);
    }
}
