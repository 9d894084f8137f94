/*
 * Lists related news articles as tappable rows. initView inflates news_reavlant_news and binds its
 * two containers. setDataToView inflates one row per item into mLinearLayout and stores the item
 * as the row's tag. onClick reads that tag back and opens the article through NewsNavigator.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.conetentmodel.ReavlantContentNews;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.view.RatioImageView;

public class ReavlantNewsView extends LinearLayout implements View.OnClickListener {

    /**
     * Container that receives one inflated row per news item.
     */
    @BindView(R.id.news_layout) protected LinearLayout mLinearLayout;
    @BindView(R.id.layout_view) protected LinearLayout mLayout;
    private Context context;

    public ReavlantNewsView(Context context) {
        super(context);
        initView(context);
    }

    public ReavlantNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        ResourceUtils.inflate(context, R.layout.news_reavlant_news, this, true);
        ButterKnife.bind(this);
    }

    public void setDataToView(ReavlantContentNews data) {
        // A null or empty list returns before anything is added.
        if (data == null || CollectionUtils.isEmpty(data.mData))
            return;
        int size = data.mData.size();
        for (int i = 0; i < size; i++) {
            ReavlantContentNews.News model = data.mData.get(i);
            View rootView = ResourceUtils.inflate(context, R.layout.news_reavlant_news_item, null);
            RelativeLayout item = (RelativeLayout) rootView.findViewById(R.id.news_item);
            TextView title = (TextView) rootView.findViewById(R.id.news_title);
            TextView time = (TextView) rootView.findViewById(R.id.news_time);
            RatioImageView image = (RatioImageView) rootView.findViewById(R.id.news_image);

            title.setText(model.title);
            image.setRound(30);
            ImageLoader.loadLightNormal(model.picCover,0,image);
            time.setText(model.publishTime + "");
            // Rows are appended without removing existing children, so each call adds
            // data.mData.size() more rows.
            mLinearLayout.addView(rootView);
            item.setOnClickListener(this);
            // The model is stored as the row's tag so onClick can recover it from the tapped view
            // alone.
            item.setTag(model);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the rows registered above have the id news_item, so other views handled here are
        // ignored.
        if (v.getId() == R.id.news_item) {
            ReavlantContentNews.News model = (ReavlantContentNews.News) v.getTag();
            News news = new News();
            news.type = model.type;
            news.id = model.newsId;
            news.firstFrame   = model.picCover;

            // The third argument passed to openNewsByType is 5 for type 33 and 0 for every other
            // type; the remaining arguments are the same in both branches.
            if (model.type == 33){
                NewsNavigator.openNewsByType(context, model.type, 5, model.newsId, 0,news);

            }else {
                NewsNavigator.openNewsByType(context, model.type, 0, model.newsId, 0,news);
            }
        }
    }
}
