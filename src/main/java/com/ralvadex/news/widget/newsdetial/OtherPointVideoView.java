/*
 * Shows a title over a non-scrolling grid of point videos in a news detail list, and forwards a
 * tapped grid item to the listener as a recommendation. initView inflates the layout, binds the
 * views and creates the one adapter this view uses. setDataToView stores the listener and, for a
 * PointVideoModel, attaches that adapter and fills it from the model's list. Grid taps read the
 * listener field, so they do nothing until a non-null model has been bound. setViewTheme changes
 * the adapter and title colours only for theme 1.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.PointVideoAdapter;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.PointVideoModel;
import com.ralvadex.news.widget.view.NoScrollGridView;

public class OtherPointVideoView extends LinearLayout implements INewsDetailView {
    @BindView(R2.id.otherPointVideoTv)
    TextView mTitleTv;
    @BindView(R2.id.otherPointVideoGv)
    NoScrollGridView mNoScrollGridView;
    private Context context;
    private PointVideoAdapter adapter;

    public OtherPointVideoView(Context context) {
        this(context, null);
    }

    public OtherPointVideoView(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as the default style attribute, so every constructor ends in the
        // three-argument one and runs initView exactly once.
        this(context, attrs, -1);
    }

    public OtherPointVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout is inflated into this view first, because ButterKnife.bind on the next line
        // looks up the title and grid ids among these children.
        inflate(getContext(), R.layout.news_detail_other_video_view, this);
        ButterKnife.bind(this);
        // 20dp of padding on the left and right, none on the top or bottom.
        setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(20.0F), 0);
        // The adapter is created once here but is attached to the grid only in setDataToView, so
        // the grid stays empty until data arrives.
        adapter = new PointVideoAdapter(context);
        mNoScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItem must return a NewsRecommend, or this cast throws ClassCastException.
                NewsRecommend model = (NewsRecommend) adapterView.getAdapter().getItem(i);
                // The type of the tapped item is overwritten with 37 only when a listener is
                // present, so taps before the first bind leave the item unchanged.
                if (listener != null) {
                    model.type = 37;
                    listener.openRecommend(OtherPointVideoView.this.context, model);
                }
            }
        });
    }

    @Override
    public void setDataToView(int pos, INewDetailData model, NewsCommentHelper listener) {
        // A null model returns before the listener is stored, so any earlier listener stays in
        // place.
        if (model == null) {
            return;
        }
        this.listener = listener;
        // For any other model type the listener is still updated, but the grid keeps whatever it
        // showed before.
        if (model instanceof PointVideoModel) {
            PointVideoModel pointVideoModel = (PointVideoModel) model;
            mNoScrollGridView.setAdapter(adapter);
            adapter.setItems(pointVideoModel.mList);
        }
    }

    private NewsCommentHelper listener;

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 has an effect, and nothing resets the highlight colours if a different
        // theme is applied later.
        if (theme == 1) {
            adapter.setHighlightMode(theme);
            mTitleTv.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));

        }
    }

    @Override
    public View getView() {
        return this;
    }
}
