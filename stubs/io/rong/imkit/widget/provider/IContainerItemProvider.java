// Stand-in for the RongCloud IMKit (not served): what draws one kind of message in a
// conversation's rows. A provider is registered with RongIM.registerMessageTemplate and is chosen
// by its @ProviderTag's messageContent.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<K> {

        public abstract void bindView(View view, int position, K content, UIMessage message);

        /**
         * The line that a conversation list shows for this message.
         */
        public abstract Spannable getContentSummary(K data);

        public Spannable getContentSummary(Context context, K data) {
            return getContentSummary(data);
        }

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        public void onItemLongClick(View view, int position, K content, UIMessage message) {
        }

        /**
         * The notification text of a message, which a recall sends: its summary.
         */
        public String getPushContent(Context context, UIMessage message) {
            Spannable summary = getContentSummary(context, (K) message.getContent());
            return summary == null ? null : summary.toString();
        }
    }
}
