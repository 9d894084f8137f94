/*
 * Shows program cards (title plus first cover image) in a RecyclerView, with this adapter acting
 * as the click listener for every card. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder. Binding stores the adapter position as the item view's tag. A click
 * checks that tag against the current list, sends a click event with a 1-based position, then
 * opens the detail screen for the program's entity id and type.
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
import com.ralvadex.news.R;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.Program;
import com.ralvadex.news.untils.NewsTools;

import java.util.List;

public class NewsProgramAdapter extends RecyclerView.Adapter<NewsProgramAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * May be null until setPrograms is called, and is replaced as a whole each time.
     */
    private List<Program.ProgramItem>      programs;
    private Context     context;

    public void setPrograms(List<Program.ProgramItem> programs) {
        this.programs = programs;
        notifyDataSetChanged();
    }

    public NewsProgramAdapter(Context context) {
        this.context = context;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.news_adapter_detail_program, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder; which program it means is decided by the tag
        // written at bind time.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.bind(programs.get(position));
        // Rewritten on every bind because holders are recycled, so a reused view never reports its
        // previous position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(programs) ? 0 : programs.size();
    }

    @Override
    public void onClick(View v) {
        // Views that were never bound carry no tag and are ignored.
        if (v.getTag() == null) {
            return;
        }
        int position =  (int) v.getTag();
        // The list may have been replaced since binding, so a stale position is dropped instead of
        // being used as an index.
        if (CollectionUtils.isEmpty(programs) || position < 0 || position >= programs.size()) {
            return;
        }
        Program.ProgramItem program = programs.get(position);
        if (program == null) {
            return;
        }
        // cpos is 1-based, so the first card (position 0) is sent as 1. The dtype is "news" when
        // entityType is 20 and "yichehao_news" for any other type.
        EventParamsBuilder.create()
                .setCid(program.entityId)
                .setCrgn("jiemuqu")
                .setCpos(position+1)
                .setDtype(program.entityType == 20 ? "news" : "yichehao_news")
                .sendClick();
        if (program != null) {
            NewsDetialActivity.startDetail(context, program.entityId, program.entityType, 0);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_title)
        TextView mRecommendView;
        @BindView(R.id.news_image)
        ImageView mIamgeView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Program.ProgramItem item) {
            // With a null item the recycled views keep whatever they showed before.
            if (item == null) {
                return;
            }
            mRecommendView.setText(item.title);
            // Only the first cover is loaded, passed through compressImageUrl with 240, with
            // dp2px(8.0f) as the loader's second argument. An empty cover list leaves the image
            // view unchanged.
            if (!CollectionUtils.isEmpty(item.cover)) {
                ImageLoader.loadLightNormal(NewsTools.compressImageUrl(item.cover.get(0), 240), ResourceUtils.dp2px(8.0f), mIamgeView);
            }
        }

    }
}
