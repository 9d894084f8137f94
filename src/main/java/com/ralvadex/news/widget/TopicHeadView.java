/*
 * Shows a topic's cover image, its title with a leading tag icon, its view count and its summary,
 * plus a toggle that expands or collapses the summary. setDataToView fills these views. Once the
 * summary has been laid out, it decides whether the summary must collapse to three lines and
 * whether the toggle is shown. The expanded flag is shared with the toggle's click handler, which
 * flips it, swaps the toggle's label and arrow icon, and sends an analytics click each time the
 * summary is expanded.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TopicBaseInfoModel;

/**
 * 显示头部View
 */
public class TopicHeadView extends LinearLayout {

    /**
     * Number of summary lines shown while collapsed; the toggle appears only when the full text is
     * longer than this.
     */
    private static final int COLLAPSED_LINES = 3;

    /**
     * True while the summary shows all its lines; each setDataToView call resets it to false.
     */
    private boolean expanded;
    private Context context;
    /**
     * Taken from the bound model and sent with expand events; if it is null or empty, no event is
     * sent.
     */
    private String topicId;

    @BindView(R2.id.head_bg)
    ImageView mColumImage;

    @BindView(R2.id.topic_title)
    TextView mTopicTitle; //标题

    @BindView(R2.id.topic_count)
    TextView mTopicCount; //阅读次数

    @BindView(R2.id.topic_content)
    TextView mTopicContent; //内容

    @BindView(R2.id.layout_view)
    LinearLayout mProgramLayout;

    @BindView(R2.id.open_content)
    TextView mOpenContent; //展开收起

    public TopicHeadView(Context context) {
        super(context);
        init(context);
    }

    public TopicHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopicHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates the layout with this view as its parent and then binds the annotated fields, so
        // the click setup that follows can use mOpenContent.
        LayoutInflater.from(context).inflate(R.layout.news_topic_head, this, true);
        ButterKnife.bind(this);
        //展开收起 点击事件
        setupOpenClick();
    }

    /**
     * 展开收起 点击事件
     */
    private void setupOpenClick() {
        mOpenContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle work is posted to the shared message handler instead of running
                // directly inside onClick.
                NewsBundle.mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Drawable drawable;
                        // Collapsing restores the three-line limit and the down arrow; expanding
                        // lifts the limit, shows the up arrow and logs the event.
                        if (expanded) {
                            expanded = false;
                            mTopicContent.setMaxLines(COLLAPSED_LINES);
                            mOpenContent.setText(ResourceUtils.getString(R.string.news_item_content_open));
                            drawable = getResources().getDrawable(R.drawable.news_icon_topic_down);
                        } else {
                            expanded = true;
                            mTopicContent.setMaxLines(Integer.MAX_VALUE);
                            mOpenContent.setText(ResourceUtils.getString(R.string.news_item_content_close));
                            drawable = getResources().getDrawable(R.drawable.news_icon_topic_up);
                            trackViewMore();
                        }
                        mOpenContent.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        // Uses the same padding as setDataToView, so the icon spacing matches in
                        // either state.
                        mOpenContent.setCompoundDrawablePadding(3);
                    }
                });
            }
        });
    }

    /**
     * 加载数据
     */
    public void setDataToView(TopicBaseInfoModel entitys) {
        // A null model leaves the previous content on screen.
        if (entitys == null) return;

        topicId = entitys.id;
        ImageLoader.loadLightBig(entitys.cover, 0, mColumImage);
        mTopicContent.setText(entitys.summary);
        mTopicTitle.setText(buildTitle(entitys.name, R.drawable.news_topiclist_tag));
        // ResourceUtils formats the count and a fixed suffix follows it.
        mTopicCount.setText(ResourceUtils.formatCount(entitys.pv) + "次围观");
        expanded = false;
        // Lifts any limit left over from earlier data, so the posted check sees the summary's full
        // line count.
        mTopicContent.setMaxLines(Integer.MAX_VALUE);
        // Posting defers the check until the text has a layout; before that, getLineCount returns
        // 0.
        mTopicContent.post(new Runnable() {
            @Override
            public void run() {
                // Example: a five-line summary is cut to three lines with an ellipsis and gets the
                // open toggle, while a three-line summary hides the toggle.
                if (mTopicContent.getLineCount() > COLLAPSED_LINES) {
                    mTopicContent.setMaxLines(COLLAPSED_LINES);
                    mTopicContent.setEllipsize(TextUtils.TruncateAt.END);
                    mOpenContent.setVisibility(VISIBLE);
                    mOpenContent.setText(ResourceUtils.getString(R.string.news_item_content_open));
                    Drawable drawable = getResources().getDrawable(R.drawable.news_icon_topic_down);
                    mOpenContent.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mOpenContent.setCompoundDrawablePadding(3);
                } else {
                    mOpenContent.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Builds two spaces followed by the title; the icon span replaces the first space and the
     * second space separates the icon from the text. A null or empty title yields only the icon.
     */
    private SpannableStringBuilder buildTitle(@NonNull String title, int res) {
        CommunityIconSpan iconSpan = new CommunityIconSpan(getContext(), res);
        if (TextUtils.isEmpty(title)) title = "";
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("  ");
        spanBuilder.setSpan(iconSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanBuilder.append(title);
        return spanBuilder;
    }

    private void trackViewMore() {
        // Reports only when setDataToView has set a topic id.
        if (!TextUtils.isEmpty(topicId)) {
            EventParamsBuilder.create()
                    .setCtitle("chakangengduo")
                    .setReftype("hotspot")
                    .setRefid(topicId)
                    .sendClick();
        }
    }

}
