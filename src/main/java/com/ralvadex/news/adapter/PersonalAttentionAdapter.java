/*
 * Shows RecommendUser entries in a RecyclerView, each drawn by an AttentionUserView.
 * RecyclerView's onCreateViewHolder and onBindViewHolder forward to the public createHolder and
 * bindHolder. setUsers replaces the list and refreshes every row.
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
import com.ralvadex.news.widget.AttentionUserView;

import java.util.List;

public class PersonalAttentionAdapter extends RecyclerView.Adapter {

    private List<RecommendUser> users;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PersonalAttentionAdapter(Context context) {
        this.context = context;
    }

    public void setUsers(List<RecommendUser> users) {
        this.users = users;
        notifyDataSetChanged();
    }


    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null root the inflated layout is not attached here; RecyclerView adds it to the
        // parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_attention_personal, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        int dateIndex = position;
        // This runs only for positions below getItemCount, which returns 0 for a null or empty
        // list, so users is non-null here.
        RecommendUser user = users.get(dateIndex);
        holder.bindUser(user);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(users) ? 0 : users.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.personal_recommend)
        AttentionUserView mRecommendView;
        ViewHolder(View view) {
            super(view);
            // Fills mRecommendView through PersonalAttentionAdapter$ViewHolder_ViewBinding, so the
            // layout must contain personal_recommend.
            ButterKnife.bind(this, view);
        }

        public void bindUser(RecommendUser user) {
            // Null entries are skipped and the view is left as it is.
            if (user != null) {
                mRecommendView.setDataToView(user);
            }
        }

    }

}
