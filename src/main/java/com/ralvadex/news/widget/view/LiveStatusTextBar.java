/*
 * Shows a live broadcast's state as a label, plus an optional message, on a coloured rounded
 * background inside a horizontal bar. The constructor inflates the layout and binds the three
 * child views. setLiveStatus(News) picks the message from the item's status: a viewer count for
 * status 2, or a start time for status 1. It then goes through showStatus, which returns quietly
 * while the views are unbound, and updateStatusView picks the background, label text and message
 * visibility. setMyLiveStatus renders two extra codes, 5 and 3, itself, and sends every other code
 * to showStatus.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.News;

public class LiveStatusTextBar extends LinearLayout {
    /**
     * Same code that updateStatusView renders with the advance label and the blue background.
     */
    public static final int STATUS_ADVANCE = 1;
    @BindView(R2.id.tv_live_status)
    TextView mTvLiveStatus;
    @BindView(R2.id.tv_live_status_message)
    TextView mTvLiveStatusMessage;
    @BindView(R2.id.lly_live_status)
    LinearLayout mLinearLayout;

    public LiveStatusTextBar(Context context) {
        this(context, null);
    }

    public LiveStatusTextBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveStatusTextBar(Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before binding, because the binding's
        // findRequiredViewAsType throws when any of the three ids is missing.
        inflate(context, R.layout.news_view_live_status_text_bar, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Null hides the whole bar. Status 2 with visitCount above 0 shows the formatted count plus
     * the audience suffix, and with 0 or fewer shows the label alone. Status 1 appends the start
     * suffix to beginTime, or passes an empty message when beginTime is empty, which picks the
     * full-background variant. Any other status goes on with an empty message.
     */
    public void setLiveStatus(News liveInfo) {
        if (liveInfo == null) {
            this.setVisibility(GONE);
            return;
        }
        if (liveInfo.status == 2) {
            if (liveInfo.visitCount > 0) {
                showStatus(liveInfo.status, ResourceUtils.formatCount(liveInfo.visitCount) + "观众");
            } else {
                setLiveStatus(liveInfo.status);
            }
        } else if (liveInfo.status == 1) {
            showStatus(liveInfo.status,
                    (TextUtils.isEmpty(liveInfo.beginTime) ? "" : liveInfo.beginTime + "开始"));
        } else {
            setLiveStatus(liveInfo.status);
        }
    }

    public void setLiveStatus(int status) {
        showStatus(status, "");
    }

    public void setMyLiveStatus(int status) {
        // Fields become null after the binding's unbind, so calls made then do nothing instead of
        // throwing.
        if (getContext() == null || mTvLiveStatus == null || mTvLiveStatusMessage == null) {
            return;
        }

        // Codes 5 and 3 get their own label and background only here; passed to showStatus they
        // would reach the default case and hide the bar.
        if (status == 5) {
            mLinearLayout.setBackgroundResource(R.drawable.news_rectangle_corners_222222_222222_6);
            mTvLiveStatusMessage.setVisibility(GONE);
            mTvLiveStatus.setText(getContext().getString(R.string.news_live_status_expired_not_recorded));
        } else if (status == 3) {
            mLinearLayout.setBackgroundResource(R.drawable.news_shape_rectangle_cornners_24e2ff_6);
            mTvLiveStatusMessage.setVisibility(GONE);
            mTvLiveStatus.setText(getContext().getString(R.string.news_live_status_transform));
        } else {
            showStatus(status, "");
        }
    }

    public void showStatus(int status, String message) {
        if (getContext() == null || mTvLiveStatus == null || mTvLiveStatusMessage == null) {
            return;
        }
        updateStatusView(status, message);
    }

    private void updateStatusView(int status, String message) {
        switch (status) {
            // An empty message uses the fully rounded red background with the message hidden.
            // Otherwise it uses the left-half variant, and the message view is shown beside the
            // label.
            case 2:
                if (TextUtils.isEmpty(message)) {
                    mLinearLayout.setBackgroundResource(R.drawable.news_rectangle_corners_fe4b3a_fe4b3a_6);
                    mTvLiveStatusMessage.setVisibility(GONE);
                } else {
                    mLinearLayout.setBackgroundResource(R.drawable.news_rectangle_corners_fe4b3a_fe4b3a_6_left_half);
                    mTvLiveStatusMessage.setText(message);
                    mTvLiveStatusMessage.setVisibility(VISIBLE);
                }
                mTvLiveStatus.setText(getContext().getString(R.string.news_live_status_live));
                break;
            // The message argument is ignored for this status; the message view is always hidden.
            case 4:
                mTvLiveStatus.setText(getContext().getString(R.string.news_live_status_play));
                mLinearLayout.setBackgroundResource(R.drawable.news_shape_rectangle_cornners_24e2ff_6);
                mTvLiveStatusMessage.setVisibility(GONE);
                break;

            // Same layout rule as status 2, with the blue backgrounds and the advance label.
            case 1:
                if (TextUtils.isEmpty(message)) {
                    mLinearLayout.setBackgroundResource(R.drawable.news_rectangle_corners_3377ff_3377ff_6_full);
                    mTvLiveStatusMessage.setVisibility(GONE);
                } else {
                    mLinearLayout.setBackgroundResource(R.drawable.news_rectangle_corners_3377ff_3377ff_6_left_half);
                    mTvLiveStatusMessage.setText(message);
                    mTvLiveStatusMessage.setVisibility(VISIBLE);
                }
                mTvLiveStatus.setText(getContext().getString(R.string.news_live_status_advance));
                break;
            // Any code not listed above, including 3 and 5 when they arrive through showStatus,
            // sets the whole bar to GONE.
            default:
                setVisibility(GONE);
                break;
        }
    }
}
