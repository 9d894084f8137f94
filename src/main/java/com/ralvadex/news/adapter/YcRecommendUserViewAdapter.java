/*
 * Shows recommended accounts as columns 80 dp wide, each a 48 dp round avatar above a centred
 * one-line name. Each bound column carries its position as its tag. The adapter is the click
 * listener of every column, and it reads the tag back to open that account's personal page. It
 * also sends a click event with the account's uid, a one-based position and the source region.
 * Both the list and the source are kept by reference and can be changed by callers at any time.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.view.CircleImageView;

import java.util.List;

/**
 * The recommended accounts of a tab's header row: avatar and name; a tap opens the account's
 * page and is counted under source.
 */
public class YcRecommendUserViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The region the taps are counted under.
     */
    public String source = "yichehao";
    private final Context context;
    /**
     * Null until setList is called, and getItemCount treats null as empty.
     */
    private List<RecommendUserBean> list;

    public YcRecommendUserViewAdapter(Context context) {
        this.context = context;
    }

    public List<RecommendUserBean> getList() {
        return list;
    }

    /**
     * Stores the list without notifying; callers refresh the adapter themselves.
     */
    public void setList(List<RecommendUserBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ResourceUtils.dp2px(80.0F),
                RecyclerView.LayoutParams.WRAP_CONTENT));
        int avatarSize = ResourceUtils.dp2px(48.0F);
        root.addView(new CircleImageView(parent.getContext()), new LinearLayout.LayoutParams(avatarSize, avatarSize));
        TextView name = new TextView(parent.getContext());
        name.setSingleLine(true);
        name.setGravity(Gravity.CENTER);
        name.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        root.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.setOnClickListener(this);
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendUserBean user = list.get(position);
        LinearLayout root = (LinearLayout) holder.itemView;
        ((CircleImageView) root.getChildAt(0)).setData(user);
        ((TextView) root.getChildAt(1)).setText(user.showname);
        // The tag is set again on every reuse, so it matches the account last shown in this
        // column.
        root.setTag(position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(list) ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        // This is the Integer tag set in onBindViewHolder.
        int position = (int) v.getTag();
        // A tag set before the list was replaced by a shorter one can point past its end, and such
        // taps are dropped.
        if (position >= getItemCount()) {
            return;
        }
        RecommendUserBean user = list.get(position);
        NewsNavigator.openPersonalHomepage(context, 0, user.uid);
        // Positions are reported from 1, so a tap on the first column is sent as cpos 1.
        EventParamsBuilder.create()
                .setCid(user.uid)
                .setCpos(position + 1)
                .setCrgn(source)
                .sendClick();
    }
}
