/*
 * Shows one topic card in a news feed: a rounded cover image, the topic name wrapped in # marks,
 * and a visit count followed by a fixed suffix. Each constructor inflates the same layout and
 * caches its three child views. bindData fills them from a ChoiceTopicBean and installs a click
 * handler that opens the topic list and sends a click event. Data of any other type leaves the
 * view unchanged.
 */
package com.ralvadex.news.widget;

import presenter2.StringUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.ChoiceTopicBean;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.drarono.root.image.ImageLoaderFacade;

public class ChoiceTopicItemView extends RelativeLayout implements NewsItemView<INewsData> {
    private Context context;
    private ImageView coverImage;
    private TextView nameText;
    private TextView visitCountText;

    public ChoiceTopicItemView(Context context) {
        super(context);
        initView(context);
    }

    public ChoiceTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChoiceTopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Because attach is true, the layout is added as children of this RelativeLayout, so the
     * findViewById calls below search those new children.
     */
    private void initView(Context context) {
        this.context = context;
        ResourceUtils.inflate(getContext(), R.layout.news_choice_topic_item_view, this, true);
        coverImage = (ImageView) findViewById(R.id.news_topic_cover);
        nameText = (TextView) findViewById(R.id.news_topic_name);
        visitCountText = (TextView) findViewById(R.id.news_topic_visit_count);

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(final int position, INewsData data, NewsItemWidget widget) {
        // Other INewsData types are skipped, so the view keeps the text and click listener from
        // its previous bind.
        if (data instanceof ChoiceTopicBean) {
            final ChoiceTopicBean topic = (ChoiceTopicBean) data;
            ImageLoaderFacade.load(StringUtils.defaultIfEmpty(topic.getCover()))
                    .roundedCorners(ResourceUtils.dp(8.0F))
                    .into(coverImage);
            final String name = StringUtils.defaultIfEmpty(topic.getName());
            nameText.setText("#" + name + "#");
            visitCountText.setText(StringUtils.defaultIfEmpty(topic.getPv()) + "次围观");
            // The listener captures position and topic, so each bind replaces the previous
            // handler. Position is reported one-based: feed position 0 is sent as cpos 1.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicListNewActivity.start(context, StringUtils.defaultIfEmpty(topic.getId()));
                    EventParamsBuilder.create()
                            .setCid(topic.getId())
                            .setCrgn("xinxiliu")
                            .setCpos(position + 1)
                            .setRefid(topic.getId())
                            .setReftype("hotspot")
                            .setDtype("hotspot")
                            .sendClick();
                }
            });
        }
    }
}
