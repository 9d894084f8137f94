/*
 * Screen shown when a live stream has ended. It fills the title, the host's avatar and name and a
 * follow button from a LiveModel, and lists up to two recommended lives in a two-column grid.
 * initView inflates and binds the layout and builds the grid adapter before any data arrives.
 * setDataToView then fills the header and passes the current liveid to the adapter, and
 * setRecommendList reveals the footer. The click handler reuses the stored LiveModel for analytics
 * and navigation.
 */
package com.ralvadex.news.widget.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.LiveRecommendAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LiveCompleteView extends LinearLayout {
    @BindView(2131493388)
    ImageView MliveClose;
    private LiveModel liveModel;
    private Loading loading;
    @BindView(2131493147)
    FocusItemView mFocusBtn;
    @BindView(2131493398)
    TextView mLiveOther;
    @BindView(2131493407)
    TextView mLiveTitle;
    @BindView(2131493410)
    TextView mLiveUserName;
    @BindView(2131493420)
    LinearLayout mLivefooter;
    @BindView(2131493672)
    RecyclerView mRecommend;
    @BindView(2131493931)
    CircleImageView mUserImage;
    private LiveRecommendAdapter recommendAdapter;

    public LiveCompleteView(Context context) {
        super(context);
        initView(context);
    }

    public LiveCompleteView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public LiveCompleteView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated before ButterKnife.bind, which needs the inflated children, and
        // the grid is built last because it uses the bound RecyclerView.
        setBackgroundResource(R.drawable.news_live_bg);
        inflate(context, R.layout.news_live_complete, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        initRecommendList();
    }

    public void setDataToView(LiveModel liveModel) {
        // A null model leaves the view and the stored model unchanged.
        if (liveModel == null) {
            return;
        }
        this.liveModel = liveModel;
        if (this.recommendAdapter != null) {
            this.recommendAdapter.setPosition(this.liveModel.liveid);
        }
        this.mLiveTitle.setText(this.liveModel.title);
        boolean hasUserInfo = liveModel.userInfo != null;
        // 0 and 8 are View.VISIBLE and View.GONE, so the follow button shows only when the host is
        // known.
        this.mFocusBtn.setVisibility(hasUserInfo ? 0 : 8);
        this.mFocusBtn.setCtitle("guanzhu");
        this.mFocusBtn.setCrgn("jieshuye");
        this.mFocusBtn.setReftype("yichehao");
        if (this.liveModel.userInfo != null) {
            this.mUserImage.setIndentifySmall(this.liveModel.userInfo);
            ImageLoader.loadRounded(this.liveModel.userInfo.avatarpath, this.mUserImage, R.drawable.news_user_image);
            this.mLiveUserName.setText(this.liveModel.userInfo.showname);
            // no follow button for the user's own live stream
            if (this.liveModel.userInfo.uid == UserSession.getInstance().getUserId()) {
                this.mFocusBtn.setVisibility(View.GONE);
            } else {
                // For another user's stream the button gets type 1, shows followed or not followed
                // from isFollows, and holds the host info as its tag.
                this.mFocusBtn.setType(1);
                FocusItemView focusItemView = this.mFocusBtn;
                FocusItemView.State state = FocusItemView.State.STATE_NON_FOCUS;
                if (liveModel.isFollows) {
                    state = FocusItemView.State.STATE_FOCUSED;
                }
                focusItemView.setState(state);
                this.mFocusBtn.setTag(this.liveModel.userInfo);
            }
        }
    }

    private void initRecommendList() {
        // Two columns per row. The divider uses orientation 0, which is horizontal, with a
        // transparent rectangle 12dp wide, so it leaves a 12dp gap beside each item without
        // drawing anything visible.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 0);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(ResourceUtils.dp2px(12.0f), 0);
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(0);
        dividerItemDecoration.setDrawable(gradientDrawable);
        this.mRecommend.addItemDecoration(dividerItemDecoration);
        this.mRecommend.setLayoutManager(gridLayoutManager);
        this.recommendAdapter = new LiveRecommendAdapter(getContext());
        this.mRecommend.setAdapter(this.recommendAdapter);
    }

    public void setRecommendList(List<NewsRecommendLive> list) {
        // A missing adapter or an empty or null list leaves the footer as it was.
        if (this.recommendAdapter == null || CollectionUtils.isEmpty((Collection<?>) list)) {
            return;
        }
        this.mLivefooter.setVisibility(View.VISIBLE);
        // show at most two recommendations
        if (list.size() > 2) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < 2; i++) {
                arrayList.add(list.get(i));
            }
            this.recommendAdapter.setRecommendLives(arrayList);
            return;
        }
        this.recommendAdapter.setRecommendLives(list);
    }

    public void hideFooter() {
        // The null check covers calls made after unbind has cleared the field.
        if (this.mLivefooter != null) {
            this.mLivefooter.setVisibility(View.GONE);
        }
    }

    @OnClick({2131493931, 2131493398, 2131493388})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Avatar taps fall through to the end of the method; the other two ids return early.
        if (id != R.id.user_image) {
            if (id == R.id.live_other) {
                // Logs a click tagged with the liveid, or with an empty id when no model has been
                // set, then opens a fixed in-app URL.
                EventParamsBuilder.create().setCid(this.liveModel != null ? Integer.valueOf(this.liveModel.liveid) : "").setCrgn("jieshuye").setDtype("live").sendClick();
                NewsNavigator.openUrl("exampleapp://app.example/main?tab=news&id=17", getContext());
                return;
            } else if (id == R.id.live_close) {
                // Logs the close click and finishes the hosting Activity, so the view's context
                // must be an Activity.
                EventParamsBuilder.create().setCtitle("shupingzhibojieshuguanbi").setReftype("live").setRefid(this.liveModel != null ? Integer.valueOf(this.liveModel.liveid) : "").sendClick();
                ((Activity) getContext()).finish();
                return;
            } else {
                return;
            }
        }
        // Opening the host's homepage needs both a model and its user info; otherwise the tap is
        // ignored.
        if (this.liveModel == null || this.liveModel.userInfo == null) {
            return;
        }
        NewsNavigator.openPersonalHomepage(view.getContext(), 0, this.liveModel.userInfo.uid);
    }
}
