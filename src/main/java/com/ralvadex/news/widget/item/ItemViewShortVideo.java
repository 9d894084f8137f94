/*
 * Presents a short-video news entry: a title, a cover image, an audit status label and a bottom
 * bar that receives the same news. bindData ignores anything that is not a News, then stores the
 * news, position and listener for later clicks. onClick either defers to the widget's default
 * click or opens the video detail screen with the widget's tag ids converted to numbers. Both
 * click paths mark the item read in NewsPageManager and on the title view.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.Collection;
import java.util.List;

public class ItemViewShortVideo extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;
    @BindView(R2.id.iv_news_single)
    ImageView mPicCoverView;
    @BindView(R2.id.status_txt)
    TextView mStatusTxt;
    @BindView(R2.id.pic_root)
    FrameLayout mPicRootView;
    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;

    private News news;
    private int position;
    private Context context;
    private NewsItemWidget listener;
    /**
     * Rebuilt on each click that takes the tag path; it holds the tag ids parsed as longs, in the
     * same order as tagIds.
     */
    private long[] ids;
    private List<String> tagIds;

    public ItemViewShortVideo(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewShortVideo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewShortVideo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_shortvideo, this, true);
        // Binding must follow inflation, so the annotated fields find their views in the inflated
        // layout.
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // Unlike the other item views, this one uses RecyclerView layout params, with full width
        // and content height.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(0, ResourceUtils.dp2px(20f), 0, 0);
        setOnClickListener(this);

    }

    @Override
    public void bindData(final int position, INewsData newsData, final NewsItemWidget listener) {
        // A null item or a non-News item leaves every field and view as it was.
        if (newsData == null || !(newsData instanceof News)) {
            return;
        }
        this.news = (News) newsData;
        this.position = position;
        this.listener = listener;
        // The bottom bar gets the same news, position and listener as this item.
        mBarBottom.bindNews(news, position, listener);
        mTitleView.setTextAndColor(news.title, news.id, news.type);
        // The status label shows only when the listener's item type is 1002 and the news has audit
        // status 1; every other case hides it, which also resets a reused view. The listener must
        // be non-null here, because getItemType is called on it.
        if(listener.getItemType() == 1002){
            if (news.auditStatus == 1) {
                mStatusTxt.setVisibility(View.VISIBLE);
                mStatusTxt.setText("审核中");
            } else {
                mStatusTxt.setVisibility(View.GONE);
            }
        }else{
            mStatusTxt.setVisibility(View.GONE);
        }

        // Without covers, no image load is started and the reused view is cleared.
        if (!CollectionUtils.isEmpty((Collection<?>) news.coverImgs)) {
            // Only the first cover is loaded, compressed with 380 as the size argument.
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(news.coverImgs.get(0),380), ResourceUtils.dp2px(16f), mPicCoverView);
        } else {
            mPicCoverView.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null && news != null) {
            // without tag ids fall back to the default click, otherwise open the video detail with them
            if(CollectionUtils.isEmpty((Collection<?>) listener.getTags())){
                listener.onItemClickDefault(context, position, news,null,0);
            }else {
                if (!CollectionUtils.isEmpty((Collection<?>) listener.getTags())) {
                    tagIds = listener.getTags();
                    // Each id string is parsed with Long.valueOf, so ["12","7"] becomes {12, 7}; a
                    // non-numeric id throws NumberFormatException.
                    ids = new long[tagIds.size()];
                    int size = tagIds.size();
                    for(int i = 0; i<size;++i){
                        ids[i] = Long.valueOf(tagIds.get(i));
                    }
                }
                NewsNavigator.startVideoDetail(context, 0,"", ids);
            }
            // Marking read runs after either branch, recorded in the shared page manager and shown
            // on the title.
            NewsPageManager.getInstance().markRead(news.id,news.type);
            mTitleView.markRead();

        }
    }

    @Override
    public View getView() {
        return this;
    }
}
