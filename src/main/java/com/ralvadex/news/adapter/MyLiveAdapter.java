/*
 * Shows a user's live broadcasts in a RecyclerView and, when a row is tapped, opens a different
 * screen depending on the broadcast status. The adapter holds the VideosBean list. setVideos
 * replaces it, appendVideos extends it, and both then refresh every row. Each ViewHolder keeps the
 * bean and position it was last bound to, so its click handler acts on that row's data. The status
 * decides the text colors and the status bar, with status 0 shown as status 1.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.activity.LivePusherActivity;
import com.ralvadex.live.activity.LivePusherActivityVertial;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.LiveCoverActivity;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.untils.DateTimeUtils;
import com.ralvadex.news.widget.view.LiveStatusTextBar;

import java.util.List;

public class MyLiveAdapter extends RecyclerView.Adapter<MyLiveAdapter.ViewHolder> {

    /**
     * getVideos returns this same list, and appendVideos adds to it in place, so callers and the
     * adapter share one list.
     */
    private List<MyLiveModel.VideosBean> videos;
    private Context context;
    /**
     * Status values as returned by VideosBean.getStatus(), compared in both setStatusColor and
     * onClick.
     */
    private static final int PAGE_TYPE_UPCOMING = 2;
    private static final int PAGE_TYPE_REPLAY = 3;
    private static final int PAGE_TYPE_LIVING = 4;

    public MyLiveAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyLiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_adapter_item_live, parent, false);
        // Each holder gets the adapter's Context, not the parent's, and later uses it to start
        // activities.
        return new MyLiveAdapter.ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(MyLiveAdapter.ViewHolder holder, int position) {
        holder.bind(videos.get(position), position);

    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever CollectionUtils.isEmpty is true for the list, so size() is
        // only read otherwise.
        return CollectionUtils.isEmpty(videos) ? 0 : videos.size();
    }

    public void setVideos(List<MyLiveModel.VideosBean> list) {
        videos = list;
        notifyDataSetChanged();
    }

    public void appendVideos(List<MyLiveModel.VideosBean> list) {
        videos.addAll(list);
        notifyDataSetChanged();
    }

    public List<MyLiveModel.VideosBean> getVideos() {
        return videos;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_desc)
        TextView mLiveTitle;
        @BindView(R.id.tv_date)
        TextView mLiveTime;
        @BindView(R.id.iv_cover)
        ImageView mLiveCover;
        @BindView(R.id.live_status_bar)
        LiveStatusTextBar mLiveStatusBar;

        private Context context;
        private MyLiveModel.VideosBean bean;
        private int position;

        ViewHolder(View itemView, Context context) {
            super(itemView);
            // Butter Knife fills the @BindView fields through
            // MyLiveAdapter$ViewHolder_ViewBinding, and this must run before bind touches them.
            ButterKnife.bind(this, itemView);
            this.context = context;
            itemView.setOnClickListener(this);
        }

        /**
         * A null bean returns early. The row keeps showing its previous data, and the bean stored
         * for clicks stays the old one.
         */
        public void bind(MyLiveModel.VideosBean bean, int postion) {
            if (bean == null) {
                return;
            }
            this.bean = bean;
            this.position = postion;

            mLiveTitle.setText(bean.getTitle());
            String liveTime = DateTimeUtils.formatMillis(bean.getBegintime(), "yyyy-MM-dd HH:mm");
            mLiveTime.setText(liveTime);

            // Status 0 is displayed as status 1. For example, getStatus() 0 gives the FF4B3A time
            // color and the 222222 title color, and the status bar receives 1. onClick reads the
            // raw status instead, so a row with status 0 goes to the LiveCoverActivity branch.
            int liveStatus = bean.getStatus() == 0 ? 1 : bean.getStatus();

            setStatusColor(liveStatus);
            mLiveStatusBar.setMyLiveStatus(liveStatus);

            ImageLoader.loadLightNormal(bean.getCoverimg(), ResourceUtils.dp2px(8.0F), mLiveCover);

        }

        /**
         * Status 1 colors the time FF4B3A and the title 222222. PAGE_TYPE_UPCOMING colors both
         * FF4B3A. Every other value, including PAGE_TYPE_REPLAY and PAGE_TYPE_LIVING, colors both
         * 222222. Both colors are set on every bind, so a recycled holder never keeps the previous
         * row's colors.
         */
        private void setStatusColor(int liveStatus) {
            switch (liveStatus) {
                case 1:
                    mLiveTime.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3A));
                    mLiveTitle.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
                    break;
                // 即将开始
                case PAGE_TYPE_UPCOMING:
                    mLiveTime.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3A));
                    mLiveTitle.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3A));
                    break;
                default:
                    mLiveTime.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
                    mLiveTitle.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            if (bean == null) {
                return;
            }
            int liveStatus = bean.getStatus();
            //结束 已经回放
            if (liveStatus == PAGE_TYPE_REPLAY || liveStatus == PAGE_TYPE_LIVING) {
                WatchLiveActivity.start(context, bean.getLiveid() + "", 10);
            }
            //直播即将开始
            else if (liveStatus == PAGE_TYPE_UPCOMING) {
                // screenType 1 selects LivePusherActivityVertial and any other value selects
                // LivePusherActivity. Both get the same arguments, with the begin time and status
                // turned into strings.
                if (bean.getScreenType() == 1) {
                    LivePusherActivityVertial.start(context, bean.getLiveid(), bean.getPushurl(), bean.getTotalvisit(), bean.getBegintime() + "", bean.getLikes(), bean.getTitle(), bean.getRelativetime(), liveStatus + "", "");
                } else {
                    LivePusherActivity.start(context, bean.getLiveid(), bean.getPushurl(), bean.getTotalvisit(), bean.getBegintime() + "", bean.getLikes(), bean.getTitle(), bean.getRelativetime(), liveStatus + "", "");
                }
            } else {
                // Status 1, status 0 and any value not matched above open LiveCoverActivity with
                // the whole bean.
                LiveCoverActivity.start(context,bean);
            }
        }
    }
}
