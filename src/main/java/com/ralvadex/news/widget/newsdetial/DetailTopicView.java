/*
 * Renders a list of topics as clickable hashtag links in a detail feed row, and sends click and
 * exposure analytics for them. setDataToView builds an HTML string with one anchor per topic,
 * using the topic id as the href, and parses it with Html.fromHtml. It then swaps each resulting
 * URLSpan for a ClickableSpan that opens the topic list screen for that id. The ids are also kept
 * in mTopicIds in display order, so a click can report the 1-based position of its topic.
 * reportExposure reads the model and helper stored by the last accepted setDataToView call, so it
 * should run after binding.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.NewsTopic;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewsTopicModel;

import java.util.ArrayList;
import java.util.List;

public class DetailTopicView extends FrameLayout implements INewsDetailView{

    @BindView(R.id.topic_title)
    TextView mTopicText;
    /**
     * Model from the last accepted bind; it stays null until setDataToView receives a
     * NewsTopicModel, and reportExposure returns early while it is null.
     */
    private NewsTopicModel mTopicModel;
    private Context mContext;
    private NewsCommentHelper mListener;
    /**
     * Topic ids in display order, rebuilt on each accepted bind; a click looks up its id here to
     * get the reported position, so the third link reports position 3.
     */
    private List<String> mTopicIds;

    public DetailTopicView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DetailTopicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailTopicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The layout is inflated before ButterKnife.bind because binding looks up topic_title
        // among the inflated children.
        inflate(getContext(), R.layout.news_itemivew_topic_detial, this);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dp2px(20.0f), ResourceUtils.dp2px(8.0f), ResourceUtils.dp2px(20.0f), ResourceUtils.dp2px(8.0f));
        // RecyclerView.LayoutParams let this view be added directly as a full-width, content-high
        // list row.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setTag(DetailTopicView.class.getSimpleName());
    }

    @Override
    public void setViewTheme(int theme) {
    }

    @Override
    public void setDataToView(int position, INewDetailData iNewDetailData, NewsCommentHelper helper) {
        // Any other data type is ignored, and the view keeps the text and model from an earlier
        // bind.
        if (iNewDetailData!=null && iNewDetailData instanceof NewsTopicModel){
            mListener = helper;
            mTopicModel = (NewsTopicModel) iNewDetailData;
            mTopicIds = new ArrayList<>();

            mTopicText.setSingleLine(mTopicModel.mIsingleLine);

            StringBuffer sb = new StringBuffer();
            List<NewsTopic> mList = mTopicModel.mList;
            // With a null or empty list the text view is not updated, so links from an earlier
            // bind stay on screen while mTopicIds is already empty.
            if (!CollectionUtils.isEmpty(mList)){
                final int length = mList.size();
                for (int i = 0; i < length; i++) {
                    NewsTopic topic = mList.get(i);
                    // Id and name are HTML-escaped so quotes or angle brackets in them cannot
                    // break the anchor markup, and non-breaking spaces separate the links; id 12
                    // with name Sports gives an anchor with href 12 and visible text #Sports.
                    sb.append("<a href='"+TextUtils.htmlEncode(String.valueOf(topic.topicId))+"'>"+"#"+TextUtils.htmlEncode(String.valueOf(topic.topicName))+"</a>&#160;&#160;&#160;&#160");
                    mTopicIds.add(topic.topicId);
                }

                // Html.fromHtml turns each anchor into a URLSpan whose URL is the
                // escaped-then-decoded topic id.
                Spanned mSpanned = Html.fromHtml(sb.toString());
                if (mSpanned instanceof Spannable){
                    Spannable spanned = (Spannable) mSpanned;
                    // The URLSpans are read from the parsed text before the copy's spans are
                    // cleared, so their start and end offsets are still available for the
                    // replacement spans.
                    URLSpan[] sps = spanned.getSpans(0, mSpanned.length(),URLSpan.class);
                    SpannableStringBuilder spb = new SpannableStringBuilder(mSpanned);
                    // Clearing the copied spans removes the URLSpans, so a tap runs only the
                    // custom ClickableSpan; the characters themselves are kept.
                    spb.clearSpans();
                    for(URLSpan span: sps){
                        addClickableSpan(spb, spanned, span);
                    }
                    mTopicText.setText(spb);
                    // Without LinkMovementMethod the TextView would not deliver taps to the
                    // ClickableSpans.
                    mTopicText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }



    /**
     * Sends one content-exposure event per topic with position i + 1, taking page source and
     * category from the helper stored at bind time.
     */
    public void reportExposure() {
        if (mTopicModel == null || CollectionUtils.isEmpty(mTopicModel.mList)){
            return;
        }
        List<NewsTopic> mList = mTopicModel.mList;
        int size = mList.size();
        for (int i = 0; i < size; i++){
            EventParamsBuilder.create().setCtid(mList.get(i).topicId)
                    .setCtpos(i + 1)
                    .setDtype("hotspot")
                    .setRefid(mListener.getPageSource())
                    .setReftype(EventNameMapper.getTypeName(mListener.getCategoryId()))
                    .setCtrgn("remenhuati")
                    .sendContent();
        }
    }

    @Override
    public View getView() {
        return this;
    }


    /**
     * Places a ClickableSpan over the same start and end offsets the URLSpan had; the offsets
     * carry over because the builder holds the same characters as the parsed text.
     */
    private void addClickableSpan(SpannableStringBuilder spb, Spannable span, final URLSpan urlSpan) {
        int start = span.getSpanStart(urlSpan);
        int end = span.getSpanEnd(urlSpan);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
               // The span's URL is the topic id, which is passed to the topic list screen.
               TopicListNewActivity.start(mContext, urlSpan.getURL());
                // indexOf returns the first match, so duplicate ids report the first position, and
                // the + 1 makes positions start at 1.
                EventParamsBuilder.create().setCid(urlSpan.getURL()).setCpos(mTopicIds.indexOf(urlSpan.getURL()) + 1)
                        .setDtype("hotspot").setRefid(mListener.getPageSource()).setReftype(EventNameMapper.getTypeName(mListener.getCategoryId()))
                        .setCrgn("remenhuati").sendClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in a fixed color from resources and without an underline,
                // overriding the defaults set by super.
                ds.setColor(ResourceUtils.getColor(R.color.news_color_3377FF));
                ds.setUnderlineText(false);
            }
        };
        spb.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

}
