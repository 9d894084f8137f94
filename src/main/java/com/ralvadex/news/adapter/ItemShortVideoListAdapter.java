/*
 * Lays out a list of short videos as fixed-size cards, each with a cover image, a title that can
 * be marked read, an author avatar and name, and a play count. The constructor computes the card
 * size once from the screen width. setVideoList decides whether any title needs two lines, then
 * refreshes the list. inflateHolder passes the size and that line decision into each new
 * ViewHolder, which binds its fields through ButterKnife and sets their layout. A tap on a card is
 * forwarded with its News and position to the optional OnItemClickListener, and the card's title
 * is then marked read.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.ralvadex.news.widget.view.UserImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemShortVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener {
    private List<News> videoList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private Context context;
    private final int screenWidth;
    /**
     * Half of the screen width that is left after 55dp of horizontal spacing, in pixels.
     */
    private final int itemWidth;
    private final int itemHeight;
    private boolean multiLineTitle;

    public interface OnItemClickListener {
        void onItemClick(News news, int position);
    }

    public ItemShortVideoListAdapter(Context context) {
        this.context = context;
        screenWidth = ResourceUtils.getScreenWidth();
        // Example: on a 1080px screen where dp2px(55) returns 165, this gives (1080 - 165) / 2 =
        // 457 with integer division.
        itemWidth = (screenWidth - ResourceUtils.dp2px(15 + 10 + 15 + 15)) / 2;
        // Keeps a 160:213 width-to-height ratio; for a width of 457 this is 457 * 213 / 160 =
        // 608.4, cut to 608.
        itemHeight = (int) (1f * itemWidth * 213 / 160);
    }

    public void setVideoList(List<News> videoList) {
        // A null argument becomes an empty list, so getItemCount always has a list to measure.
        this.videoList = videoList == null ? new ArrayList<News>() : videoList;
        // Reset before measuring, so a new list with only short titles goes back to single-line
        // titles.
        multiLineTitle = false;
        if (CollectionUtils.isEmpty((Collection<?>) videoList)) {
            notifyDataSetChanged();
            return;
        }
        // Titles are measured at 17sp; once one is wider than itemWidth the flag is set and the
        // loop stops early.
        Paint p = new Paint();
        p.setTextSize(ResourceUtils.sp2px(17.0F));
        for (News news : videoList) {
            float width = p.measureText(news.title);
            if (width > itemWidth) {
                multiLineTitle = true;
                break;
            }
        }
        // The flag only reaches holders that inflateHolder creates afterwards; holders already
        // built keep the minimum line count they were given.
        notifyDataSetChanged();
    }

    public ItemShortVideoListAdapter setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View rootView = ResourceUtils.inflate(parent.getContext(), R.layout.news_adapter_item_shortvideo_list, parent, false);
        ViewHolder holder = new ViewHolder(rootView, itemWidth, itemHeight, multiLineTitle);
        // Set once per holder at creation, since the adapter is the same listener for every row.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.bindNews(videoList.get(position));
        // Rewritten on each bind; onClick uses it to look up the News at that position.
        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }


    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever its place in the list changes.
        return position;
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        if (obj == null) {
            return;
        }
        int position = (int) obj;
        News news = videoList.get(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(news, position);
        }
        // Looked up inside the clicked item view and marked only after the listener has run.
        MarkReadTextView txtTitle = v.findViewById(R.id.txt_title);
        txtTitle.markRead();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.rl_pic_root)
        RelativeLayout mRlPicRoot;
        @BindView(R2.id.iv_bg)
        ImageView mIvBg;
        @BindView(R2.id.iv_user_avatar)
        UserImageView mIvUserAvatar;
        @BindView(R2.id.tv_username)
        TextView mTvUsername;
        @BindView(R2.id.played_times)
        TextView mPlayedTimes;
        @BindView(R2.id.txt_title)
        MarkReadTextView mTxtTitle;

        /**
         * Both the picture area and the title get the card width; only the picture also gets the
         * fixed card height.
         */
        ViewHolder(View itemView, int itemWidth, int itemHeight, boolean multiLineTitle) {
            super(itemView);
            // Must run before the layout lines below, which use the bound fields.
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            mRlPicRoot.setLayoutParams(params);

            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams
                    .WRAP_CONTENT);
            titleLp.topMargin = ResourceUtils.dp2px(8.0F);
            // Two minimum lines when setVideoList found any title too wide for the card, otherwise
            // one.
            mTxtTitle.setMinLines(multiLineTitle ? 2 : 1);
            mTxtTitle.setLayoutParams(titleLp);
        }

        public void bindNews(News news) {
            // A null News returns early and leaves the holder showing whatever it was last bound
            // with.
            if (news == null) {
                return;
            }
            // Only the first cover image is used; an empty URL is passed when there are none.
            if (!CollectionUtils.isEmpty((Collection<?>) news.coverImgs)) {
                ImageLoader.loadLightNormal(news.coverImgs.get(0), ResourceUtils.dp2px(8.0F), mIvBg);
            } else {
                //默认显示
                ImageLoader.loadLightNormal("", ResourceUtils.dp2px(8.0F), mIvBg);
            }
            mTxtTitle.setTextAndColor(news.title, news.id, news.type);
            mIvUserAvatar.setData(news.user);
            // Falls back to a fixed default author name when there is no user or its showname is
            // empty.
            if (news.user == null || TextUtils.isEmpty(news.user.showname)) {
                //默认显示
                mTvUsername.setText("易车编辑");
            } else {
                mTvUsername.setText(news.user.showname);
            }
            mPlayedTimes.setText(ResourceUtils.formatCount(news.visitCount));
        }
    }
}
