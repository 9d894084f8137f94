/*
 * Shows the groups in a list of JoinedGroupChatModel as RecyclerView rows with a logo and a name.
 * The list starts empty, and setGroupList replaces it and refreshes only when given a non-empty
 * list. getGroupList returns the held list itself, so a caller can map a row position to its
 * group.
 */
package com.ralvadex.rongyun.adapter;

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
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.R2;
import com.ralvadex.rongyun.model.JoinedGroupChatModel;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupAdapter extends RecyclerView.Adapter {
    private List<JoinedGroupChatModel> groupList = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectGroupVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SelectGroupVH inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.rong_item_select_group, parent, false);
        return new SelectGroupVH(view);
    }

    public void bindItem(SelectGroupVH holder, int position) {
        final JoinedGroupChatModel model = groupList.get(position);
        // Only the name and the logo are filled; groupTypeTv is bound in the holder but not set
        // here.
        holder.groupNameTv.setText(model.getGroupName());
        ImageLoaderFacade.load(model.getGroupLogo()).asCircle(false).into(holder.groupAvatarIv);
    }

    @Override
    public int getItemCount() {
        // groupList starts non-null and setGroupList only assigns non-empty lists, so no null
        // check is needed.
        return groupList.size();
    }

    public void setGroupList(List<JoinedGroupChatModel> groupModels) {
        // A null or empty list is ignored, so this method cannot clear the adapter and the
        // previous groups stay on screen.
        if (!CollectionUtils.isEmpty(groupModels)) {
            groupList = groupModels;
            notifyDataSetChanged();
        }
    }

    public List<JoinedGroupChatModel> getGroupList() {
        return groupList;
    }

    /**
     * ButterKnife.bind fills these three views from the row view by their ids.
     */
    class SelectGroupVH extends RecyclerView.ViewHolder {
        @BindView(R2.id.itemSelectGroupAvatar)
        ImageView groupAvatarIv;
        @BindView(R2.id.itemSelectGroupName)
        TextView groupNameTv;
        @BindView(R2.id.itemSelectGroupType)
        TextView groupTypeTv;

        SelectGroupVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
