/*
 * A frame-layout card that shows a red-package amount, with its views and clicks wired by
 * ButterKnife. bindRedPackage stores the model and listener, hides the card when the amount is
 * missing or blank, and otherwise shows the amount and sends an exposure event. That event carries
 * refid, so setRefid must run before binding or the event sends the default 0. Taps on the card
 * body and the close icon both reach onViewClicked, which forwards to the listener's
 * openRedPacket.
 */
package com.ralvadex.news.widget.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.RedPackageActivityModel;

public class LiveRedPackageCard extends FrameLayout {
    @BindView(R2.id.iv_red_package)
    ImageView mIvRedPackage;
    @BindView(R2.id.tv_red_package_amount)
    TextView mTvRedPackageAmount;
    @BindView(R2.id.fl_red_packet_card)
    RelativeLayout mFlRedPacketCard;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;

    private RedPackageActivityModel redPackage;
    private LiveShareListener listener;
    private int refid;

    public LiveRedPackageCard(@NonNull Context context) {
        this(context, null);
    }

    public LiveRedPackageCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveRedPackageCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_live_view_red_package_card, this);
        // Must follow inflate so the views exist when the generated binding looks them up by id.
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.fl_red_packet_card, R2.id.iv_close})
    public void onViewClicked(View view) {
        // Before a bind, taps are ignored, and even the close icon does not hide the card.
        if (listener == null || redPackage == null) return;
        // The close branch keeps these defaults, so closing hides the card and still calls
        // openRedPacket(0, 0, "", 0).
        int clickAction = 0;
        int serialId = 0;
        String sendId = "";
        int activityType = 0;
        int id = view.getId();
        if (id == R.id.fl_red_packet_card) {
            // A body tap passes action 20 together with the package's serialId, id and type.
            clickAction = 20;
            serialId = redPackage.serialId;
            sendId = redPackage.id;
            activityType = redPackage.type;
        } else if (id == R.id.iv_close) {
            setVisibility(GONE);
        } else {
            return;
        }
        listener.openRedPacket(clickAction, serialId, sendId, activityType);
    }

    public void bindRedPackage(RedPackageActivityModel redPackage, LiveShareListener listener) {
        this.redPackage = redPackage;
        this.listener = listener;
        // An amount of only whitespace, such as "  ", trims to empty and hides the card.
        if (this.redPackage == null || this.redPackage.amount == null || TextUtils.isEmpty(this.redPackage.amount.trim())) {
            setVisibility(GONE);
        } else {
            // Appends the currency suffix to the untrimmed amount, so "8.8" shows as "8.8元".
            mTvRedPackageAmount.setText(this.redPackage.amount + "元");
            setVisibility(VISIBLE);
            trackRedPackageExposure();
        }
    }

    public void setRefid(int refid) {
        this.refid = refid;
    }

    /**
     * Called on every bind that shows the card, so rebinding sends the event again. It is
     * protected so subclasses can change the tracking.
     */
    protected void trackRedPackageExposure() {
        EventParamsBuilder.create()
                .setCtitle("gouchehongbao")
                .setRefid(refid)
                .setSourceType("live")
                .sendContent();
    }
}
