/*
 * Card that shows one related car from a live stream, with its image, name, price and an optional
 * ask-price button, and reports taps to a LiveShareListener as numeric action codes. bindModel
 * fills the views and then sends an exposure event whose ref comes from refId, so setRefid should
 * run first. Taps do nothing until bindModel has supplied both a model and a listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.comm.util.ImageLoader;

public class LiveCarModelCard extends FrameLayout {
    private LiveShareListener listener;
    private RelevantCarNewModel model;
    private int refId;
    @BindView(2131493131)
    LinearLayout mFlCarModleCard;
    @BindView(2131493307)
    ImageView mIvCarModelImg;
    @BindView(2131493310)
    ImageView mIvClose;
    @BindView(2131493816)
    TextView mTvAskPrice;
    @BindView(2131493823)
    TextView mTvCarPrice;
    @BindView(2131493826)
    TextView mTvCarShowName;

    public LiveCarModelCard(@NonNull Context context) {
        this(context, null);
    }

    public LiveCarModelCard(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    /**
     * All constructors end here, where the layout is inflated into this frame and its views are
     * bound.
     */
    public LiveCarModelCard(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(context, R.layout.news_live_view_car_model_card, this);
        ButterKnife.bind(this);
    }

    public void bindModel(RelevantCarNewModel relevantCarNewModel, LiveShareListener liveShareListener) {
        this.model = relevantCarNewModel;
        this.listener = liveShareListener;
        // The model must be non-null, since its whiteImg is read straight away.
        ImageLoader.loadLightNormal(this.model.whiteImg, 0, this.mIvCarModelImg);
        this.mTvCarShowName.setText(relevantCarNewModel.serialName);
        String referPrice = relevantCarNewModel.referPrice;
        // An empty or null referPrice shows the placeholder 暂无 instead.
        if (!TextUtils.isEmpty(referPrice)) {
            this.mTvCarPrice.setText(referPrice);
        } else {
            this.mTvCarPrice.setText("暂无");
        }
        // The ask-price button appears only when the car has a schema.
        if (TextUtils.isEmpty(relevantCarNewModel.schema)) {
            this.mTvAskPrice.setVisibility(View.GONE);
        } else {
            this.mTvAskPrice.setVisibility(View.VISIBLE);
        }
        trackExposure();
    }

    @OnClick({2131493816, 2131493131, 2131493310})
    public void onViewClicked(View view) {
        if (this.listener == null || this.model == null) {
            return;
        }
        int id = view.getId();
        // Codes passed on: 11 for ask price, 10 for the card body, 0 for close.
        if (id == R.id.tv_ask_price) {
            this.listener.handleCarAction(this.model, 11);
        } else if (id == R.id.fl_car_modle_card) {
            this.listener.handleCarAction(this.model, 10);
        } else if (id == R.id.iv_close) {
            // Close hides the card itself before it tells the listener.
            setVisibility(View.GONE);
            this.listener.handleCarAction(this.model, 0);
        }
    }

    public void setRefid(int i) {
        this.refId = i;
    }

    /**
     * refId is an int that stays 0 when setRefid has not been called.
     */
    protected void trackExposure() {
        EventParamsBuilder.create().setCttitle("chexingkapian").setRefid(this.refId).setReftype("live").sendContent();
    }
}
