/*
 * Shows a program title, an episode count and a horizontal RecyclerView of its episodes, and sends
 * taps and visibility reports. setDataToView takes a ProgramBean, marks the selected video in the
 * adapter, and hands the adapter a new item list only when the list object differs. It then
 * renumbers each item, refreshes the list and scrolls to the selected episode. Taps on an episode
 * and on the count go to the listener and send click events, and each time scrolling settles,
 * reportVisibleItems reports the visible items. The programBean and items fields are set only by
 * setDataToView and are read by all of these paths.
 */
package com.ralvadex.news.widget.newsdetial;

import android.text.TextUtils;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.ProgramItemAdapter;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsTracker;
import com.ralvadex.news.model.ProgramBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

import java.util.Collection;
import java.util.List;

public class ProgramItemView extends LinearLayout implements INewsDetailView {
    @BindView(R2.id.program_count)
    TextView mProgramTxt;
    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    private ProgramBean programBean;
    private Context context;
    private ProgramItemAdapter adapter;
    private NewsCommentHelper listener;
    private List<ProgramBean.ItemsBean> items;
    private FixedLinearLayoutManager layoutManager;

    public ProgramItemView(Context context) {
        super(context);
        initView(context);
    }

    public ProgramItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProgramItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_program_video_item_view, this, true);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The divider orientation matches the horizontal layout manager, so the drawable is drawn
        // between neighbouring items.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(DrawableUtils.getDrawable(R.drawable.news_bg_his_video_item_splite));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // The layout manager is kept in a field because scrollToSelected calls
        // scrollToPositionWithOffset on it.
        layoutManager = new FixedLinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports only once the scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }
        });
        adapter = new ProgramItemAdapter();
        adapter.setItemClickListener(new ProgramItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProgramBean.ItemsBean item) {
                // The listener is null until setDataToView runs, so taps before that send neither
                // the callback nor the event.
                if (listener != null && item != null) {
                    listener.onProgramItemClick(item);

                    // The pre-increment changes the item's own position, so the index 2 item
                    // reports 3 and then keeps 3. A second tap on it reports 4, until
                    // updateItemPositions resets it on the next bind.
                    EventParamsBuilder.create()
                            .setCid(item.entityId)
                            .setCrgn("jiemuqukuai")
                            .setCpos(++item.position)
                            .setRefid(programBean.selectVideoId)
                            .setReftype(EventNameMapper.getTypeName(programBean.type))
                            .setDtype(EventNameMapper.getTypeName(programBean.type))
                            .sendClick();
                }

            }
        });
        mRecyclerView.setAdapter(adapter);
        setTag("ProgramItemView");
    }


    @Override
    public void setDataToView(int pos, INewDetailData model, NewsCommentHelper listener) {
        // The listener is stored even when the model is null or not a ProgramBean, and those cases
        // then return without changing anything else.
        this.listener = listener;
        if (model == null || !(model instanceof ProgramBean)) {
            return;
        }
        programBean = (ProgramBean) model;
        mTvTitle.setText(programBean.name);
        adapter.setSelection(programBean.selectVideoId, programBean.type);
        mProgramTxt.setText("共" + programBean.itemCount + "期");
        // This compares references. The same list instance is not set again; it is only renumbered
        // and refreshed.
        boolean equal = adapter.getItems() == programBean.items;
        if (!equal) {
            items = programBean.items;
            // A new list that is empty or null returns before renumbering, refreshing or
            // scrolling. The adapter keeps its old list, while the items field already points at
            // the new one.
            if (CollectionUtils.isEmpty((Collection) items)){
                return;
            }
            adapter.setItems(items);
        }
        // Renumbering on every bind also undoes the position increments made by episode taps.
        updateItemPositions();
        adapter.notifyDataSetChanged();
        // Runs after the refresh, so the scroll targets the current list.
        scrollToSelected();


    }

    /**
     * Sets each item's position to its index and copies the program's videoId onto it; for
     * example, the third item gets position 2. An empty or null list is skipped.
     */
    private void updateItemPositions() {
        if (CollectionUtils.isEmpty((Collection) items)){
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ProgramBean.ItemsBean itemsBean = items.get(i);
            itemsBean.position = i;
            itemsBean.videoId=programBean.videoId;
        }
    }

    @Override
    public void setViewTheme(int theme) {

    }

    @Override
    public View getView() {
        return this;
    }

    @OnClick(R2.id.program_count)
    public void onViewClicked() {
        // programBean is set only after setDataToView has accepted a ProgramBean, so taps before
        // that do nothing.
        if (listener != null &&  programBean != null) {
            listener.onProgramClick(programBean);

            // Unlike the episode click, this event always sends position 1 and the fixed dtype
            // "show".
            EventParamsBuilder.create()
                    .setCid(programBean.id)
                    .setCrgn("jiemuqukuai")
                    .setCpos(1)
                    .setRefid(programBean.videoId)
                    .setReftype(EventNameMapper.getTypeName(programBean.type))
                    .setDtype("show")
                    .sendClick();
        }
    }

    // Reports the items currently visible in the list, with 1-based positions
    public void reportVisibleItems() {
        try {
            // The cast relies on the FixedLinearLayoutManager set in initView; any exception here,
            // including that one, is caught and ignored.
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // When nothing is visible, both calls return -1, so i starts at -1, fails the i >= 0
            // check and the loop breaks right away.
            int first = manager.findFirstVisibleItemPosition();
            int end = manager.findLastVisibleItemPosition();
            if (first <= end) {
                for (int i = first; i <= end; i++) {
                    // The loop stops at the first index outside items, for example when the
                    // adapter still shows a longer old list than the items field.
                    if (i >= 0 && items != null && i < items.size()) {
                        ProgramBean.ItemsBean model = items.get(i);
                        NewsTracker.trackProgramItem(model, i + 1);
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Searches for the first item whose entityId equals selectVideoId. If there is no match, index
     * stays 0 and the list scrolls back to its start.
     */
    public void scrollToSelected() {
        int index = 0;
        // Needs items to be non-null.
        for (int i = 0; i < items.size(); i++) {
            ProgramBean.ItemsBean item = items.get(i);
            if (TextUtils.equals(item.entityId, programBean.selectVideoId)) {
                index = i;
                break;
            }
        }
        if (layoutManager != null) {
            // An offset of 0 lines the selected item up with the start edge of the list.
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }
}
