/*
 * Shows a horizontally scrolling row of recommended users and reports which of them were seen. The
 * constructor inflates the layout, binds mRecyclerView and attaches a YcRecommendUserViewAdapter
 * with a horizontal LinearLayoutManager. bindData supplies the list from a
 * TabDraronoUserViewModel. Each time scrolling comes to rest, the scroll listener calls
 * reportExposure, which sends one content event per visible user.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.adapter.YcRecommendUserViewAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.TabDraronoUserViewModel;

public class YcRecommendUserView extends FrameLayout implements NewsItemView {
    private Context context;
    private YcRecommendUserViewAdapter adapter;
    @BindView(2131493633)
    RecyclerView mRecyclerView;

    public YcRecommendUserView(Context context) {
        super(context);
        initView(context);
    }

    public YcRecommendUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YcRecommendUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_tab_drarono_recommend_user, this, true);
        ButterKnife.bind(this);

        adapter = new YcRecommendUserViewAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(YcRecommendUserView.this.context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so this row's scrolling is not passed on to an enclosing
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Events go out only when scrolling stops, not on every scroll step, so a fling
                // across many users reports just the ones left on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure();
                }
            }
        });
    }

    /**
     * Sends one content event for each position from findFirstVisibleItemPosition() to findLastVisibleItemPosition(), inclusive, that has
     * a non-null bean.
     */
    public void reportExposure() {
        try {
            // The cast assumes the LinearLayoutManager set in initView. Any exception in this
            // method is printed and caught, so a failure here does not reach the caller.
            LinearLayoutManager layout = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstVisPos = layout.findFirstVisibleItemPosition();
            int lastVisPos = layout.findLastVisibleItemPosition();
            for (int i = firstVisPos; i <= lastVisPos; i++) {
                // The loop returns at the first position that fails these checks. With an empty
                // list, findFirstVisibleItemPosition gives -1, so nothing is sent.
                if (i >= 0 && adapter != null && adapter.getList() != null && i < adapter.getList().size()) {
                    RecommendUserBean bean = adapter.getList().get(i);
                    // Null entries are skipped but do not stop the loop. Positions are reported
                    // one-based, so index 0 goes out as ctpos 1.
                    if (bean != null) {
                        EventParamsBuilder.create()
                                .setCtid(bean.uid)
                                .setCtpos(i + 1)
                                .setReftype("yichehao")
                                .sendContent();
                    }
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget callback) {
        if (data == null || !(data instanceof TabDraronoUserViewModel)) {
            return;
        }
        TabDraronoUserViewModel model = (TabDraronoUserViewModel) data;
        // Only this item type sets adapter.source, and nothing here resets it, so once set the
        // value stays on the adapter for later binds.
        if (callback.getItemType() == 1114) {
            adapter.source = "zhubobang";
        }
        // This is a reference comparison: only a new list object replaces the adapter's data and
        // triggers a redraw.
        boolean equals = adapter.getList() == model.list;
        if (!equals) {
            adapter.setList(model.list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
