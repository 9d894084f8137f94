/*
 * Renders the framework's information notification messages as centred lines without portraits,
 * and turns one specific notice into a tappable rejoin prompt. newView inflates the framework
 * layout and stores a holder in the view tag. bindView, getContentSummary and the click callbacks
 * each delegate to a public method below, and those methods read the holder back. The rejoin case
 * is detected by comparing the message text with the rc_info_not_in_group string resource, both
 * when binding, to colour the prompt, and on tap, to post a RejoinEvent on the default EventBus.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.event.RejoinEvent;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.InformationNotificationMessage;

import org.greenrobot.eventbus.EventBus;

@ProviderTag(messageContent = InformationNotificationMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false, showWarning = false, showProgress = false)
public class InformationNotificationItemProvider extends IContainerItemProvider.MessageProvider<InformationNotificationMessage> {

    @Override
    public void bindView(View v, int position, InformationNotificationMessage content, UIMessage message) {
        bindMessageText(v, position, content, message);
    }

    /**
     * The single-argument summary always resolves to null through summarize; the overload that
     * takes a Context is the one that yields text.
     */
    @Override
    public Spannable getContentSummary(InformationNotificationMessage data) {
        return summarize(data);
    }

    @Override
    public Spannable getContentSummary(Context context, InformationNotificationMessage data) {
        return buildSummary(context, data);
    }

    @Override
    public void onItemClick(View view, int position, InformationNotificationMessage content, UIMessage message) {
        onRejoinClick(view, position, content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, InformationNotificationMessage content, UIMessage message) {
        handleLongClick(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent returns the layout root itself, and that root is what gets
        // tagged and returned.
        View view = LayoutInflater.from(context).inflate(io.rong.imkit.R.layout.rc_item_information_notification_message, (ViewGroup) null);
        InformationViewHolder holder = new InformationViewHolder();
        holder.textView = (TextView) view.findViewById(io.rong.imkit.R.id.rc_msg);
        // LinkMovementMethod lets spans in the bound text receive touch events.
        holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
        view.setTag(holder);
        return view;
    }

    public void bindMessageText(View view, int position, InformationNotificationMessage content, UIMessage message) {
        InformationNotificationItemProvider.InformationViewHolder holder = (InformationNotificationItemProvider.InformationViewHolder) view.getTag();
        // Null or empty messages clear the text, so a recycled view shows nothing from its
        // previous message.
        if (content != null && !TextUtils.isEmpty(content.getMessage())) {
            // Matches only when the message text equals the localized not-in-group string exactly;
            // any other text is shown as received.
            if (view.getContext().getResources().getString(R.string.rc_info_not_in_group).equals(content.getMessage())) {
                String cotent="由于您长时间未查看此群消息,被系统自动移出.重新加入该群";
                SpannableString span=new SpannableString(cotent);
                // Colours the last six characters of the fixed prompt, from length minus 6 to
                // length, in blue, so the span bounds rely on the prompt keeping those six
                // characters at its end.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#3377FF")),cotent.length()-6,cotent.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.textView.setText(span);
            } else {
                holder.textView.setText(content.getMessage());
            }
        } else {
            holder.textView.setText(null);
        }
    }

    public Spannable buildSummary(Context context, InformationNotificationMessage content) {
        // Null content or empty text yields a null summary rather than an empty span.
        return content != null && !TextUtils.isEmpty(content.getMessage()) ? new SpannableString(content.getMessage()) : null;
    }

    public void onRejoinClick(View view, int position, InformationNotificationMessage content, UIMessage message) {
        // Taps on any other notification do nothing; only the not-in-group notice posts the event,
        // and the rejoin itself is left to subscribers of RejoinEvent.
        if (view.getContext().getResources().getString(R.string.rc_info_not_in_group).equals(content.getMessage())) {
            EventBus.getDefault().post(new RejoinEvent());
        }
    }

    public Spannable summarize(InformationNotificationMessage content) {
        return null;
    }

    public void handleLongClick(View view, int position, InformationNotificationMessage content, UIMessage message) {
    }

    /**
     * Caches the text view found once in newView so each bind reuses it instead of searching the
     * layout again.
     */
    private static class InformationViewHolder {
        TextView textView;

        private InformationViewHolder() {
        }
    }
}
