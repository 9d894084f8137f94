/*
 * Styles RongCloud group chat rows. It rewrites the sender's portrait URL before the base adapter
 * binds it, puts a badge after the name of received messages from the group owner or from anyone
 * listed in memberList, and sets the spacing around the timestamp and content for each message
 * type. Callers set the public ownerUserId and memberList fields, and bindView reads them on every
 * bind, so a change shows on rows bound after it. Each bind first resets the name badge and the
 * item padding, so nothing carries over from a recycled row.
 */
package com.ralvadex.rongyun.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.custom_message.ShareAlbumMessageContent;
import com.ralvadex.rongyun.custom_message.ShareNewsMessageContent;
import com.ralvadex.rongyun.custom_message.ShareQuestionMessageContent;
import com.ralvadex.rongyun.custom_message.ShareVideoMessageContent;
import com.ralvadex.rongyun.custom_message.DraronoGroupNotificationMessageContent;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.util.RongImHelper;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

import java.util.List;

public class GroupMessageListAdapter extends MessageListAdapter {
    /**
     * A sender whose id equals some member's rongId gets the second badge; when this is null or
     * empty, no sender gets it.
     */
    public List<GroupChatMemberModel> memberList;
    /**
     * Compared with each message's sender through TextUtils.equals, so two null ids also count as
     * a match.
     */
    public String ownerUserId;

    public GroupMessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        // The portrait URI is normalized before super.bindView, so the base adapter works with the
        // rewritten address; a missing user info or portrait is left alone.
        if (data.getUserInfo() != null && data.getUserInfo().getPortraitUri() != null) {
            data.getUserInfo().setPortraitUri(Uri.parse(RongImHelper.normalizeImageUrl(data.getUserInfo().getPortraitUri().toString())));
        }
        super.bindView(v, position, data);

        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder != null) {

            // Clears any badge left on a recycled row before deciding whether this sender gets
            // one; sent messages never get a badge.
            holder.nameView.setCompoundDrawables(null, null, null, null);
            if (data.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                boolean isOwner = TextUtils.equals(data.getSenderUserId(), ownerUserId);
                if (isOwner) {
                    // setCompoundDrawables draws at the drawable's own bounds, so the 30x16dp
                    // bounds must be set first; the badge sits at the end of the name with a 5dp
                    // gap.
                    Drawable drawable = ResourceUtils.getDrawable(R.drawable.rong_chat_owner);
                    drawable.setBounds(0, 0, ResourceUtils.dpToPx(30), ResourceUtils.dpToPx(16));
                    holder.nameView.setCompoundDrawables(null, null, drawable, null);
                    holder.nameView.setCompoundDrawablePadding(ResourceUtils.dpToPx(5));
                }

                // A linear scan of memberList that stops at the first rongId equal to the sender
                // id.
                boolean isGroupUser = false;
                if (!CollectionUtils.isEmpty(memberList)) {
                    for (GroupChatMemberModel memberModel : memberList) {
                        if (TextUtils.equals(data.getSenderUserId(), memberModel.rongId)) {
                            isGroupUser = true;
                            break;
                        }
                    }
                }

                if (isGroupUser) {
                    // The owner badge takes precedence: a sender who is both the owner and in
                    // memberList keeps it, because this branch is skipped.
                    if (!isOwner) {
                        Drawable managerDrawable = ResourceUtils.getDrawable(R.drawable.rong_chat_maneger);
                        managerDrawable.setBounds(0, 0, ResourceUtils.dpToPx(41), ResourceUtils.dpToPx(16));
                        holder.nameView.setCompoundDrawables(null, null, managerDrawable, null);
                        holder.nameView.setCompoundDrawablePadding(ResourceUtils.dpToPx(5));
                    }
                }
            }

            // Default spacing, reset on every bind: 20dp of top padding on the item and a 20dp
            // margin below the timestamp.
            holder.layoutItem.setPadding(0, RongUtils.dip2px(20), 0, 0);
            RelativeLayout.LayoutParams timeLp = (RelativeLayout.LayoutParams) holder.time.getLayoutParams();
            timeLp.bottomMargin = RongUtils.dip2px(20);
            holder.time.setLayoutParams(timeLp);
            // Group notification rows are tighter. With the time hidden, the item's top padding
            // drops to 10dp; with the time shown, the margin under it drops to 10dp and the top
            // padding stays at 20dp.
            if (data.getContent() instanceof DraronoGroupNotificationMessageContent) {
                if (holder.time.getVisibility() == View.GONE) {
                    holder.layoutItem.setPadding(0, RongUtils.dip2px(10), 0, 0);
                } else {
                    timeLp = (RelativeLayout.LayoutParams) holder.time.getLayoutParams();
                    timeLp.bottomMargin = RongUtils.dip2px(10);
                    holder.time.setLayoutParams(timeLp);
                }
            }

            View parent = (View) holder.contentView.getParent();
            // Shared news, video and album cards get 20dp side padding with 53dp above sent cards
            // and 13dp above received ones, plus a centered 40dp name line.
            if (data.getMessage().getContent() instanceof ShareNewsMessageContent
                    || data.getMessage().getContent() instanceof ShareVideoMessageContent
                    || data.getMessage().getContent() instanceof ShareAlbumMessageContent) {
                if (data.getMessageDirection() == Message.MessageDirection.SEND) {
                    parent.setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(53), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(0));
                } else {
                    parent.setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(13), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(0));
                }
                RelativeLayout.LayoutParams nameLp = ((RelativeLayout.LayoutParams) holder.nameView.getLayoutParams());
                nameLp.height = ResourceUtils.dpToPx(40);
                holder.nameView.setGravity(Gravity.CENTER);
            } else if (data.getMessage().getContent() instanceof ShareQuestionMessageContent) {
                if (data.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    parent.setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(13), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(0));
                } else {
                    parent.setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(53), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(0));
                }
                RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) holder.nameView.getLayoutParams());
                lp.height = ResourceUtils.dpToPx(40);
                holder.nameView.setGravity(Gravity.CENTER);
            } else {
                // Every other type gets 65dp side padding and a 20dp top-aligned name line, which
                // undoes the card settings on a recycled row.
                parent.setPadding(ResourceUtils.dpToPx(65), 0, ResourceUtils.dpToPx(65), 0);
                RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) holder.nameView.getLayoutParams());
                lp.height = ResourceUtils.dpToPx(20);
                holder.nameView.setGravity(Gravity.TOP);
            }
        }
    }

    /**
     * Delegates unchanged to the base adapter.
     */
    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }
}
