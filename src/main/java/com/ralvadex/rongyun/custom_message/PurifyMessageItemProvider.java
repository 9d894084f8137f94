/*
 * Displays PurifyMessageContent as a text bubble with clickable links and read state shown, styled
 * by direction with the app's own bubble drawables. newView tags the inflated framework text
 * layout with a holder. bindTextContent reads the holder back, sets bubble and colour, then sets
 * the text either at once or, for long texts on an attached view, after a 50 ms delay. Link taps
 * go first to the app's conversation behaviour listener, and web links it does not consume open
 * the framework's webview action within this app.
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

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 融云的消息内容展示器
 */
@ProviderTag(messageContent = PurifyMessageContent.class, showReadState = true)
public class PurifyMessageItemProvider extends IContainerItemProvider.MessageProvider<PurifyMessageContent> {
    private static final String TAG = "TextMessageItemProvider";

    public PurifyMessageItemProvider() {
    }

    @Override
    public void bindView(View v, int position, PurifyMessageContent content, UIMessage message) {
        bindTextContent(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(PurifyMessageContent data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, PurifyMessageContent content, UIMessage message) {
        handleClick(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // R in this file is io.rong.imkit.R, so the app's own drawables and colors below need the
        // fully qualified com.ralvadex.rongyun.R.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_text_message, (ViewGroup) null);
        PurifyMessageItemProvider.PurifyViewHolder holder = new PurifyMessageItemProvider.PurifyViewHolder();
        // The framework layout's text view carries the android.R.id.text1 id and is cast to
        // AutoLinkTextView.
        holder.textView = (AutoLinkTextView) view.findViewById(android.R.id.text1);
        view.setTag(holder);
        return view;
    }

    public Spannable buildSummary(PurifyMessageContent data) {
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

    public void bindTextContent(View view, int position, PurifyMessageContent content, UIMessage message) {
        final PurifyMessageItemProvider.PurifyViewHolder holder = (PurifyMessageItemProvider.PurifyViewHolder) view.getTag();
        // Clearing the pending runnable first invalidates any delayed text still queued from this
        // view's previous message.
        holder.pendingText = null;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.textView.setBackgroundResource(com.ralvadex.rongyun.R.drawable.rong_ic_custom_bubble_right);
            holder.textView.setTextColor(ResourceUtils.getColor(com.ralvadex.rongyun.R.color.rong_color_ffffff));
        } else {
            holder.textView.setBackgroundResource(com.ralvadex.rongyun.R.drawable.rong_ic_custom_bubble_left);
            holder.textView.setTextColor(ResourceUtils.getColor(com.ralvadex.rongyun.R.color.rong_color_222222));
        }


        final AutoLinkTextView textView = holder.textView;

        if (content.getContent() != null) {
            // Despite its name, this holds the text length in characters.
            final int PAINTING_CACHE_WIDTH = content.getContent().length();
            //内容超过500字时延迟设置文本
            if (null != view.getHandler() && PAINTING_CACHE_WIDTH > 500) {
                // The handler is null while the view is detached, and then the text is set at
                // once. When delayed, the runnable checks that it is still the holder's pending
                // one, so if the view is rebound within the 50 ms, the stale text is dropped
                // instead of overwriting the new message.
                holder.pendingText = new Runnable() {

                    @Override
                    public void run() {
                        if (holder.pendingText == this) {
                            textView.setText(content.getContent());
                        }
                    }
                };
                view.getHandler().postDelayed(holder.pendingText, 50);
            } else {
                textView.setText(content.getContent());
            }
        } else {
            // Null text sets an empty string so a recycled view shows nothing from its previous
            // message.
            textView.setText("");
        }


        // A new movement method and listener are attached on every bind, each capturing this
        // bind's view.
        holder.textView.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {

            @Override
            public boolean onLinkClick(String link) {
                boolean result = false;
                // A registered listener that returns true consumes the link; with no listener, or
                // a false result, the default handling below runs.
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                if (listener != null) {
                    result = listener.onMessageLinkClick(view.getContext(), link);
                }

                if (listener == null || !result) {
                    String str = link.toLowerCase();
                    // The link is lowercased first, so a prefix such as HTTP also matches; links
                    // without an http prefix return false.
                    if (str.startsWith("http") || str.startsWith("https")) {
                        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                        // Setting the package keeps the implicit webview intent within this app.
                        intent.setPackage(view.getContext().getPackageName());
                        intent.putExtra("url", link);
                        view.getContext().startActivity(intent);
                        result = true;
                    }
                }

                return result;
            }
        }));
    }

    public void handleClick(View view, int position, PurifyMessageContent data, UIMessage message) {
    }


    private static class PurifyViewHolder {
        AutoLinkTextView textView;
        boolean longPressed;
        Runnable pendingText;

        private PurifyViewHolder() {
        }
    }
}
