/*
 * Shows video news as cards with a cover image and a title that can be marked read, and opens a
 * merged video player when a card is tapped. setNews measures the titles before storing the list,
 * and the resulting long-title flag sets the minimum title lines of each newly created holder. On
 * a tap the adapter reads the News from the item view's tag and launches it with the ids from
 * setMergeData and the category id. It then marks the item read and reports the click with
 * fromPage as its position field.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.CarVideoMergeActivity;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述:视频列表适配器
 */
public class ItemVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<News> news;
    private Context context;
    private boolean hasLongTitle;
    /**
     * Copied into a boxed list on every tap; when null, an empty list is sent.
     */
    private long[] mergeIds;
    private int categoryId;
    private String fromPage;

    public ItemVideoListAdapter(Context context) {
        this.context = context;
    }

    public void setMergeData(long[] mergeIds, int categoryId) {
        this.mergeIds = mergeIds;
        this.categoryId = categoryId;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_itemvideo_list_view, null);
        // hasLongTitle is read only here, so holders created before a later setNews keep their
        // earlier minimum line count.
        ViewHolder viewHolder = new ViewHolder(view, hasLongTitle);
        // The listener is attached once per holder, and onBindViewHolder only refreshes the tag it
        // reads.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(news.get(position));
        viewHolder.itemView.setTag(news.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero items.
        if (!CollectionUtils.isEmpty(news)) {
            return news.size();
        }
        return 0;
    }

    /**
     * Example: at 14dp text size a title measuring 150dp exceeds the 120dp limit, so hasLongTitle
     * becomes true and the scan stops. This method only ever sets the flag to true.
     */
    public void setNews(List<News> news) {
        Paint mTextPaint = new Paint();
        mTextPaint.setTextSize(ResourceUtils.dpToPx(14.0F));
        for (News item : news) {
            float width = mTextPaint.measureText(item.title);
            if (width > ResourceUtils.dpToPx(120.0F)) {
                hasLongTitle = true;
                break;
            }
        }
        // Stores the caller's list itself and redraws every row.
        this.news = news;
        notifyDataSetChanged();
    }

    public List<News> getNews() {
        return news;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Long> categoryIds = new ArrayList<>();
        try {
            if (!CollectionUtils.isEmpty(news)) {
                News video = (News) v.getTag();
                if (video != null) {
                    // A non-numeric id throws here, and the catch below ends the tap with nothing
                    // launched or marked.
                    long newsId = Long.parseLong(video.id);
                    int position = news.indexOf(video);
                    if (mergeIds != null) {
                        for (long id : mergeIds) {
                            categoryIds.add(id);
                        }
                    }
                    // The category id is sent as its decimal string. Launching comes before
                    // marking read, so a failure during the launch leaves the item unread.
                    CarVideoMergeActivity.startWithVideoIds(context, newsId, categoryIds, categoryId + "",
                            NewsTools.getCoverImage(video), 0, 0);
                    // The item is marked read both in the page manager and on the tapped view's
                    // title, so the row updates without a rebind.
                    NewsPageManager.getInstance().markRead(video.id, video.type);
                    ((MarkReadTextView) v.findViewById(R.id.tv_title)).markRead();
                    EventParamsBuilder.create().setCid(video.id).setCrgn("xinxiliu").setCpos(fromPage).setDtype("video_manual").sendClick();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_bg)
        ImageView mIvVideoBg;
        @BindView(R.id.tv_title)
        MarkReadTextView mTvTitle;

        /**
         * ButterKnife.bind fills mIvVideoBg and mTvTitle through the matching ViewBinding class
         * before the title lines are set.
         */
        ViewHolder(View itemView, boolean hasLongTitle) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (hasLongTitle) {
                mTvTitle.setMinLines(2);
            } else {
                mTvTitle.setMinLines(1);
            }
        }

        public void bind(News news) {
            mTvTitle.setText(news.title);
            // Only the first cover image is used, and with none the loader gets an empty string.
            if (!CollectionUtils.isEmpty(news.coverImgs)) {
                ImageLoader.loadLightNormal(news.coverImgs.get(0), ResourceUtils.dp2px(8.0F), mIvVideoBg);
            } else {
                ImageLoader.loadLightNormal("", ResourceUtils.dp2px(8.0F), mIvVideoBg);
            }
        }
    }
}
