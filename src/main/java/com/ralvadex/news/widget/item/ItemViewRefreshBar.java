/*
 * Shows a tappable bar in the news list; a tap stops video through the list handler and sends a
 * click event. bindData only stores the handler and ignores position and data. onViewClicked reads
 * that handler, so taps before the first bind do nothing. The click is wired to the ll_root child
 * by the @OnClick binding, not by a listener on this view.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;

public class ItemViewRefreshBar extends LinearLayout implements NewsItemView {

    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;

    private NewsItemWidget listener;

    public ItemViewRefreshBar(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewRefreshBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewRefreshBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only the ll_root child gets a click action; no orientation or whole-view listener is set
     * here.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_item_refresh_bar, this, true);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        this.listener = listener;
    }

    @OnClick(R.id.ll_root)
    public void onViewClicked() {
        // Copied to a local so the null check and the later use see the same handler.
        NewsItemWidget listener = this.listener;
        if (listener == null) {
            return;
        }
        // Stops video through the handler first, then sends the click event with a fixed ctitle
        // value.
        listener.stopVideo();
        EventParamsBuilder.create().setCtitle("yuedufengexian").sendClick();
    }

    @Override
    public View getView() {
        return this;
    }
}
