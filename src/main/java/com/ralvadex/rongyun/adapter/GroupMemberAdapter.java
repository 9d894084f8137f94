/*
 * Builds each cell of a member grid in a list adapter. Every call inflates a fresh view, binds its
 * fields with ButterKnife and shows the member at that position. Placeholder entries flagged isAdd
 * or isSubtract show the matching drawable with the name hidden, while ordinary members show their
 * name and a circle-cropped avatar.
 */
package com.ralvadex.rongyun.adapter;

import presenter2.BaseListAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.drarono.root.image.ImageLoaderFacade;

public class GroupMemberAdapter extends BaseListAdapter<GroupChatMemberModel>{

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call creates a new holder and inflates a new cell.
        ViewHolder viewHolder = new ViewHolder();
        View view = viewHolder.inflateView(parent.getContext());
        viewHolder.bindMember(getItem(position));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.userAvatarIv)
        ImageView mMemberAvatar;
        @BindView(R.id.userNameTv)
        TextView mMemberName;

        public View inflateView(Context context) {
            // Inflated without a parent, so the layout params of the XML root are not applied.
            View itemView = LayoutInflater.from(context).inflate(R.layout.rong_item_chat_member, null);
            ButterKnife.bind(this, itemView);
            return itemView;
        }

        public void bindMember(GroupChatMemberModel member) {
            if (member == null) {
                return;
            }
            // isAdd is checked first, so an entry with both flags shows the add drawable. The name
            // becomes INVISIBLE rather than GONE, so the cell keeps its size.
            if (member.isAdd || member.isSubtract) {
                mMemberName.setVisibility(View.INVISIBLE);
                if (member.isAdd) {
                    mMemberAvatar.setImageDrawable(
                            ResourceUtils.getDrawable(
                                    R.drawable.rong_d_group_member_jia));
                } else if (member.isSubtract) {
                    mMemberAvatar.setImageDrawable(
                            ResourceUtils.getDrawable(
                                    R.drawable.rong_d_group_member_jian));
                }
                return;
            } else {
                mMemberName.setVisibility(View.VISIBLE);
            }
            if (member.userInfo != null) {
                GroupChatMemberModel.UserInfo userInfo = member.userInfo;
                mMemberName.setText(userInfo.showName);
                // The {0} placeholder is replaced with 60 in the model itself, so later binds skip
                // the replacement.
                if (!TextUtils.isEmpty(userInfo.avatarPath) && userInfo.avatarPath.contains("{0}")) {
                    userInfo.avatarPath = userInfo.avatarPath.replace("{0}", "60");
                }
                ImageLoaderFacade.load(member.userInfo.avatarPath).circleCrop(true).into(mMemberAvatar);
            }
        }
    }
}
