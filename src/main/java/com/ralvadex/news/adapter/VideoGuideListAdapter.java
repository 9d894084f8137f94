/*
 * Builds the outer list of video guides. Each guide becomes a row with a title and a horizontal
 * strip of its videos, and the guide's type field picks the row kind. Type 1 rows use
 * VideoGuideHolder and report taps through onItemClick. Type 3 rows use
 * VideoGuideNoCommentaryHolder and report taps through onAnalyticsClick. Any other type gets an
 * empty row. Both real row kinds send an exposure event for each visible video once their strip
 * stops scrolling. setPageRef and setActionListener must be called before rows are created,
 * because holders copy both values only in their constructors.
 */
package com.ralvadex.news.adapter;

import presenter2.VideoGuideListener;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.NewsTracker;
import com.ralvadex.news.model.VideoGuide;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

import java.util.List;

public class VideoGuideListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String  ANALYTICS_PAGE_ID   = "shipinshuomingshuliebiao";
    public static final String  ANALYTICS_PAGE_NAME = "shipinshuomingshuliebiao";

    /**
     * The list is held by reference. appendGuides adds to this same list, so a list given to
     * setGuides must accept addAll if appending follows.
     */
    private List<VideoGuide>           guides;
    private String                     pageRef;
    /**
     * This value is handed to holders only when they are created; changing it later does not reach
     * holders that already exist.
     */
    private OnVideoActionListener actionListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1: guide with commentary, 3: guide without commentary
        if (viewType == 1) {
            // viewType comes from getItemViewType, which is the guide's own type field.
            return new VideoGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video_guide_item, null), actionListener, pageRef);
        } else if (viewType == 3) {
            return new VideoGuideNoCommentaryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video_guide_no_commentary_item, null), actionListener, pageRef);
        }
        // Any other type, including the 0 returned for a null guide, gets a blank LinearLayout
        // that onBindViewHolder leaves empty.
        return new EmptyHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class, so EmptyHolder rows match neither branch and are left
        // unbound.
        if (holder instanceof VideoGuideHolder) {
            VideoGuideHolder viewHolder = (VideoGuideHolder) holder;
            viewHolder.bind(guides.get(position));
        } else if (holder instanceof VideoGuideNoCommentaryHolder) {
            VideoGuideNoCommentaryHolder viewHolder = (VideoGuideNoCommentaryHolder) holder;
            viewHolder.bind(guides.get(position));
        }

    }

    public void setGuides(List<VideoGuide> guides) {
        // The full refresh is needed because the row count and row types may all change.
        this.guides = guides;
        notifyDataSetChanged();
    }

    public void appendGuides(List<VideoGuide> guides) {
        // Null or empty input leaves the list unchanged and sends no notification.
        if (CollectionUtils.isEmpty(guides)) {
            return;
        }
        if (this.guides != null) {
            // oldSize is read before addAll, so it is the first new position. For example, 10
            // existing plus 5 new inserts positions 10 to 14.
            int oldSize = this.guides.size();
            this.guides.addAll(guides);
            notifyItemRangeInserted(oldSize, guides.size());

        } else {
            // With no list yet, the new list is adopted directly. A full refresh is used because
            // there are no existing rows to insert after.
            this.guides = guides;
            notifyDataSetChanged();
        }
    }

    public void setPageRef(String pageRef) {
        this.pageRef = pageRef;
    }

    public void setActionListener(OnVideoActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(guides)?0:guides.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element at the position gives type 0, which onCreateViewHolder turns into an
        // EmptyHolder.
        if (!CollectionUtils.isEmpty(guides) && guides.get(position) != null) {
            return guides.get(position).type;
        }
        return 0;
    }

    /**
     * Callbacks to the hosting screen. onItemClick comes from type 1 rows and onAnalyticsClick
     * from type 3 rows. Both pass the tapped video's index within its guide's videos, for example
     * 2 for the third video, or -1 if indexOf finds no match.
     */
    public interface OnVideoActionListener {
        void onItemClick(int index, VideoGuide.VideoGuideBean videoGuideBean, long shortVideoId, String serialId);

        void onAnalyticsClick(String guideId, int index, String dtype, VideoGuide.VideoGuideBean guide);
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row for a type 3 guide: a title above a horizontal strip backed by VideoGuideItemNoAdapter.
     * The inner adapter and layout manager are built once per holder and kept across rebinds; bind
     * only swaps the data.
     */
    public static class VideoGuideNoCommentaryHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_title)
        TextView     mTitle;
        @BindView(R2.id.recycle_view)
        RecyclerView mRecyclerView;

        private VideoGuideItemNoAdapter      adapter;
        private FixedLinearLayoutManager layoutManager;
        private VideoGuide               guide;
        private String                   pageRef;

        public VideoGuideNoCommentaryHolder(View itemView, OnVideoActionListener actionListener, String pageRef) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupRecycler(itemView.getContext(), actionListener);
            // pageRef is read only when visible videos are reported after a scroll, so setting it
            // after setupRecycler is enough.
            this.pageRef = pageRef;
        }

        private void setupRecycler(Context context, OnVideoActionListener listener) {
            DividerItemDecoration decoration = new DividerItemDecoration(context, LinearLayout.HORIZONTAL);
            decoration.setDrawable(DrawableUtils.getDrawable(R.drawable.news_bg_video_guide_item_splite));
            mRecyclerView.addItemDecoration(decoration);
            adapter = new VideoGuideItemNoAdapter();
            layoutManager = new FixedLinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            // The strip does not send nested scroll events to an enclosing scrolling parent.
            mRecyclerView.setNestedScrollingEnabled(false);
            // Declares that adapter changes do not change the strip's own size, so RecyclerView
            // can skip relaying out the strip itself when data changes.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Exposure is reported once, when the strip comes to rest, and not on every
                    // scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleVideos();
                    }
                }

            });
            // The listener reads the holder's guide field at click time, so it uses whichever
            // guide was bound most recently rather than one captured at setup.
            adapter.setClickListener(new VideoGuideListener() {
                @Override
                public void onVideoGuideSelected(VideoGuide.VideoGuideBean guideBean) {
                    if (listener != null) {
                        // indexOf compares with equals, so the index is the bean's first position
                        // in guide.videos. A bean that is not in the list gives -1.
                        listener.onAnalyticsClick(guide.collectionId, guide.videos.indexOf(guideBean), guide.serialId, guideBean);
                    }
                }

            });
        }

        public void bind(VideoGuide guide) {
            this.guide = guide;
            this.mTitle.setText(guide.title);
            // setVideos makes the inner strip fully refresh on every bind.
            this.adapter.setVideos(guide.videos);

        }

        // Sends an exposure event for every video currently visible in the row
        public void reportVisibleVideos() {
            if (layoutManager != null && mRecyclerView != null) {

                // Both positions are -1 when nothing is laid out, and the bounds check below then
                // skips the only pass. Example: first 1 and last 3 sends three events, for
                // positions 1, 2 and 3.
                int start = layoutManager.findFirstVisibleItemPosition();
                int end = layoutManager.findLastVisibleItemPosition();
                for (int i = start; i <= end; i++) {
                    if (!CollectionUtils.isEmpty(guide.videos) && i >= 0 && i < guide.videos.size()) {
                        // This row tags its events "car_video", while VideoGuideHolder uses
                        // "video_manual".
                        NewsTracker.trackCarModelEvent(guide.videos.get(i).videoId,
                                "car_video", pageRef, i, guide.serialId);
                    }
                }
                return;
            }
        }
    }

    /**
     * Row for a type 1 guide. It has the same structure as the no-commentary row but uses
     * VideoGuideItemAdapter, and its taps go to onItemClick along with the video's id.
     */
    public static class VideoGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.recycle_view)
        RecyclerView mRecyclerView;
        @BindView(R2.id.tv_title)
        TextView     mTitle;

        private VideoGuideItemAdapter adapter;
        private FixedLinearLayoutManager layoutManager;
        private VideoGuide        guide;
        private String            pageRef;
        public VideoGuideHolder(View itemView, OnVideoActionListener videoActionListener, String pageRef) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupRecycler(itemView.getContext(), videoActionListener);
            this.pageRef = pageRef;

        }

        private void setupRecycler(Context context, OnVideoActionListener listener) {
            DividerItemDecoration decoration = new DividerItemDecoration(context, LinearLayout.HORIZONTAL);
            decoration.setDrawable(DrawableUtils.getDrawable(R.drawable.news_bg_video_guide_item_splite));
            mRecyclerView.addItemDecoration(decoration);
            adapter = new VideoGuideItemAdapter();
            layoutManager = new FixedLinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleVideos();
                    }
                }
            });
            adapter.setOnVideoGuideClickListener(new VideoGuideListener() {
                @Override
                public void onVideoGuideSelected(VideoGuide.VideoGuideBean guideBean) {
                    if (listener != null) {
                        int index = guide.videos.indexOf(guideBean);
                        // guideBean.videoId fills the shortVideoId parameter of onItemClick.
                        listener.onItemClick(index, guideBean, guideBean.videoId, guide.serialId);
                    }
                }
            });
        }

        public void bind(VideoGuide guide) {
            this.guide = guide;
            adapter.setGuides(guide.videos);
            mTitle.setText(guide.title);
        }

        // Sends an exposure event for every video currently visible in the row
        public void reportVisibleVideos() {
            // Any exception while reporting is printed and not rethrown, so it does not leave the
            // scroll callback.
            try {
                if (layoutManager == null || mRecyclerView == null) {
                    return;
                }
                int start = layoutManager.findFirstVisibleItemPosition();
                int end = layoutManager.findLastVisibleItemPosition();
                for (int i = start; i <= end; i++) {
                    if (!CollectionUtils.isEmpty(guide.videos) && i >= 0 && i < guide.videos.size()) {
                        NewsTracker.trackCarModelEvent(guide.videos.get(i).videoId, "video_manual", pageRef, i, guide.serialId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
