/*
 * Feeds a RecyclerView with recommended users, one row per user. setUsers swaps in the list by
 * reference and redraws every row. RecyclerView then calls onCreateViewHolder, which inflates a
 * row and lets ButterKnife bind its single RecommendUserView. It calls onBindViewHolder, which
 * hands the user at that position to that view. Both overrides only delegate to public helpers, so
 * those helpers hold the actual row logic.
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
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.widget.RecommendUserView;

import java.util.Collection;
import java.util.List;

public class PersonalRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RecommendUser> recommendUsers;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PersonalRecommendAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public PersonalRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setUsers(List<RecommendUser> users) {
        this.recommendUsers = users;
        notifyDataSetChanged();
    }

    public PersonalRecommendAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so attributes on the layout's root that need a
        // parent to resolve are not applied.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_personal, null);
        PersonalRecommendAdapter.ViewHolder holder = new PersonalRecommendAdapter.ViewHolder(view);
        return holder;
    }

    public void bindViewHolder(PersonalRecommendAdapter.ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, so the list is non-empty
        // here.
        holder.bindUser(recommendUsers.get(position));
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when CollectionUtils finds the list empty; otherwise reports the
        // list's size.
        return CollectionUtils.isEmpty((Collection) recommendUsers) ? 0 : recommendUsers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.personal_recommend)
        RecommendUserView mRecommendView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindUser(RecommendUser user) {
            // A null entry returns early, so a recycled row keeps showing the user it was last
            // bound to.
            if (user == null) {
                return;
            }

            mRecommendView.setDataToView(user);
        }
    }
}
