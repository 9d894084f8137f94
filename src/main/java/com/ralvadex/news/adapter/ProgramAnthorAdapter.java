/*
 * Lists a program's authors in a RecyclerView, one ProgramAnthorView per author. setAuthors stores
 * the list and redraws every row. setProgramId only stores an id, which each later bind passes on
 * to the row view together with the author and that row's position. onCreateViewHolder and
 * onBindViewHolder delegate to the public inflateViewHolder and bindViewHolder.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.ProgramAnthorView;

import java.util.Collection;
import java.util.List;

public class ProgramAnthorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UserInfo> authors;
    public static final int PLACEHOLDER_VIEW_TYPE = -2222;
    private String programId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ProgramAnthorAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ProgramAnthorAdapter(Context context) {
        this.context = context;
    }

    public void setAuthors(List<UserInfo> authors) {
        this.authors = authors;
        notifyDataSetChanged();
    }

    /**
     * No notify call follows, so rows that are already bound keep the old id until they are
     * rebound. Setting it before setAuthors makes every row receive it.
     */
    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public ProgramAnthorAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so attributes on the layout's root that need a
        // parent are not applied.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_program, null);
        ProgramAnthorAdapter.ViewHolder holder = new ProgramAnthorAdapter.ViewHolder(view);
        return holder;
    }

    public void bindViewHolder(ProgramAnthorAdapter.ViewHolder holder, int position) {
        holder.bind(authors.get(position), position, programId);
    }

    @Override
    public int getItemCount() {
        // Zero rows when CollectionUtils finds the list empty, otherwise its size; bindViewHolder
        // relies on this to stay in range.
        return CollectionUtils.isEmpty((Collection) authors) ? 0 : authors.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.personal_recommend)
        ProgramAnthorView mRecommendView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bind(UserInfo author, int position, String programId) {
            // A null author returns before either call, so a recycled row keeps the previous
            // author and program id.
            if (author == null) {
                return;
            }
            // The adapter position is passed through so the view can use its own index.
            mRecommendView.bindUser(author, position);
            mRecommendView.setProgramId(programId);
        }
    }
}
