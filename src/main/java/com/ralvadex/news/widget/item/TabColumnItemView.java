/*
 * Row view holding a horizontal RecyclerView of program cards. initView sets up the list, divider,
 * layout manager and adapter once per instance and installs a click listener that opens either a
 * column list or a program detail page. bindData swaps the adapter's list only when the model
 * brings a different list instance.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.ColumnListActivity;
import com.ralvadex.news.activity.ProgramDetailActivity;
import com.ralvadex.news.adapter.TabColumnItemViewAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.ProgramListBean;
import com.ralvadex.news.model.TabColumnItemViewModel;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

public class TabColumnItemView extends FrameLayout implements NewsItemView {


    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;

    private TabColumnItemViewAdapter adapter;

    private Context mContext;

    public TabColumnItemView(Context context) {
        super(context);
        initView(context);
    }

    public TabColumnItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabColumnItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_tab_column_item_view, this, true);
        ButterKnife.bind(this);

        // The divider suits the horizontal FixedLinearLayoutManager set below. Nested scrolling is
        // turned off so the inner list does not take part in nested scrolling with an enclosing
        // scrolling parent.
        DividerItemDecoration divider = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
        divider.setDrawable(DrawableUtils.getDrawable(R.drawable.news_bg_item_splite_10));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FixedLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TabColumnItemViewAdapter();
        adapter.setClickListener(new TabColumnItemViewAdapter.ProgramClickListener() {
            @Override
            public void onItemClick(ProgramListBean model, int index) {
                if (model == null) {
                    return;
                }
                // An id of -1111 opens the column list for model.columnId and casts mContext to
                // Activity, so this view must be created with an Activity context. Other ids open
                // the program detail and send a click event with a one-based position, so the
                // third card sends cpos 3.
                if (model.id == -1111) {
                    ColumnListActivity.start((Activity) mContext, model.columnId);
                } else {
                    ProgramDetailActivity.start(mContext, model.id + "");

                    EventParamsBuilder.create()
                            .setDtype("show")
                            .setCid(Integer.valueOf(model.id))
                            .setCpos(index + 1)
                            .sendClick();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public void bindData(int index, INewsData model, NewsItemWidget caller) {
        // A null model or a model of another type is ignored, and the previous items stay shown.
        if (model == null || !(model instanceof TabColumnItemViewModel)) {
            return;
        }
        TabColumnItemViewModel columnItemViewModel = (TabColumnItemViewModel) model;
        // This compares by reference: the same list instance skips notifyDataSetChanged, so a list
        // changed in place under the same reference is not redrawn by this call.
        boolean equals = adapter.getItems() == columnItemViewModel.list;
        if (!equals) {
            adapter.setItems(columnItemViewModel.list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        return this;
    }


}
