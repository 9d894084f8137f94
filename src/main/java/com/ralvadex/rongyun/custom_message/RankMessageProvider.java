/*
 * Renders a rank message as a chat bubble with a star bar, a review box, a word-limit hint and a
 * submit button, and supplies its summary text and long-press menu. newView inflates a row and
 * caches its views in a ViewHolder; bindRankView then fills a possibly recycled row from the
 * message and from state kept on the provider itself. Because rows are reused, review drafts live
 * in reviewTexts keyed by message id, and the focused row is tracked by focusedPosition and
 * focusedMessageId, while one shared ReviewTextWatcher writes typed text into reviewTexts.
 * Submitting hands the message id, draft and rating to ConversationActivity.onItemAction.
 */
package com.ralvadex.rongyun.custom_message;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.activity.ConversationActivity;
import com.ralvadex.rongyun.widgets.RatingBar;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;

/**
 * 评分业务
 */
@ProviderTag(messageContent = RankMessageContent.class)
public class RankMessageProvider extends IContainerItemProvider.MessageProvider {
    /**
     * Set by each newView call and null until the first row is inflated; star restoring and the
     * submit button act only when this is a ConversationActivity.
     */
    private Context context;

    // 标记当前获焦的评价框是哪个
    private int focusedPosition = -1;
    // 当前获焦的消息id
    private int focusedMessageId = -1;
    /**
     * Review drafts by message id; they outlive the views, so a row scrolled away and bound again
     * shows the same text.
     */
    public HashMap<Integer, String> reviewTexts = new HashMap<>();

    private static final String chatLogTag = "chat";

    @Override
    public void bindView(View v, int position, MessageContent content, UIMessage message) {
        bindRankView(v, position, (RankMessageContent) content, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return buildSummary((RankMessageContent) data);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        handleMessageClick(view, position, (RankMessageContent) content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, MessageContent content, UIMessage message) {
        showMessageMenu(view, position, (RankMessageContent) content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;

        View view = ResourceUtils.inflate(context, R.layout.rong_rc_item_rank_message, null);
        // bindRankView and showMessageMenu read this holder back from the view tag, so every view
        // passed to them must come from here.
        ViewHolder holder = new ViewHolder();
        holder.container = (LinearLayout) view.findViewById(R.id.all_view);
        holder.ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
        holder.editText = (EditText) view.findViewById(R.id.edit);
        holder.lastTextView = (TextView) view.findViewById(R.id.txt_last);
        holder.submitView = (TextView) view.findViewById(R.id.submit);
        view.setTag(holder);
        return view;
    }

    /**
     * 绑定数据
     */
    public void bindRankView(View view, final int position, final RankMessageContent content, final UIMessage message) {
        final ViewHolder holder = (ViewHolder) view.getTag();

        // Sent messages get the right-side bubble, all others the left one.
        if(message.getMessageDirection() == Message.MessageDirection.SEND){
            holder.container.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right);
        }else{
            holder.container.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
        }

        // 根据消息中的评分恢复星级，不触发评分监听
        if (context!=null && context instanceof ConversationActivity) {
            String str = content.rating;
            if (!TextUtils.isEmpty(str)) {
                try {
                    float rating = (float) Math.ceil(Float.parseFloat(str));
                    if (rating >= 0 && rating <= 5) {
                        holder.ratingBar.setStarWithoutListener(rating);
                    } else {
                        holder.ratingBar.setStarWithoutListener(0);
                    }
                } catch (Exception e) {
                    // 数字转换错误，程序继续不结束
                    holder.ratingBar.setStarWithoutListener(0);
                    e.printStackTrace();
                }
            } else {
                holder.ratingBar.setStarWithoutListener(0);
            }
        }

        // Each move of the bar writes the rounded-up whole number back into this row's content as
        // a string, e.g. 2.5 becomes "3"; submit later reads the rating from there.
        holder.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float ratingCount) {
                if (content != null) {
                    content.rating = String.valueOf((int) Math.ceil(ratingCount));
                }
            }
        });

        // 在获焦时记录获焦的评价框
        holder.editText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the release of a touch records the row; returning false lets the EditText
                // still take the event and gain focus.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 记录当前获焦
                    focusedPosition = position;
                    if (message != null) {
                        focusedMessageId = message.getMessageId();
                    }
                }
                return false;
            }
        });

        // 获焦时注册文字监听，失焦时移除
        holder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            // One watcher serves all rows: on focus it is pointed at this row's hint and attached,
            // on blur it is detached, so only the focused box feeds reviewTexts.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) v;
                if (reviewWatcher == null) {
                    reviewWatcher = new ReviewTextWatcher(holder.lastTextView);
                }
                if (hasFocus) {
                    reviewWatcher.textView = holder.lastTextView;
                    editText.addTextChangedListener(reviewWatcher);
                } else {
                    editText.removeTextChangedListener(reviewWatcher);
                }

            }
        });

        // Recycled views must not keep focus meant for another row. Focus is given back only to
        // the row of the message recorded in focusedMessageId.
        holder.editText.clearFocus();
        // A value of -1 means no box is focused; submit resets it to -1 before handing off.
        if (focusedPosition != -1) {
            // 同一个评价框
            if (focusedMessageId == message.getMessageId()) {
                holder.editText.requestFocus();
            }
        }

        // Restores this message's draft, or clears text left over from the row's previous message.
        if (reviewTexts != null && !TextUtils.isEmpty(reviewTexts.get(message.getMessageId()))) {
            holder.editText.setText(reviewTexts.get(message.getMessageId()));
        } else {
            // 没有值时清空
            holder.editText.setText("");
        }

        // 设置光标在文字最后
        holder.editText.setSelection(holder.editText.getText().length());

        updateMaxWordHint(holder.lastTextView, holder.editText.getText());

        // Submit acts only inside ConversationActivity and only with a rating above zero; rating
        // "0", a null rating or one that does not parse shows the no-rating toast instead. A
        // missing draft is sent as an empty string.
        holder.submitView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtils.log(chatLogTag, "提交评价"
                        + "  msgId = " + message.getMessageId()
                        + " 评分 = " + content.rating
                        + " 评论内容 = " + reviewTexts.get(message.getMessageId()));

                if (context instanceof ConversationActivity) {
                    if (message != null
                            && content != null
                            && content.rating != null) {
                        try {
                            if (Float.parseFloat(content.rating) > 0) {
                                String str = "";
                                if (reviewTexts != null && !TextUtils.isEmpty(reviewTexts.get(message.getMessageId()))) {
                                    str = reviewTexts.get(message.getMessageId());
                                }

                                // 调用前清空获焦状态
                                focusedPosition = -1;
                                // focusedPosition was reset just above, so the next bind does not
                                // request focus for this box again.
                                holder.editText.clearFocus();
                                ((ConversationActivity)context).onItemAction(message.getMessageId(), str, content.rating);
                                LogUtils.log(chatLogTag, "提交评价" + " 可以评价");
                            } else {
                                ToastUtils.showToast(ResourceUtils.getString(R.string.rong_review_no_rating));
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(ResourceUtils.getString(R.string.rong_review_no_rating));
                        }
                    } else {
                        ToastUtils.showToast(ResourceUtils.getString(R.string.rong_review_no_rating));
                    }
                }

            }
        });
    }

    /**
     * 更新最大字数提示
     */
    public void updateMaxWordHint(TextView hintTextView, CharSequence cs) {
        // The hint shows only while there is text. Characters at index 4 and 5 of the string
        // resource are colored (end index 6 is exclusive), so the resource must be at least six
        // characters long or setSpan throws.
        if (TextUtils.isEmpty(cs)) {
            hintTextView.setVisibility(View.GONE);
        } else {
            hintTextView.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(ResourceUtils.getString(R.string.rong_yipai_conversation_review_max_word));
            spannableString.setSpan(new ForegroundColorSpan(DrawableUtils.getColor(R.color.rong_color_tx_8)), 4, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            hintTextView.setText(spannableString);
        }
    }

    /**
     * Returns null for null content or null text; longer text is cut to its first 100 characters
     * before AndroidEmoji.ensure handles emoji.
     */
    public Spannable buildSummary(RankMessageContent content) {

        if (content == null)
            return null;

        String text = content.getContent();
        if (text != null) {
            if (text.length() > 100) {
                text = text.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(text));
        }

        return null;
    }

    public void showMessageMenu(final View v, int position, final RankMessageContent content,
                                final UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.longClicked = true;

        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text instanceof Spannable) {
                Selection.removeSelection((Spannable) text);
            }
        }

        // normalTime is the current time corrected by the IM library's delta, so it can be
        // compared with the message's sent time.
        long delta = RongIM.getInstance().getDeltaTime();
        long normalTime = System.currentTimeMillis() - delta;
        long messageTime = message.getSentTime();
        int seconds = -1;
        boolean enableRecall = false;
        boolean isSendSuccess;

        // Messages still sending or failed count as not sent.
        isSendSuccess = !message.getSentStatus().equals(Message.SentStatus.SENDING) && !message.getSentStatus().equals(Message.SentStatus.FAILED);
        // If either recall resource is missing, enableRecall stays false and the menu offers
        // delete only.
        try {
            enableRecall = RongContext.getInstance().getResources().getBoolean(io.rong.imkit.R.bool.rc_enable_message_recall);
            final int recallTime = RongContext.getInstance().getResources().getInteger(io.rong.imkit.R.integer.rc_message_recall_interval);
            seconds = recallTime;
        } catch (Resources.NotFoundException e) {
            RLog.e("TextMessageItemProvider", "rc_message_recall_interval not configure in rc_config.xml");
            e.printStackTrace();
        }

        // Recall is offered only if the message was sent, recall is enabled, the interval has not
        // passed, the sender is the current user, and the conversation is none of the listed
        // service, system or chatroom types. Example: with an interval of 120, a private message
        // of the current user sent 90 seconds ago gives delete and recall, but at 130 seconds it
        // gives delete only.
        final boolean isShowDeleteItem = (!isSendSuccess || !enableRecall || (normalTime - messageTime) > (seconds * 1000) || !message.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId()))
                || message.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)
                || message.getConversationType().equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)
                || message.getConversationType().equals(Conversation.ConversationType.PUBLIC_SERVICE)
                || message.getConversationType().equals(Conversation.ConversationType.SYSTEM)
                || message.getConversationType().equals(Conversation.ConversationType.CHATROOM);

        final String[] items;
        if (isShowDeleteItem) {
            items = new String[1];
            items[0] = v.getContext().getResources().getString(
                    io.rong.imkit.R.string.rc_dialog_item_message_delete);
        } else {
            items = new String[2];
            items[0] = v.getContext().getResources().getString(
                    io.rong.imkit.R.string.rc_dialog_item_message_delete);
            items[1] = v.getContext().getResources().getString(
                    io.rong.imkit.R.string.rc_dialog_item_message_recall);
        }

        OptionsPopupDialog mDialog = OptionsPopupDialog.newInstance(v.getContext(), items);

        mDialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                // Indexes match the items array: 0 is always delete, and 1 exists only when recall
                // was offered.
                if (which == 0) {
                    RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                } else if (which == 1) {
                    RongIM.getInstance().recallMessage(message.getMessage(), getPushContent(v.getContext(), message));

                }

            }
        });

        // The cast needs the row's context to be an Activity.
        ResourceUtils.showDialog((Activity) v.getContext(), mDialog);
    }

    public void handleMessageClick(View view, int position, RankMessageContent content, final UIMessage message) {

    }

    /**
     * Saves each change under focusedMessageId rather than under the box's own message, so the id
     * recorded on touch decides where the draft goes; it also refreshes the hint of the row it
     * currently points at.
     */
    class ReviewTextWatcher implements TextWatcher {

        TextView textView;

        public ReviewTextWatcher(TextView textView) {
            this.textView = textView;
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        public void afterTextChanged(Editable s) {
            // 保存当前获焦评价框的内容
            reviewTexts.put(focusedMessageId, s.toString());
            updateMaxWordHint(textView, s.toString());
        }
    }

    /**
     * Views of one row, found once in newView.
     */
    private static class ViewHolder {
        LinearLayout container;
        RatingBar ratingBar;
        EditText editText;
        TextView lastTextView;
        TextView submitView;
        boolean longClicked;
    }

    /**
     * Created on the first focus change, then reused by every row.
     */
    private ReviewTextWatcher reviewWatcher;

}
