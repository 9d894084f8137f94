/*
 * Renders a five-column grid of icon entries over an optional background image in the news feed.
 * initView inflates the layout and sets up the grid with a TangDouAdapter and a click handler.
 * setData, called directly or through bindData, chooses the text color and background from a
 * NewsTangDouModel and hands the beans to the adapter. The tangDouBeans field is shared by the
 * adapter data and the click handler, so clicks resolve positions against the list last passed to
 * setData.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TangDouAdapter;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.NewsTangDouModel;
import com.ralvadex.news.model.TangDouBean;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.ralvadex.news.widget.view.NoScrollGridView;
import com.drarono.root.image.LoadCallback;

import java.util.List;

public class HeaderTangdouView extends FrameLayout implements NewsItemView<INewsData> {

    private ImageView backgroundImage;
    private TangDouAdapter adapter;
    private NoScrollGridView gridView;

    private List<TangDouBean> tangDouBeans;

    public HeaderTangdouView(Context context) {
        this(context, null);
    }

    public HeaderTangdouView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderTangdouView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.news_itemivew_tangdou, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        backgroundImage = (ImageView) findViewById(R.id.itemTdBgIv);
        super.setBackgroundColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        gridView = (NoScrollGridView) findViewById(R.id.itemTdRecyclerView);
        gridView.setNumColumns(5);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes tangDouBeans, which lines up with the adapter rows because
                // setData gives the adapter that same list. Entries without a url schema ignore
                // the tap.
                TangDouBean bean = tangDouBeans.get(position);
                String url = bean.getUrlschema();
                if (!TextUtils.isEmpty(url)) {
                    Router2.fromUri(url).go(getContext());
                    NewsEventTracker.trackButtonFromUri(url);
                }
            }
        });
        adapter = new TangDouAdapter();
        gridView.setAdapter(adapter);
    }

    public void setData(final NewsTangDouModel model) {
        tangDouBeans = model.getTangDouBean();
        String res = model.getTangdouBg();
        // With no background url or no beans, the text uses the dark color and the background
        // image is hidden.
        if (TextUtils.isEmpty(res) || CollectionUtils.isEmpty(tangDouBeans)) {
            if (adapter != null) {
                adapter.setTextColorRes(R.color.news_comm_color_222222);
            }
            backgroundImage.setVisibility(View.GONE);
        } else if (!CollectionUtils.isEmpty(tangDouBeans)) {
            backgroundImage.setVisibility(View.VISIBLE);
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            // Converts 182dp to pixels at the current density; at density 3 this is 546px.
            int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 182, getResources().getDisplayMetrics());
            // Five or fewer entries fill one row of the five-column grid, so the background height
            // is halved, for example from 546px to 273px. Any larger count keeps the full height.
            if (tangDouBeans.size() <= 5) {
                imageHeight = imageHeight >>> 1;
            }
            // The list is trimmed to ten entries (two rows) only in this branch; when there is no
            // background, the full list is shown.
            if (tangDouBeans.size() > 10) {
                tangDouBeans = tangDouBeans.subList(0, 10);
            }
            ImageLoader.loadCroppedTop(res, backgroundImage, 0, screenWidth, imageHeight, new LoadCallback() {
                @Override
                public boolean onReady(Drawable d) {
                    if (adapter != null) {
                        // White text is applied only after the background image has loaded, and
                        // only when the model sets isWhite to 1.
                        if (model.getIsWhite() == 1) {
                            adapter.setTextColorRes(R.color.news_comm_color_FFFFFF);
                        }
                    }
                    return false;
                }

                @Override
                public void onFailed() {
                }
            });
        }
        // Runs after either branch. A null list leaves the adapter's previous beans in place.
        if ((tangDouBeans != null) && (adapter != null)) {
            adapter.setBeans(tangDouBeans);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget widget) {
        if (data != null && data instanceof NewsTangDouModel) {
            setData((NewsTangDouModel) data);
        }
    }
}
