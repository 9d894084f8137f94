/*
 * Inflates the anchor layout into itself, binds its views with ButterKnife, then fills in the
 * anchor's name and WeChat account from a LiveModel. The WeChat row is shown only when the caller
 * allows it and the account is non-empty. Tapping the row copies the account text through
 * ClipboardHelper.
 */
package com.ralvadex.news.widget.live;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.ClipboardHelper;

/**
 * The anchor of a live show and the WeChat account that viewers can add; a tap on the account
 * copies it.
 */
public class LiveAnchorView extends LinearLayout implements View.OnClickListener {

    TextView tvAnchor;
    TextView tvWechatName;
    RelativeLayout rlWechat;

    public LiveAnchorView(Context context) {
        this(context, null);
    }

    public LiveAnchorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.news_live_anchor_view, this);
        // bind must follow inflate, because the fields are found among the views just added;
        // rlWechat is used right after.
        ButterKnife.bind(this);
        rlWechat.setOnClickListener(this);
    }

    /**
     * showWechat false leaves only the anchor's name.
     */
    public void bindLive(LiveModel model, LiveShareListener shareListener, boolean showWechat) {
        if (model == null) {
            return;
        }
        String weChat = model.weChat;
        // A missing user or name shows as empty text rather than null.
        tvAnchor.setText(model.userInfo == null ? "" : StringUtils.nullToEmpty(model.userInfo.showname));
        tvWechatName.setText(StringUtils.nullToEmpty(weChat));
        rlWechat.setVisibility(showWechat && !StringUtils.isEmpty(weChat) ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        new ClipboardHelper(getContext(), tvWechatName).copyText();
    }
}
