/*
 * Shows a titled grid of news items with a "more" button. initView inflates the layout, sets the
 * padding and background, and binds the fields. setDataToView keeps the show object, puts its
 * nodes into a fresh DetailNewsAdapter, and sets an item click handler that may send an analytics
 * event and then routes to the item's link. The button handler routes to the show's own link. Both
 * handlers read show and newsItems at click time, so they act on the data from the latest
 * setDataToView call.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.DetailNewsAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.conetentmodel.DetialNewsAutoShow;
import com.ralvadex.news.widget.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车展看点
 */

public class DetialAutoShowView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.auto_title)
    TextView mAutoShowTitle;
    @BindView(R.id.auto_more)
    Button mMoreBtn;
    @BindView(R.id.item_gridview)
    NoScrollGridView mGridView;
    private Context context;
    /**
     * Replaced by show.nodes on each bind. The grid's adapter gets the same list, so grid
     * positions index into it directly.
     */
    private List<DetialNewsAutoShow.NewsItem> newsItems = new ArrayList<>();
    /**
     * Kept so the button's click handler can reach the show's link.
     */
    DetialNewsAutoShow show;
    DetailNewsAdapter adapter;

    public DetialAutoShowView(Context context) {
        super(context);
        initView(context);
    }

    public DetialAutoShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetialAutoShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Asks to fill the width and wrap the height; a parent that adds this view may still set
        // its own params.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ResourceUtils.inflate(context, R.layout.news_detial_autonews, this, true);
        setOrientation(LinearLayout.VERTICAL);
        // Applies 20dp padding left and right, and 28dp top and bottom.
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(28.0F), ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(28.0F));
        setBackgroundResource(R.color.news_comm_color_FFFFFF);
        // Binds after inflation, so the button below exists when its listener is set.
        ButterKnife.bind(this);
        mMoreBtn.setOnClickListener(this);
    }

    public void setDataToView(DetialNewsAutoShow show) {
        // With no show or no nodes, the whole view is hidden rather than left showing older data.
        if (show == null || CollectionUtils.isEmpty(show.nodes)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        this.show = show;
        mAutoShowTitle.setText(show.title);
        newsItems = show.nodes;
        // Creates a new adapter on every call, so no item state carries over from an earlier show.
        adapter = new DetailNewsAdapter();
        mGridView.setAdapter(adapter);
        adapter.setNews(newsItems);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local variable hides the show field; it holds the tapped item, not the
                // whole show.
                DetialNewsAutoShow.NewsItem show = newsItems.get(position);
                // Only types 20 and 21 send a click event, and they carry different dtype values.
                // Any other type skips the event but still navigates.
                if (show.type == 20 || show.type == 21) {
                    EventParamsBuilder.create().setCid(show.id).setCrgn("chezhanxinwen").setDtype(show.type == 20 ? "news" : "yichehao_news").sendClick();
                }
                String link = show.link;
                // An item with an empty link still sends its event but does not navigate.
                if (!TextUtils.isEmpty(link)) {
                    // Uses the context saved in initView.
                    Router2.build(link).go(context);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // With no data or no link for the show, the button does nothing.
        if (show == null || TextUtils.isEmpty(show.link)) {
            return;
        }
        if (v.getId() == R.id.auto_more) {
            if (!TextUtils.isEmpty(show.link)) {
                // Navigation happens first, then the click event is sent.
                Router2.build(show.link).go(getContext());
                EventParamsBuilder.create().setCtitle("chezhanzhuanti").sendClick();
            }
        }
    }
}
