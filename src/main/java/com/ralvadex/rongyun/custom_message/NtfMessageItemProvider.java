/*
 * Displays NtfMessageContent as a chat bubble whose side and text colour follow the message
 * direction, and offers copy, delete and, when allowed, recall on long press. newView tags the
 * inflated view with a holder that bindNtfView and showOptionsMenu read back, so item views must
 * come from newView. The list summary is the content cut to 100 characters and passed through
 * AndroidEmoji.ensure. Recall eligibility is decided on each long press from framework config
 * resources, the framework's delta time and the message's status, sender and conversation type.
 */
package com.ralvadex.rongyun.custom_message;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.ClipboardManager;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 融云的消息内容展示器
 */
@ProviderTag(messageContent = NtfMessageContent.class, hide = false)
public class NtfMessageItemProvider extends IContainerItemProvider.MessageProvider<NtfMessageContent> {
    private static final String TAG = "chat";

    public NtfMessageItemProvider() {
    }

    @Override
    public void bindView(View v, int position, NtfMessageContent content, UIMessage message) {
        bindNtfView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(NtfMessageContent data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, NtfMessageContent content, UIMessage message) {
        handleClick(view, position, content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, NtfMessageContent content, UIMessage message) {
        showOptionsMenu(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_text_message, (ViewGroup) null);
        NtfViewHolder holder = new NtfViewHolder();
        holder.textView = (TextView) view.findViewById(R.id.txt_content);
        view.setTag(holder);
        return view;
    }

    /**
     * Returns null for null data or null text. Otherwise a 150-character text, for example, keeps
     * only its first 100 characters before AndroidEmoji.ensure processes it.
     */
    public Spannable buildSummary(NtfMessageContent data) {
        if (data == null) {
            return null;
        } else {
            String content = data.getContent();
            if (content != null) {
                if (content.length() > 100) {
                    content = content.substring(0, 100);
                }

                return new SpannableString(AndroidEmoji.ensure(content));
            } else {
                return null;
            }
        }
    }

    public void showOptionsMenu(final View view, int position, final NtfMessageContent data, final UIMessage message) {
        NtfViewHolder viewHolder = (NtfViewHolder) view.getTag();
        viewHolder.longPressed = true;

        // Removes any text selection from the pressed view's text when that view is a TextView
        // holding spannable text.
        if (view instanceof TextView) {
            CharSequence span = ((TextView) view).getText();
            if (span != null && span instanceof Spannable) {
                Selection.removeSelection((Spannable) span);
            }
        }


        String[] items;

        // Local time is shifted by the framework's delta time before it is compared with the
        // message's sent time.
        long deltaTime = RongIM.getInstance().getDeltaTime();
        long normalTime = System.currentTimeMillis() - deltaTime;

        // A message that is still sending, or that failed to send, is never offered for recall.
        boolean isDone = !message.getSentStatus().equals(Message.SentStatus.SENDING) && !message.getSentStatus().equals(Message.SentStatus.FAILED);
        boolean enableMessageRecall = false;
        int messageRecallInterval = -1;
        // Both settings come from the framework's config resources. If either is missing, recall
        // is effectively off: either the flag stays false, or the interval stays at -1, which no
        // non-negative elapsed time satisfies.
        try {
            enableMessageRecall = RongContext.getInstance().getResources().getBoolean(io.rong.imkit.R.bool.rc_enable_message_recall);
            messageRecallInterval = RongContext.getInstance().getResources().getInteger(io.rong.imkit.R.integer.rc_message_recall_interval);
        } catch (Resources.NotFoundException e) {
            RLog.e("TextMessageItemProvider", "rc_message_recall_interval not configure in rc_config.xml");
            e.printStackTrace();
        }

        // Recall is offered only when all of these hold: the message is done, recall is enabled,
        // and the elapsed time is within the interval (an interval of 120 allows up to 120000 ms).
        // The current user must also be the sender, and the conversation must not be customer
        // service, app public service, public service, system or chat room.
        if (isDone && enableMessageRecall && (normalTime - message.getSentTime() <= messageRecallInterval * 1000) && message.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId()) && !message.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE) && !message.getConversationType().equals(Conversation.ConversationType.APP_PUBLIC_SERVICE) && !message.getConversationType().equals(Conversation.ConversationType.PUBLIC_SERVICE) && !message.getConversationType().equals(Conversation.ConversationType.SYSTEM) && !message.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
            // Order matters: the listener below maps index 0 to copy, 1 to delete and 2 to recall,
            // so recall must stay last.
            items = new String[]{view.getContext().getResources().getString(io.rong.imkit.R.string.rc_dialog_item_message_copy), view.getContext().getResources().getString(io.rong.imkit.R.string.rc_dialog_item_message_delete), view.getContext().getResources().getString(io.rong.imkit.R.string.rc_dialog_item_message_recall)};
        } else {
            items = new String[]{view.getContext().getResources().getString(io.rong.imkit.R.string.rc_dialog_item_message_copy), view.getContext().getResources().getString(io.rong.imkit.R.string.rc_dialog_item_message_delete)};
        }

        OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(view.getContext(), items);
        dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            public void onOptionsItemClicked(int which) {
                if (which == 0) {
                    ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(data.getContent());
                }

                if (which == 1) {
                    // Deletes by local message id, with no result callback.
                    RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, (RongIMClient.ResultCallback) null);
                }

                if (which == 2) {
                    // Index 2 exists only in the three-item list, so this branch runs only when
                    // recall was offered. The push content comes from getPushContent.
                    RongIM.getInstance().recallMessage(message.getMessage(), getPushContent(view.getContext(), message));
                }

            }
        });
        // The view's context is cast to Activity, so this item must be hosted in an Activity
        // context.
        ResourceUtils.showDialog((Activity) view.getContext(), dialog);
    }


    public void bindNtfView(View view, int position, NtfMessageContent content, UIMessage message) {
        NtfViewHolder holder = (NtfViewHolder) view.getTag();
        // Sent messages get the right bubble with white text; received ones get the left bubble
        // and the rong_left_drive colour.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.textView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right);
            holder.textView.setTextColor(DrawableUtils.getColor(R.color.rong_color_ffffff));
        } else {
            holder.textView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
            holder.textView.setTextColor(DrawableUtils.getColor(R.color.rong_left_drive));
        }

        // Reads the content field directly, so content must not be null when binding.
        holder.textView.setText(content.content);
    }

    public void handleClick(View view, int position, NtfMessageContent data, UIMessage message) {
    }

    /**
     * Holder stored in the item view's tag by newView.
     */
    private static class NtfViewHolder {
        TextView textView;
        boolean longPressed;

        private NtfViewHolder() {
        }
    }
}
