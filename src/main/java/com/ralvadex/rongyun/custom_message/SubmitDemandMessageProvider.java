/*
 * Renders a demand-submission message as a chat text bubble. newView inflates the stock imkit text
 * layout and caches its AutoLinkTextView in a ViewHolder tag. bindView casts the content to
 * DraronoSubmitDemandMessageContent and calls bindBubble, which styles the bubble by message
 * direction, builds the text from the demand item list and installs link handling. A long press
 * goes to showMessageMenu, which offers copy and delete. A successful delete posts a
 * ConversationEvent carrying the target id on the default EventBus. The list summary is a fixed
 * label whatever the content.
 */
package com.ralvadex.rongyun.custom_message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.ClipboardManager;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.event.ConversationEvent;

import org.greenrobot.eventbus.EventBus;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

/**
 * Registers this provider for DraronoSubmitDemandMessageContent. Every override below casts to that
 * type, so only that content may be routed here.
 */
@ProviderTag(messageContent = DraronoSubmitDemandMessageContent.class)
public class SubmitDemandMessageProvider extends IContainerItemProvider.MessageProvider {

    private static final String conversationType = "chat";

    @Override
    public void bindView(View view, int position, MessageContent content, UIMessage message) {
        bindBubble(view, position, (DraronoSubmitDemandMessageContent) content, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return buildSummary((DraronoSubmitDemandMessageContent) data);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        onContentClick(view, position, (DraronoSubmitDemandMessageContent) content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, MessageContent content, UIMessage message) {
        showMessageMenu(view, position, (DraronoSubmitDemandMessageContent) content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The text1 view in this layout is cast to AutoLinkTextView, so the layout must supply
        // that type for the cast to succeed.
        View view = LayoutInflater.from(context).inflate(io.rong.imkit.R.layout.rc_item_text_message, null);

        ViewHolder holder = new ViewHolder();
        holder.messageText = (AutoLinkTextView) view.findViewById(android.R.id.text1);
        view.setTag(holder);

        return view;
    }

    public void onContentClick(View view, int position, DraronoSubmitDemandMessageContent content, UIMessage message) {

    }

    public void bindBubble(final View view, int i, DraronoSubmitDemandMessageContent textMessageContent, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // Background and text colour are set on every bind because rows are reused. Sent messages
        // get the red right-hand bubble with white text, and received ones get the left bubble
        // with dark text.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.messageText.setBackgroundResource(R.drawable.rong_ic_custom_red_right);
            holder.messageText.setTextColor(ResourceUtils.getColor(R.color.rong_color_ffffff));
        } else {
            holder.messageText.setBackgroundResource(R.drawable.rong_ic_custom_bubble_left);
            holder.messageText.setTextColor(ResourceUtils.getColor(R.color.rong_color_222222));
        }
        AutoLinkTextView messageText = holder.messageText;

        // The list is iterated without a null check, so the content must always provide a list,
        // even an empty one.
        ArrayList<SubmitDemand> submitDemand = textMessageContent.getDemanditem();

        String demandText = "";

        // For messages that are not self, the text is a header line followed by one block per
        // item. A type "1" item with param data adds its car name in brackets, falling back to
        // getDisplayed when the name is empty. Types "2", "3" and "4" each add a label line and
        // then the displayed value in brackets. For example, a type-1 item named X plus a type-2
        // item showing Y gives the header, then "【X】", then the payment label, then "【Y】", with
        // each item ending in a newline.
        if (!textMessageContent.isSelf()) {
            StringBuilder sbe = new StringBuilder();
            sbe.append("我选择的车款是：").append("\n");
            for (SubmitDemand demand : submitDemand) {
                if ("1".equals(demand.getType()) && demand.getSubmitParamData() != null) {
                    sbe.append("【");
                    String carname;
                    if (TextUtils.isEmpty(demand.getSubmitParamData().getCarname())) {
                        carname = demand.getDisplayed();
                    } else {
                        carname = demand.getSubmitParamData().getCarname();
                    }
                    sbe.append(carname);
                    sbe.append("】");
                } else if ("2".equals(demand.getType())) {
                    sbe.append("付款方式：").append("\n");
                    sbe.append("【");
                    sbe.append(demand.getDisplayed());
                    sbe.append("】");
                } else if ("3".equals(demand.getType())) {
                    sbe.append("置换方式：").append("\n");
                    sbe.append("【");
                    sbe.append(demand.getDisplayed());
                    sbe.append("】");
                } else if ("4".equals(demand.getType())) {
                    sbe.append("上牌方式：").append("\n");
                    sbe.append("【");
                    sbe.append(demand.getDisplayed());
                    sbe.append("】");
                }

                // Runs for every item, so an item of another type, or a type-1 item without param
                // data, still adds a blank line.
                sbe.append("\n");
            }
            demandText = sbe.toString();
            messageText.setText(demandText);
        } else if (textMessageContent.isSelf()) {

            // Self messages show only the first type-1 item that has param data. If there is none,
            // the text is left empty.
            messageText.setText(demandText);
            for (SubmitDemand demand : submitDemand) {
                if ("1".equals(demand.getType()) && demand.getSubmitParamData() != null) {
                    String carname = demand.getSubmitParamData().getCarname();
                    if (TextUtils.isEmpty(carname)) {
                        carname = demand.getDisplayed();
                    }
                    demandText = "我选择的车款是：\n【" + carname + "】";
                    messageText.setText(demandText);
                    break;
                }
            }
        }

        // A link tap first goes to the app's conversation behavior listener, and if that returns
        // true the tap is consumed. Otherwise, any link whose lower-cased form starts with "http"
        // (so "https" too) opens the imkit webview action in this package, with the unchanged link
        // as the "url" extra. Other links return false.
        holder.messageText.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            @Override
            public boolean onLinkClick(String link) {
                boolean result = false;
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                if (listener != null) {
                    result = listener.onMessageLinkClick(view.getContext(), link);
                }

                if (listener != null && result) {
                    return result;
                } else {
                    String str = link.toLowerCase();

                    if (str.startsWith("http") || str.startsWith("https")) {
                        Intent intent;
                        intent = new Intent("io.rong.imkit.intent.action.webview");
                        intent.setPackage(view.getContext().getPackageName());
                        intent.putExtra("url", link);
                        view.getContext().startActivity(intent);
                        result = true;
                    }

                    return result;
                }
            }
        }));

    }

    /**
     * Ignores its argument and always returns the same fixed label, so a null content is accepted
     * here.
     */
    public Spannable buildSummary(DraronoSubmitDemandMessageContent data) {
        SpannableString spannableString = new SpannableString("发送手机号");
        return spannableString;
    }

    /**
     * Calls the base long-click handling first and marks the holder as long-pressed. When the
     * pressed view is itself a TextView with spannable text, it clears any selection so the menu
     * does not open over highlighted text.
     */
    public void showMessageMenu(final View view, int i, final DraronoSubmitDemandMessageContent textMessageContent, final UIMessage message) {
        super.onItemLongClick(view, i, textMessageContent, message);
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.longPressed = true;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text instanceof Spannable) {
                Selection.removeSelection((Spannable) text);
            }
        }

        boolean canRecall = true;
        boolean enable;
        // Subtracts the client's delta time from the local clock to get a server-corrected "now".
        long delta = RongIM.getInstance().getDeltaTime();
        long normalTime = System.currentTimeMillis() - delta;
        int recallIntervalTime;

        // Messages still sending or already failed are marked as not recallable.
        if (message.getSentStatus().equals(Message.SentStatus.SENDING)) {
            canRecall = false;
        } else if (message.getSentStatus().equals(Message.SentStatus.FAILED)) {
            canRecall = false;
        }

        // If either config resource is missing, the error is logged and the menu is still shown.
        try {
            enable = RongContext.getInstance().getResources().getBoolean(io.rong.imkit.R.bool.rc_enable_message_recall);
            recallIntervalTime = RongContext.getInstance().getResources().getInteger(io.rong.imkit.R.integer.rc_message_recall_interval);
        } catch (Resources.NotFoundException e) {
            RLog.e("TextMessageItemProvider", "rc_message_recall_interval not configure in rc_config.xml");
            e.printStackTrace();
        }

        // The menu order matters: copy must stay at index 0 and delete at index 1, because the
        // listener below dispatches on those indices.
        ArrayList<String> menuTitles = new ArrayList<>();
        menuTitles.add("复制消息");
        menuTitles.add("删除消息");

        String[] items = new String[menuTitles.size()];
        items = menuTitles.toArray(items);

        final OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(view.getContext(), items);
        dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                if (which == 0) {
                    // The copied text differs from the bubble text. After the header, each item
                    // contributes one line, made of the type-1 car name (unbracketed, and only
                    // with param data) followed by its displayed value. For example, a type-1 item
                    // named X with displayed value Z copies as "XZ", while any other item copies
                    // only its displayed value.
                    ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ArrayList<SubmitDemand> submitDemand = textMessageContent.getDemanditem();
                    StringBuilder sbe = new StringBuilder();
                    sbe.append("我选择的车款是：").append("\n");
                    for (SubmitDemand demand : submitDemand) {
                        if ("1".equals(demand.getType()) && demand.getSubmitParamData() != null) {
                            sbe.append(demand.getSubmitParamData().getCarname());
                        }
                        sbe.append(demand.getDisplayed());
                        sbe.append("\n");
                    }
                    if (clipboardManager != null) {
                        clipboardManager.setText(sbe.toString());
                    }
                } else if (which == 1) {
                    // Deletes only this message by id. The success result is cast to Boolean, and
                    // only a true result posts the ConversationEvent for the message's target id,
                    // so subscribers can refresh that conversation.
                    RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, new RongIMClient.ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            handleDeleted((Boolean) result);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }

                        public void handleDeleted(Boolean isSuccess) {
                            if (isSuccess) {
                                EventBus
                                        .getDefault()
                                        .post(new ConversationEvent(message.getTargetId()));
                            }
                        }
                    });
                }
            }
        });
        // The view's context is cast to Activity, so this provider must be used in views hosted
        // directly by an Activity.
        ResourceUtils.showDialog((Activity) view.getContext(), dialog);
    }

    /**
     * The cached text view lets bindBubble restyle a reused row without another lookup.
     * longPressed is set when showMessageMenu opens the menu.
     */
    private static class ViewHolder {
        AutoLinkTextView messageText;
        boolean longPressed;
    }
}
