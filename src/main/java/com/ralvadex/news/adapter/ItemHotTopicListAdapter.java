/*
 * Lays out hot topics as fixed-size tiles, three across the screen, each showing the topic title,
 * a visit count and a background colour that cycles by position. The tile size is computed once
 * from the screen width in the constructor and applied to each new holder's root layout. Rows
 * carry their position as a tag. The shared click handler looks the topic up again in the current
 * list before calling the optional listener.
 */
package com.ralvadex.news.adapter;

import presenter2.StringUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点话题列表页adapter
 */
public class ItemHotTopicListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<News> topics = new ArrayList<>();
    private OnTopicClickListener clickListener;
    private Context context;
    private boolean loading;

    /**
     * The screen width is read once at construction, so tiles keep this size for the adapter's
     * lifetime.
     */
    private final int screenWidth;

    private final int itemWidth;
    private final int itemHeight;

    private final int itemSpacing;


    public ItemHotTopicListAdapter(Context context) {
        this.context = context;
        this.screenWidth = ResourceUtils.getScreenWidth();
        // Three tiles share the width left after 64 dp. For example, a 1080 px screen at 3 px per
        // dp gives (1080 - 192) / 3 = 296 px.
        this.itemWidth = (screenWidth - ResourceUtils.dpToPx(64)) / 3;
        // Height keeps a 104:95 ratio to width, so a tile 296 px wide gets 296 * 104 / 95 = 324 px
        // after truncation.
        this.itemHeight = (int) ((itemWidth * 104.0f) / 95.0f);
        this.itemSpacing = ResourceUtils.dpToPx(6);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTopicViewHolder(parent, viewType);
    }

    public void setTopics(List<News> topics) {
        // A null list is stored as an empty one so getItemCount always has a list to count.
        this.topics = topics != null ? topics : new ArrayList<News>();
        this.notifyDataSetChanged();

    }


    public ItemHotTopicListAdapter setOnTopicClickListener(OnTopicClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /**
     * 以位置作为 Item id
     *
     * @param position 当前位置
     * @return Item id
     */
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they identify slots rather than topics and change when items
        // move.
        return position;
    }

    public ViewHolder createTopicViewHolder(ViewGroup parent, int viewType) {
        View view = ResourceUtils.inflate(parent.getContext(), R.layout.news_adapter_item_hot_topic_list,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view, itemWidth, itemHeight, itemSpacing);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        News hotTopic = topics.get(position);
        holder.bind(hotTopic, position);
        // The position tag lets onClick fetch the topic from whichever list is current at tap
        // time.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // A row tapped after the list was replaced by a shorter one, before it is bound again,
        // is ignored.
        if (tag == null || (int) tag >= topics.size()) {
            return;
        }
        int tagPosition = (int) tag;
        News hotTopic = topics.get(tagPosition);
        if (clickListener != null) {
            clickListener.onTopicClick(hotTopic, tagPosition);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.news_topic_visit_count)
        TextView mTopicVisitCount;
        @BindView(R2.id.news_topic_name)
        TextView mTopicName;
        @BindView(R2.id.news_topic_root)
        RelativeLayout mRoot;
        @BindView(R2.id.news_topic_bg)
        ImageView mTopicBg;

        ViewHolder(View view, int itemWidth, int itemHeight, int itemSpacing) {
            super(view);
            ButterKnife.bind(this, view);
            // The root is given the precomputed tile size, replacing whatever size the layout file
            // declared.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            mRoot.setLayoutParams(layoutParams);
        }

        public void bind(News hotTopic, int position) {
            // A null topic leaves the texts from the previous binding in place but still sets the
            // background.
            if (hotTopic != null) {
                String title = StringUtils.defaultIfEmpty(hotTopic.getTitle());
                mTopicName.setText(title);
                // The count is appended to an empty string to make text, and the visit suffix is
                // added after it.
                String visitCount = StringUtils.defaultIfEmpty("" + hotTopic.getVisitCount());
                mTopicVisitCount.setText(visitCount + "次围观");
            }

            // Backgrounds repeat blue, yellow, red by position; for example, position 4 gives 4 %
            // 3 = 1, which is yellow.
            int temp = position % 3;
            if (temp == 0) {
                mTopicBg.setBackgroundResource(R.drawable.news_list_hot_topic_blue_bg);
            } else if (temp == 1) {
                mTopicBg.setBackgroundResource(R.drawable.news_list_hot_topic_yellow_bg);
            } else {
                mTopicBg.setBackgroundResource(R.drawable.news_list_hot_topic_red_bg);
            }


        }
    }

    public interface OnTopicClickListener {
        void onTopicClick(News hotTopic, int position);
    }


}
