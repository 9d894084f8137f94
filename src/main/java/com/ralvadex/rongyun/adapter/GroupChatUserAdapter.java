/*
 * Lists group members in a RecyclerView and can show a checkbox on each row. It keeps a separate
 * list of the members that are checked. memberMode and the owner id, which is parsed from a string
 * on every bind, decide which rows show a checkbox, and the owner and admins get a badge drawable
 * after their name. Checkbox changes write isChecked into the member model and add or remove the
 * member in checkedMembers, so getCheckedMembers reflects the current selection until clearChecked
 * resets both. Row taps reach the ItemClickListener through a position tag on the row view.
 */
package com.ralvadex.rongyun.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

public class GroupChatUserAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }

    private List<GroupChatMemberModel> members = new ArrayList<>();
    private List<GroupChatMemberModel> checkedMembers = new ArrayList<>();//选中了的列表
    private ItemClickListener clickListener = null;
    private String ownerUserId;
    private boolean isSelectable;
    /**
     * Read in bindMember: 3 hides every checkbox, 1 hides only the owner's, and 2 applies the
     * owner and admin rules; for other values only the owner check that follows applies.
     */
    private int memberMode;

    /**
     * @param ownerUserId 群主的用户id
     * @param memberMode  成员列表的模式 是否显示checkbox 去掉群主 去掉管理员
     */
    public GroupChatUserAdapter(String ownerUserId, int memberMode,boolean isSelectable) {
        // ownerUserId stays a string here and is parsed again on each bind.
        this.ownerUserId = ownerUserId;
        this.memberMode = memberMode;
        this.isSelectable = isSelectable;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, and the adapter itself is the
        // row's click listener.
        View view = ResourceUtils.inflate(parent.getContext(), R.layout.rong_item_group_chat_all_users, null);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bindMember(members.get(position), position);
        // Only the position is tagged; onClick reads it back and passes it to the listener.
        viewHolder.itemView.setTag(R.id.rong_position_key, position);
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    public GroupChatMemberModel getMember(int position) {
        // No range check is done; position must lie within members.
        return members.get(position);
    }

    @Override
    public void onClick(View v) {
        if (null != clickListener) {
            clickListener.onItemClick(v, (Integer) v.getTag(R.id.rong_position_key));
        }
    }

    public void setMembers(List<GroupChatMemberModel> members) {
        // Keeps the caller's list itself, so later appendMembers calls add into that same list.
        // After a null argument, appendMembers does nothing and getItemCount returns 0;
        // checkedMembers is left as it is.
        this.members = members;
        notifyDataSetChanged();

    }

    public List<GroupChatMemberModel> getCheckedMembers() {
        return checkedMembers;
    }

    public void clearChecked() {
        // Unchecks every selected model and empties the selection without notifying the adapter,
        // so visible checkboxes change only on their next bind.
        for (GroupChatMemberModel checked : checkedMembers) {
            checked.isChecked = false;
        }
        checkedMembers.clear();
    }

    public void appendMembers(List<GroupChatMemberModel> members) {
        // Nothing is added while members is null.
        if (null != this.members) {
            this.members.addAll(members);
            notifyDataSetChanged();
        }
    }

    /**
     * Acts as its own checkbox listener and remembers the bound member and position, so
     * onCheckedChanged can update both the model and checkedMembers.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        private final ImageView avatarView;
        private final TextView nameView;
        private final CheckBox checkBox;
        private GroupChatMemberModel member;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.image_upic);
            nameView = (TextView) itemView.findViewById(R.id.nickname_view);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
            checkBox.setOnCheckedChangeListener(this);
        }

        public void bindMember(GroupChatMemberModel member, int position) {
            if (null == member) {
                return;
            }
            // member and position are stored before setChecked because setChecked can fire
            // onCheckedChanged, and that callback must act on this row's model rather than the
            // previous one.
            this.member = member;
            this.position = position;
            checkBox.setChecked(member.isChecked);
            if (member.userInfo != null) {
                nameView.setText(member.userInfo.showName);
            }
            if (member.userInfo != null) {
                // The {0} placeholder is replaced with 60 in the model itself, so later binds of
                // the same member find no placeholder.
                if (!TextUtils.isEmpty(member.userInfo.avatarPath) && member.userInfo.avatarPath.contains("{0}")) {
                    member.userInfo.avatarPath = member.userInfo.avatarPath.replace("{0}", "60");
                }
                ImageLoaderFacade.load(member.userInfo.avatarPath).circleCrop(true).into(avatarView);
            }

            // A missing or non-numeric owner id leaves this at 0, so only a member whose userId is
            // 0 matches the owner checks.
            int mOwnerUserId = 0;
            try {
                mOwnerUserId = Integer.parseInt(ownerUserId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(memberMode == 3){
                checkBox.setVisibility(View.GONE);
            }else if(memberMode == 1){
                checkBox.setVisibility((member.userId == mOwnerUserId)  ? View.GONE : View.VISIBLE);   
            }else if(memberMode == 2){
                // When the current user is the owner, every member except the owner gets a
                // checkbox. Otherwise the owner, the current user and admins are hidden. Example:
                // with owner 10 and current user 20, non-admin member 30 shows a checkbox but
                // member 20 does not.
                if(isCurrentUser(mOwnerUserId)){
                    if(member.userId == mOwnerUserId){
                        checkBox.setVisibility(View.GONE);
                    }else{
                        checkBox.setVisibility(View.VISIBLE);
                    }
                }else{
                    if ((member.userId == mOwnerUserId) || (isCurrentUser(member.userId)) || member.admin) {
                        checkBox.setVisibility(View.GONE);
                    }else{
                        checkBox.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Runs after the mode rules, so the owner's checkbox is hidden in every mode and the
            // owner badge is set.
            if (member.userId == mOwnerUserId ) {
                checkBox.setVisibility(View.GONE);
                Drawable drawable = DrawableUtils.getDrawable(R.drawable.rong_chat_owner);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nameView.setCompoundDrawables(null, null, drawable, null);
            }
            // An owner who is also an admin ends up with the admin badge, because this assignment
            // comes second.
            if(member.admin){
                Drawable drawable = DrawableUtils.getDrawable(R.drawable.rong_chat_maneger);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nameView.setCompoundDrawables(null, null, drawable, null);
            }
            // Clears badges that a recycled row may still show for a plain member.
            if (member.userId != mOwnerUserId && ! member.admin) {
                nameView.setCompoundDrawables(null, null, null, null);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (null == member) {
                return;
            }
            if (isChecked) {
                members.get(position).isChecked = true;
                if (!checkedMembers.contains(member)) {
                    checkedMembers.add(member);
                }
            } else {
                if (checkedMembers.contains(member)) {
                    checkedMembers.remove(member);
                    members.get(position).isChecked = false;
                }
            }
        }
    }

    private boolean isCurrentUser(int userId) {
        // Returns false when no UserAccountService is available; otherwise asks the Router's
        // getUserId method and accepts only a positive match. Example: an id of 0 never counts as
        // the current user.
        UserAccountService service = ServiceLocator.getUserAccountService();
        if (service != null) {
            int currUserId = (int) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserId").execute();
            return currUserId > 0 && currUserId == userId;
        }
        return false;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }
}
