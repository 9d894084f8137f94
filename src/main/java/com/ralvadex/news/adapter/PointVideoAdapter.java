/*
 * Shows related videos as list cells, each with a cover image, title and duration label. The
 * constructor sizes every cover once from the screen width, and each new row is sized to that in
 * the PViewHolder constructor. getView reuses rows through the view tag, then applies a text
 * colour chosen by highlightMode and binds the item. setItems and setHighlightMode both redraw all
 * rows, so a change to either shows at once.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.untils.DateTimeUtils;
import com.ralvadex.news.untils.NewsTools;

import java.util.List;

/**
 * Items live in the inherited items field; getView reads it by index.
 */
public class PointVideoAdapter extends BaseListAdapter<NewsRecommend> {

    private Context context;
    /**
     * Computed once in the constructor and applied both to the row size and to the image URL
     * request.
     */
    private int coverWidth;
    private int coverHeight;
    /**
     * 1 selects the highlight colours in getView; any other value, including the default 0,
     * selects the normal ones.
     */
    private int highlightMode;

    public PointVideoAdapter(Context context) {
        this.context = context;
        WindowManager mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 屏幕宽度,单位px
        int screenWidth = mWm.getDefaultDisplay().getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        mWm.getDefaultDisplay().getMetrics(dm);
        // density is pixels per dp, so mdpi * 50 is the 50dp gap in pixels. For example, a 1080 px
        // wide screen at density 3 gives (1080 - 150) / 2 - 1 = 464 px per cover.
        float mdpi = dm.density;

        // 每行两个,共减去50dp,宽高之比为3:2
        coverWidth = (int) ((screenWidth - (mdpi * 50)) / 2) - 1;
        // Height is two-thirds of the width, truncated; 464 px wide gives (int) 309.35 = 309 px.
        coverHeight = (int) (coverWidth * 0.6667);
    }

    @Override
    public void setItems(List<NewsRecommend> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        PViewHolder holder = null;
        // Inflates only when ListView offers no recycled view; the holder is kept in the view's
        // tag so recycled rows skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.news_detail_adapter_other_video_view, viewGroup, false);
            holder = new PViewHolder(view, coverWidth, coverHeight);
            view.setTag(holder);
        } else {
            holder = (PViewHolder) view.getTag();
        }

        // Both branches set both labels, so a recycled row never keeps the colour from an earlier
        // mode.
        if (highlightMode == 1) {
            holder.mTitleTv.setTextColor(view.getContext().getResources().getColor(R.color.news_comm_color_FFFFFF));
            holder.mDurationTv.setTextColor(view.getContext().getResources().getColor(R.color.news_comm_color_FFFFFF));
        } else {
            holder.mTitleTv.setTextColor(view.getContext().getResources().getColor(R.color.news_color_A7A7A7));
            holder.mDurationTv.setTextColor(view.getContext().getResources().getColor(R.color.news_color_A7A7A7));
        }

        holder.bind(items.get(i), coverWidth, coverHeight);
        return view;
    }

    /**
     * Redraws every row so that getView reapplies the colours for the new mode.
     */
    public void setHighlightMode(int highlightMode) {
        this.highlightMode = highlightMode;
        notifyDataSetChanged();
    }


    public static class PViewHolder {

        PViewHolder(View itemView, int coverWidth, int coverHeight) {
            ButterKnife.bind(this, itemView);
            // AbsListView params are used because the row sits in a list-type parent; every row
            // gets the same fixed size.
            mRootRl.setLayoutParams(new AbsListView.LayoutParams(coverWidth, coverHeight));
        }

        @BindView(R.id.root_rl)
        RelativeLayout mRootRl;
        @BindView(R.id.pointVideoCoverIv)
        ImageView mCoverIv;
        @BindView(R.id.pointVideoDurationTv)
        TextView mDurationTv;
        @BindView(R.id.pointVideoTitleTv)
        TextView mTitleTv;

        public void bind(NewsRecommend recommend, int coverWidth, int coverHeight) {
            if (recommend == null) {
                return;
            }

            // Only the first cover is shown, requested through NewsTools at the cover size. With
            // no covers, an empty URL still goes to the loader with the same corner radius.
            if (recommend.cover != null && recommend.cover.length > 0) {
                ImageLoader.loadDarkNormal(NewsTools.compressImageUrl(recommend.cover[0], coverWidth, coverHeight),
                        ResourceUtils.dp2px(8.0F), mCoverIv);
            } else {
                ImageLoader.loadDarkNormal("", ResourceUtils.dp2px(8.0F), mCoverIv);
            }

            mTitleTv.setText(recommend.title);
            String duration = DateTimeUtils.formatDurationSeconds(recommend.duration);
            // An empty result clears whatever text the view already holds.
            if (!StringUtils.isEmpty(duration)) {
                mDurationTv.setText(duration);
            } else {
                mDurationTv.setText("");
            }

        }
    }
}
