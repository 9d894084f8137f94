/*
 * Shows a news-detail recommendation area: a title above a non-scrolling grid of recommended items
 * backed by a RecommendAdapter. init inflates and binds the layout, creates the adapter and
 * registers a grid click listener once. setDataToView stores the helper, attaches the adapter and
 * loads the list. It also hides the title when the list is empty. Grid clicks read the stored
 * helper at click time and open the tapped item through it.
 */
package com.ralvadex.news.widget.newsdetial;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.RecommendAdapter;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewRecommendModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.widget.view.NoScrollGridView;

/**
 * 详情页推荐区域
 */

public class RelevantRecommendView extends LinearLayout implements INewsDetailView {
    @BindView(R2.id.recommend_txt)
    TextView            mTitleTv;
    @BindView(R2.id.rv_recommend)
    NoScrollGridView    mNoScrollGridView;
    private Context          context;
    private RecommendAdapter adapter;
    /**
     * Set on each non-null bind; the click listener reads it then, so clicks before the first bind
     * do nothing.
     */
    private NewsCommentHelper helper;

    public RelevantRecommendView(Context context) {
        super(context);
        init(context);
    }

    public RelevantRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelevantRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View.inflate(getContext(), R.layout.news_detial_recommend_view, this);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(20.0F), 0);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // The context is cast to Activity, so building this view from any other kind of context
        // fails with a ClassCastException.
        adapter = new RecommendAdapter((Activity) context);
        mNoScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items must be NewsRecommend objects, since each clicked item is
                // cast to that type.
                NewsRecommend data = (NewsRecommend) parent.getAdapter().getItem(position);
                if (helper != null) {
                    helper.openRecommend(RelevantRecommendView.this.context, data);
                }
            }
        });

    }


    @Override
    public void setDataToView(int postion, INewDetailData t, final NewsCommentHelper newsCommentHelper) {
        if (t == null) return;
        // The title is shown first and hidden again below only for an empty NewRecommendModel
        // list; for other data types it stays visible.
        mTitleTv.setVisibility(View.VISIBLE);
        this.helper = newsCommentHelper;
        if (t instanceof NewRecommendModel) {

            NewRecommendModel recommendModel = (NewRecommendModel) t;
            if (adapter == null) {
                adapter = new RecommendAdapter((Activity) context);
            }
            // The adapter is attached to the grid here rather than in init, so the grid has no
            // adapter until the first NewRecommendModel arrives.
            mNoScrollGridView.setAdapter(adapter);
            adapter.setItems(recommendModel.mList);
            if (CollectionUtils.isEmpty(recommendModel.mList)) {
                mTitleTv.setVisibility(GONE);
            } else {
                mTitleTv.setVisibility(VISIBLE);
            }
        }

    }

    @Override
    public void setViewTheme(int theme) {
        if (theme == 1) {
            mTitleTv.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
            // Only theme 1 is passed on to the adapter's color mode; other values change neither
            // the title nor the adapter.
            adapter.setColorMode(theme);
        }

    }

    @Override
    public View getView() {
        return this;
    }
}
