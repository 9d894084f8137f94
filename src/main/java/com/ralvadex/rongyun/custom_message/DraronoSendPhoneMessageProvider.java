/*
 * Shows a phone-number message as one text bubble, gives it the same fixed summary for every
 * message, and does nothing when the bubble itself is tapped. newView inflates the kit's
 * text-message layout and stores a holder in the view's tag. bindView, getContentSummary and
 * onItemClick cast the content and hand off to bindContent, buildSummary and handleClick, so a
 * view must come from newView before it is bound. Links inside the text go first to the app's
 * conversation behavior listener and otherwise to the kit's web view action.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = DraronoSendPhoneMessageContent.class)
public class DraronoSendPhoneMessageProvider extends IContainerItemProvider.MessageProvider {
    private static final String TYPE_CHAT = "chat";
    /**
     * Cached child views for one row, kept in the row view's tag so a recycled row reuses them
     * without another lookup.
     */
    private static class DraronoSendPhoneHolder {
        AutoLinkTextView textView;
        boolean flag;
    }

    @Override
    public void bindView(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        bindContent(view, i, (DraronoSendPhoneMessageContent) messageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return buildSummary((DraronoSendPhoneMessageContent) messageContent);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        handleClick(view, i, (DraronoSendPhoneMessageContent) messageContent, uiMessage);
    }

    /**
     * Reads the holder that newView put in the tag. Message direction picks the look: sent
     * messages get the red right bubble with white text, and received ones get the left bubble
     * with dark text. Both branches set both values, so a recycled row never keeps the other
     * direction's colors.
     */
    public void bindContent(View view, int i, DraronoSendPhoneMessageContent content, UIMessage message) {
        DraronoSendPhoneHolder holder = (DraronoSendPhoneHolder) view.getTag();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.textView.setBackgroundResource(R.drawable.rong_ic_custom_red_right);
            holder.textView.setTextColor(ResourceUtils.getColor(R.color.rong_color_ffffff));
        } else {
            holder.textView.setBackgroundResource(R.drawable.rong_ic_custom_bubble_left);
            holder.textView.setTextColor(ResourceUtils.getColor(R.color.rong_color_222222));
        }

        final AutoLinkTextView textView = holder.textView;
        // With no mobile number the text is cleared, so the view shows nothing from an earlier bind.
        if(content.getUsermobile()!=null){
            textView.setText("我的联系方式是\n【"+content.getUsermobile()+"】");
        } else {
            textView.setText("");
        }
        // A new movement method is installed on every bind, so link taps in this text are reported
        // through onLinkClick below.
        textView.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            @Override
            public boolean onLinkClick(String link) {
                // The return value tells the movement method whether the link was consumed. It
                // starts false and turns true if the listener or the web view fallback takes the
                // link.
                boolean dealByApp = false;
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                if (listener != null) {
                    dealByApp = listener.onMessageLinkClick(view.getContext(), link);
                }

                // Fall back to the built-in web view for http(s) links the app did not handle
                if (listener == null || !dealByApp) {
                    String realLink = link.toLowerCase();
                    if (realLink.startsWith("http") || realLink.startsWith("https")) {
                        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                        // setPackage limits the action to activities of this app's own package.
                        intent.setPackage(view.getContext().getPackageName());
                        intent.putExtra("url", link);
                        view.getContext().startActivity(intent);
                        dealByApp = true;
                    }
                }
                return dealByApp;
            }
        }));
    }

    /**
     * Ignores the content and returns the same fixed label for every phone-number message.
     */
    public Spannable buildSummary(DraronoSendPhoneMessageContent content) {
        return new SpannableString("发送手机号");
    }

    /**
     * Empty, so taps on the bubble do nothing. Only links inside the text react, through the
     * movement method set in bindContent.
     */
    public void handleClick(View view, int i, DraronoSendPhoneMessageContent content, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent, so the layout's root keeps no parent layout params. The kit
        // layout's text view is found by the platform id text1.
        View view = LayoutInflater.from(context).inflate(io.rong.imkit.R.layout.rc_item_text_message, (ViewGroup)null);
        DraronoSendPhoneHolder holder = new DraronoSendPhoneHolder();
        holder.textView = (AutoLinkTextView)view.findViewById(android.R.id.text1);
        view.setTag(holder);
        return view;
    }

}
