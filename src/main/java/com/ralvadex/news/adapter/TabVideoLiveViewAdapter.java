/*
 * RecyclerView adapter that shows live-stream cards whose width and picture height are derived
 * once from the screen width. The constructor fixes both sizes, and each new ViewHolder applies
 * them to its root and picture container. onBindViewHolder fills a holder from one TabLiveBean and
 * stores that bean as the row's tag. The adapter itself is the click listener for every row and
 * hands the tagged bean to the OnLiveClickListener. setLiveBeans only stores the list, so the
 * caller has to trigger the redraw.
 */
package com.ralvadex.news.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.ralvadex.news.model.TabLiveBean;
import com.ralvadex.news.widget.view.CircleImageView;

import java.util.List;

public class TabVideoLiveViewAdapter extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> implements View.OnClickListener {

    /**
     * Card width in pixels: the screen width minus 95dp, computed once, so a later change in
     * screen width is not picked up.
     */
    private final int itemWidth;

    private final int itemHeight;

    private List<TabLiveBean> liveBeans;

    private OnLiveClickListener listener;

    public TabVideoLiveViewAdapter() {
        itemWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(95.0F);
        // Picture height is width times 0.56428, truncated; e.g. a 1080px screen at density 3
        // gives 1080 - 285 = 795px wide and (int) 448.6 = 448px high.
        itemHeight = (int) (itemWidth * 0.56428);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so no layout params from the XML root are attached; the
        // holder sets its own sizes in its constructor.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .news_item_video_head_live, null);
        ViewHolder holder = new ViewHolder(itemView, itemWidth, itemHeight);
        // One listener serves all rows; the row is told apart only by the bean set as its tag in
        // onBindViewHolder.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Binding only happens when getItemCount is above zero, so liveBeans is non-null and holds
        // this position here.
        viewHolder.bind(liveBeans.get(position));
        // The bean itself is the tag, so onClick needs no position lookup and no access to
        // liveBeans.
        viewHolder.itemView.setTag(liveBeans.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows, so the adapter can be attached before any data
        // arrives.
        if (!CollectionUtils.isEmpty(liveBeans)) {
            return liveBeans.size();
        }
        return 0;
    }

    /**
     * Stores the reference only and does not notify; callers must call a notify method after
     * replacing the list.
     */
    public void setLiveBeans(List<TabLiveBean> liveBeans) {
        this.liveBeans = liveBeans;
    }

    public List<TabLiveBean> getLiveBeans() {
        return liveBeans;
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public TabVideoLiveViewAdapter setOnLiveClickListener(OnLiveClickListener onLiveClickListener) {
        listener = onLiveClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // With no listener set the click is read and then dropped.
        TabLiveBean liveBean = (TabLiveBean) v.getTag();
        if (listener != null) {
            listener.onLiveClick(liveBean);
        }
    }

    public interface OnLiveClickListener {

        void onLiveClick(TabLiveBean liveBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.ll_root)
        LinearLayout mLlRoot;

        @BindView(R2.id.tv_news_title)
        TextView mTvNewsTitle;

        @BindView(R2.id.iv_news_single)
        ImageView mIvCover;

        @BindView(R2.id.iv_status)
        ImageView mIvStatus;

        @BindView(R2.id.iv_video_play)
        ImageView mIvVideoPlay;

        @BindView(R2.id.iv_rp_status)
        ImageView mIvRpStatus;

        @BindView(R2.id.circle_img_user)
        CircleImageView mCircleImgUser;

        @BindView(R2.id.tv_user_name)
        TextView mTvUserName;

        @BindView(R2.id.tv_visit_count)
        TextView mTvVisitCount;

        @BindView(R2.id.rl_pic_root)
        RelativeLayout mRlPicRoot;

        private int width;

        private int height;

        /**
         * Sizes are pushed into the layout params here, once per holder, because the row was
         * inflated without a parent and has none of its own.
         */
        ViewHolder(View itemView, int width, int height) {
            super(itemView);
            this.width = width;
            this.height = height;
            ButterKnife.bind(this, itemView);
            // -2 is WRAP_CONTENT: the root is one card width wide and as tall as its content.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, -2);
            mLlRoot.setLayoutParams(params);
            // The picture container gets the fixed width by height box, so every cover has the
            // same aspect ratio whatever its source image.
            LinearLayout.LayoutParams rlPicParams = new LinearLayout.LayoutParams(width, height);
            mRlPicRoot.setLayoutParams(rlPicParams);

        }

        /**
         * Each visibility is set in both branches because holders are reused; an ad row followed
         * by a normal row would otherwise keep the play icon and count hidden.
         */
        public void bind(TabLiveBean liveBean) {
            if (liveBean.mAdBean != null) {
                mTvVisitCount.setVisibility(View.GONE);
                mIvVideoPlay.setVisibility(View.GONE);
            } else {
                mTvVisitCount.setVisibility(View.VISIBLE);
                mIvVideoPlay.setVisibility(View.VISIBLE);
            }
            mTvNewsTitle.setText(liveBean.title);
            // An empty or null cover path still calls the loader, with an empty string in place of
            // a possible null.
            if (!TextUtils.isEmpty(liveBean.coverimg)) {
                ImageLoader.loadLightNormal(liveBean.coverimg, ResourceUtils.dp2px(16.0F),
                        mIvCover);
            } else {
                ImageLoader.loadLightNormal("", ResourceUtils.dp2px(16.0F), mIvCover);
            }
            // The play drawable is the same for every status value.
            mIvVideoPlay.setBackgroundDrawable(getPlayDrawable(liveBean.status));
            // Statuses 1 to 4 show a badge and any other value hides it; the drawable is fetched a
            // second time when it is set.
            if (getStatusDrawable(liveBean.status) == null) {
                mIvStatus.setVisibility(View.GONE);
            } else {
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageDrawable(getStatusDrawable(liveBean.status));
            }
            // The count is shown even for ad rows, where the view is hidden.
            mTvVisitCount.setText(liveBean.totalvisit + "人观看");
            // If the user info, the avatar path or the show name is missing, the avatar is hidden
            // and the name cleared, because a reused holder may still show an earlier item.
            if (liveBean.userInfo != null && !TextUtils.isEmpty(liveBean.userInfo.avatarpath)) {
                mCircleImgUser.setVisibility(View.VISIBLE);
                mCircleImgUser.setData(liveBean.userInfo);
            } else {
                // INVISIBLE rather than GONE, so the avatar still takes its space and the name
                // does not shift left.
                mCircleImgUser.setVisibility(View.INVISIBLE);
            }
            // Checked on its own, so a user with a show name but no avatar path keeps the name
            // while the avatar is hidden.
            if (liveBean.userInfo != null && !TextUtils.isEmpty(liveBean.userInfo.showname)) {
                mTvUserName.setText("主播：" + liveBean.userInfo.showname);
            } else {
                mTvUserName.setText("");
            }
        }

        /**
         * Maps a live status to its badge: 1, 2 and 3 each have their own drawable, 4 reuses the
         * drawable of 3, and any other value returns null, which bind uses to hide the badge.
         */
        private Drawable getStatusDrawable(int status) {
            switch (status) {
                case 1:
                    return ResourceUtils.getDrawable(R.drawable.news_live_pre);
                case 2:
                    return ResourceUtils.getDrawable(R.drawable.news_live_ing);
                case 3:
                    return ResourceUtils.getDrawable(R.drawable.news_live_re);
                case 4:
                    return ResourceUtils.getDrawable(R.drawable.news_live_re);
                default:
                    return null;
            }
        }

        private Drawable getPlayDrawable(int status) {
            return ResourceUtils.getDrawable(R.drawable.news_card_zhibo_play);
        }

    }
}
