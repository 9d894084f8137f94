/*
 * Lists halls as cards with a fixed width of 120 dp: a cropped 120 by 80 dp picture above a title
 * of at most two lines. A tap is passed on to an AutoShowItemActions listener. Each bound card
 * stores its position as its view tag. The adapter is the click listener of every card, and it
 * reads that tag back to find the item and its url. setItems and setItemListener may be called in
 * either order. Without a listener, taps are ignored.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowCommonFiled;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.AutoShowItemActions;

import java.util.List;

/**
 * 智能展厅列表: a picture and a title per hall; a tap opens the hall's page.
 */
public class ExhibitionColumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final Context context;
    /**
     * Null until setItems is called. A null or empty list gives zero rows, so binding never reads
     * it.
     */
    private List<AutoShowCommonFiled> items;
    private AutoShowItemActions itemListener;

    public ExhibitionColumAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<AutoShowCommonFiled> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemListener(AutoShowItemActions itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ResourceUtils.dp2px(120.0F),
                RecyclerView.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new LinearLayout.LayoutParams(ResourceUtils.dp2px(120.0F), ResourceUtils.dp2px(80.0F)));
        TextView title = new TextView(parent.getContext());
        title.setMaxLines(2);
        title.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // One listener object serves every card, and the card's tag tells which item was tapped.
        root.setOnClickListener(this);
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AutoShowCommonFiled item = items.get(position);
        LinearLayout root = (LinearLayout) holder.itemView;
        ImageLoader.loadLightNormal(NewsTools.compressImageUrl(item.image, 240), 0, (ImageView) root.getChildAt(0));
        ((TextView) root.getChildAt(1)).setText(item.title);
        // The tag is set again each time the card is reused, so it always holds the position of
        // the item last bound to it.
        root.setTag(position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindViewHolder. A card is bound before it can be shown
        // and tapped.
        int position = (int) v.getTag();
        // The bound check drops a tag that outruns a list replaced by a shorter one before the
        // card was bound again. For example, tag 5 after setItems with three items is ignored.
        if (itemListener != null && position < getItemCount()) {
            itemListener.onSmartParkingClick(context, items.get(position).url, position);
        }
    }
}
