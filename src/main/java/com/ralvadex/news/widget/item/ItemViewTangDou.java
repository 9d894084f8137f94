/*
 * Shows a five-column grid of icons taken from a TangDouModel, and each icon opens its own route
 * when tapped. initView finds the grid by id and attaches the adapter and a click listener once.
 * bindData, for view type 13 only, gives the bean list to both the adapter and the tangDouBeans
 * field, so a tapped grid position indexes the same list the adapter shows. A tap builds a route
 * from the bean's urlschema, starts it with the view's context and records a tracking event.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TangDouAdapter;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TangDouBean;
import com.ralvadex.news.model.TangDouModel;
import com.ralvadex.news.widget.view.NoScrollGridView;

import java.util.Collection;
import java.util.List;

class ItemViewTangDou extends LinearLayout implements NewsItemView {

    private TangDouAdapter adapter;
    NoScrollGridView gridView;
    /**
     * Holds the same list instance given to the adapter, so grid positions match indices here; it
     * is set only by bindData.
     */
    private List<TangDouBean> tangDouBeans;

    public ItemViewTangDou(Context context) {
        this(context, null);
    }

    public ItemViewTangDou(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewTangDou(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.news_itemivew_tangdou, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int p = ResourceUtils.dp2px(20f);
        setPadding(p, ResourceUtils.dp2px(4f), p, 0);
        // The grid is looked up by id without ButterKnife, and the cast requires the view with
        // this id to be a NoScrollGridView.
        gridView = (NoScrollGridView) findViewById(R.id.itemTdRecyclerView);
        gridView.setNumColumns(5);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String schema = tangDouBeans.get(position).getUrlschema();
                // A null or empty schema leads to no navigation and no tracking event.
                if (!TextUtils.isEmpty(schema)) {
                    Router2.build(schema)
                            .go(getContext());
                    NewsEventTracker.trackButtonFromUri(schema);
                }
            }
        });
        adapter = new TangDouAdapter();
        gridView.setAdapter(adapter);
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemWidget listener) {
        // Other view types are ignored; newsData must not be null, since getViewType is called on
        // it directly.
        if (newsData.getViewType() == 13) {
            List<TangDouBean> beans = ((TangDouModel) newsData).getTangDouBean();
            // An empty or null list keeps the previous beans in both the field and the adapter,
            // but focus is still requested on the grid.
            if (!CollectionUtils.isEmpty((Collection<?>) beans)) {
                tangDouBeans = beans;
                adapter.setBeans(beans);
            }
            gridView.requestFocus();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
