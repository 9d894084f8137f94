/*
 * Bottom bar of a live page that holds a comment entry and a related-car counter, and forwards
 * taps to a LiveShareListener. Callers first pass the live model and listener through setLiveData,
 * which also hides the car row. They may then pass a car list through setCarData to reveal the
 * row. Every tap is dropped until a listener has been set.
 */
package com.ralvadex.news.widget.live;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveModel;

import java.util.Collection;
import java.util.List;

public class LiveBottomView extends LinearLayout {
    private Context context;
    private List<RelevantCarNewModel> mCarListNew;
    @BindView(2131492983)
    TextView mCarCount;
    @BindView(2131492988)
    RelativeLayout mCarLayout;
    @BindView(2131493116)
    TextView mKeyBord;
    private com.ralvadex.news.widget.comm.BottomInputView mRecordButton;
    private LiveModel mliveModel;
    private LiveShareListener shareListener;

    public LiveBottomView(Context context) {
        super(context);
        initView(context);
    }

    public LiveBottomView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public LiveBottomView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.news_view_live_bottom, this);
        ButterKnife.bind(this);
    }

    public void setLiveData(LiveModel liveModel, LiveShareListener liveShareListener) {
        this.mCarLayout.setVisibility(View.GONE);
        this.mliveModel = liveModel;
        this.shareListener = liveShareListener;
    }

    public void setCarData(List<RelevantCarNewModel> list) {
        // the car entry is only shown when there are at least two related cars
        if (CollectionUtils.isEmpty((Collection<?>) list) || list.size() < 2) {
            this.mCarLayout.setVisibility(View.GONE);
            return;
        }
        // Logs an exposure of the car entry tagged with the live's serialId, or with an empty ref
        // when no live model was set, so calling setLiveData first keeps the ref filled.
        EventParamsBuilder.create().setCttitle("quanbuchexing").setRefid(this.mliveModel != null ? Integer.valueOf(this.mliveModel.serialId) : "").setReftype("live").sendContent();
        this.mCarLayout.setVisibility(View.VISIBLE);
        // For a list of three cars the counter reads 3辆, and the list is kept for the click
        // handler.
        this.mCarCount.setText(list.size() + "辆");
        this.mCarListNew = list;
    }

    @OnClick({2131493116, 2131492988})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (this.shareListener == null) {
            return;
        }
        // The comment entry needs a live model; its liveid is turned into a string and passed on
        // with the start time and a false flag.
        if (id == R.id.edit_showkey) {
            if (this.mliveModel != null) {
                this.shareListener.submitComment((Activity) view.getContext(), "" + this.mliveModel.liveid, this.mliveModel.begintime, false);
            }
        } else if (id == R.id.car_layout && !CollectionUtils.isEmpty((Collection<?>) this.mCarListNew)) {
            this.shareListener.showRelevantCars((Activity) this.context, this.mCarListNew);
        }
    }
}
