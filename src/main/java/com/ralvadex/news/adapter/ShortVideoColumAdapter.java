/*
 * Lists short-video topics in a RecyclerView, one tile per AutoShowCommonFiled with an image and a
 * title. bindHolder loads the item's image, or a built-in drawable picked by position when the
 * item has none, and stores the position as the root's tag. The adapter handles the click itself:
 * it reads that position back, checks it against the current list and passes the item's url to the
 * AutoShowItemActions listener. Each holder also implements DisplayTarget, so a tile coming into
 * view is reported as a content event.
 */
package com.ralvadex.news.adapter;

import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowCommonFiled;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.AutoShowItemActions;

import java.util.ArrayList;
import java.util.List;

/**
 * 小视频话题列表
 */

public class ShortVideoColumAdapter extends RecyclerView.Adapter implements  View.OnClickListener {

    /**
     * Starts as an empty list so getItemCount can call size before setItems. setItems swaps in the
     * caller's list.
     */
    private List<AutoShowCommonFiled> items = new ArrayList<>();
    /**
     * Context that is handed to the listener on each click.
     */
    private Context context;

    /** * 话题无图时按位置轮换使用的默认图 */
    private int[] topicImages ={
            R.drawable.news_shortvideo_topic_01
            ,R.drawable.news_shortvideo_topic_02
            ,R.drawable.news_shortvideo_topic_05
            ,R.drawable.news_shortvideo_topic_04
            ,R.drawable.news_shortvideo_topic_05
    };

    /**
     * Optional listener; clicks do nothing while it is null.
     */
    private AutoShowItemActions itemListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ShortVideoHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public ShortVideoColumAdapter(Context context){
        this.context = context;
    }

    public void setItemListener(AutoShowItemActions itemListener){
        this.itemListener = itemListener;
    }

    public ShortVideoHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_autoshow_shortvideo, parent, false);
        return new ShortVideoHolder(view);
    }

    public void bindHolder(ShortVideoHolder holder, int position) {
        // Any exception while binding, such as a position beyond the list, is printed, and the row
        // keeps whatever it showed before.
        try{
            AutoShowCommonFiled item = items.get(position);
            if(StringUtils.isEmpty(item.image)){
                loadTopicImage(position, holder.image);
            }else{
                // A non-empty image is loaded from the URL returned by NewsTools.compressImageUrl
                // with the argument 240. The value 12dp, converted to pixels, is passed as the
                // loader's second argument.
                ImageLoader.loadLightNormal( NewsTools.compressImageUrl(item.image, 240), ResourceUtils.dp2px(12.0F), holder.image);
            }
            // A null typeface clears any typeface set earlier on the title's paint before the new
            // text is set.
            holder.title.getPaint().setTypeface(null);
            holder.title.setText(item.title);


            holder.root.setOnClickListener(this);
            // onClick reads this Integer back and casts it to int.
            holder.root.setTag(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadTopicImage(int position, ImageView image){
        // The modulo keeps the index within the five entries; for example, position 7 gives 7 % 5
        // = 2, the third drawable.
        int index = position% 5;
        image.setImageDrawable(ResourceUtils.getDrawable(topicImages[index]));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setItems(List<AutoShowCommonFiled> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<AutoShowCommonFiled> getItems() {
        return items;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on bindHolder having stored an Integer tag on this view.
        int position = (int) v.getTag();
        // Guards against a position taken from an older list after setItems, and against an empty
        // list.
        if (CollectionUtils.isEmpty(items) || position < 0 || position >= items.size()) {
            return;
        }

        AutoShowCommonFiled item = items.get(position);
        if (item == null) {
            return;
        }
        // Only a click on the root view reaches the listener, which gets the context, the item's
        // url and its position.
        if (v.getId() == R.id.shortvideo_root && itemListener != null) {
            itemListener.onSmallVideoHuatiClick(context, item.url, position);
        }
    }

    /**
     * Finds its three views by id directly. Its DisplayTarget methods report exposure and delegate
     * visibility state to DisplayHelper.
     */
    class ShortVideoHolder extends RecyclerView.ViewHolder implements DisplayTarget{
        private ImageView image;
        private TextView title;
        private FrameLayout root;

        ShortVideoHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.shortvideo_topic_image);
            this.title = (TextView) itemView.findViewById(R.id.shortvideo_topic_title);
            this.root = (FrameLayout) itemView.findViewById(R.id.shortvideo_root);
        }

        @Override
        public void showAt(int firstPosition) {
            // Event positions are one-based: firstPosition 0 is sent as 1.
            EventParamsBuilder.create()
                    .setCtrgn("small_video_huati")
                    .setCtpos(firstPosition+1)
                    .sendContent();
        }

        @Override
        public boolean isShowing() {
            return DisplayHelper.isShowing(this);
        }

        @Override
        public void hideAt(int firstPosition) {
            DisplayHelper.showAt(this, firstPosition);
        }
    }


}
