/*
 * Shows a list of members, each drawn by an ItemMemberView, and keeps each member's follow state
 * in step with follow requests. A state change edits the stored member and notifies that row with
 * the "refresh" payload. The payload overload of onBindViewHolder handles it by binding the row
 * again.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.MemberModel;
import com.ralvadex.news.widget.comm.ItemMemberView;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ItemViewHodler> {

    private List<MemberModel.MemberList> members;

    /**
     * Keeps the caller's list itself, and addMembers later appends to that same list.
     */
    public void setMembers(List<MemberModel.MemberList> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    public void updateFollowStatus(int position, int isfollow) {
        // Only the upper bound is checked before the member's isfollow is set and the row is
        // refreshed.
        if (position < members.size()) {
            MemberModel.MemberList fan = members.get(position);
            fan.isfollow = isfollow;
            notifyItemChanged(position, "refresh");
        }
    }

    public void addMembers(List<MemberModel.MemberList> members) {
        // Appends only when a non-empty list is already held; otherwise the new members are
        // dropped.
        if (!CollectionUtils.isEmpty(this.members)) {
            this.members.addAll(members);
            notifyDataSetChanged();
        }
    }

    @Override
    public ItemViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_member_adapter, parent, false);
        return new ItemViewHodler(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHodler holder, int position) {
        MemberModel.MemberList ml = members.get(position);
        holder.itemFanView.bindData(1, ml, position);
    }

    @Override
    public void onBindViewHolder(ItemViewHodler holder, int position, List payloads) {
        // A non-empty payload such as "refresh" binds the same data, but as a partial update it
        // keeps the same holder for that row.
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else {
            holder.itemFanView.bindData(1, members.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(members) ? 0 : members.size();
    }

    public static class ItemViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.fan_layout)
        ItemMemberView itemFanView;

        public ItemViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void applyFollowChange(boolean isSuccess, int position, int fantype) {
        // On success, fantype 1 or 0 picks the toast, and then isfollow 0 becomes 5 and any other
        // value becomes 0 (for example, 5 gives 0). On failure, isfollow is set to fantype.
        if (position < members.size()) {
            MemberModel.MemberList member = members.get(position);
            if (isSuccess) {
                if (fantype == 1) {
                    ToastUtils.show("关注成功");
                } else if (fantype == 0) {
                    ToastUtils.show("取消关注成功");
                }

                // 切换关注状态
                member.isfollow = (member.isfollow == 0) ? 5 : 0;
            } else {
                member.isfollow = fantype;
            }
            notifyItemChanged(position, "refresh");
        }
    }

}
