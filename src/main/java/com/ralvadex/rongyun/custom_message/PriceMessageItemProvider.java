/*
 * Displays PriceMessageContent as a direction-coloured chat bubble with highlighted text: the
 * first two characters are bold and dark, and the price substring is drawn in another colour.
 * newView tags the inflated view with a holder that bindPriceView reads back. bindPriceView builds
 * a fresh span on each bind through buildPriceSpan. The list summary is the plain content cut to
 * 100 characters and passed through AndroidEmoji.ensure, without the price styling.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.rongyun.R;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 融云的消息内容展示器
 */
@ProviderTag(messageContent = PriceMessageContent.class)
public class PriceMessageItemProvider extends IContainerItemProvider.MessageProvider<PriceMessageContent> {
    private static final String TAG = "chat";

    public PriceMessageItemProvider() {
    }

    @Override
    public void bindView(View v, int position, PriceMessageContent content, UIMessage message) {
        bindPriceView(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(PriceMessageContent data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, PriceMessageContent content, UIMessage message) {
        handleClick(view, position, content, message);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_text_message, (ViewGroup) null);
        PrizeViewHolder holder = new PrizeViewHolder();
        holder.textView = (TextView) view.findViewById(R.id.txt_content);
        view.setTag(holder);
        return view;
    }

    /**
     * Null data or null text gives a null summary; longer texts keep only their first 100
     * characters.
     */
    public Spannable buildSummary(PriceMessageContent data) {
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

    public void bindPriceView(View view, int position, PriceMessageContent content, UIMessage message) {
        PrizeViewHolder holder = (PrizeViewHolder) view.getTag();
        // Sent messages get the right bubble with white text; received ones get the left bubble
        // and the rong_left_drive colour.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.textView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right);
            holder.textView.setTextColor(DrawableUtils.getColor(R.color.rong_color_ffffff));
        } else {
            holder.textView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
            holder.textView.setTextColor(DrawableUtils.getColor(R.color.rong_left_drive));
        }


        // A new SpannableString is built on every bind, so styling from a previously bound message
        // never carries over to a recycled view.
        holder.textView.setText(buildPriceSpan(content));

    }

    public void handleClick(View view, int position, PriceMessageContent data, UIMessage message) {
    }


    /**
     * Holder stored in the item view's tag by newView and read back in bindPriceView.
     */
    private static class PrizeViewHolder {
        TextView textView;
        boolean longPressed;

        private PrizeViewHolder() {
        }
    }


    /**
     * Applies spans by index into the content text. The content must therefore be at least two
     * characters long, and priceStartIndex plus the price length must lie within it, because
     * setSpan throws for out-of-range bounds.
     */
    private SpannableString buildPriceSpan(PriceMessageContent data) {
        SpannableString price = new SpannableString(data.getContent());
        // Typeface.DEFAULT_BOLD.getStyle() supplies the bold style constant for the StyleSpan.
        price.setSpan(new StyleSpan(Typeface.DEFAULT_BOLD.getStyle()), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        price.setSpan(new ForegroundColorSpan(DrawableUtils.getColor(R.color.rong_color_222222)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        int priceStartIndex = data.getPriceStartIndex();
        // The price range runs from the start index to start plus the price length. For example,
        // start 5 with price "1200" colours characters 5 to 9, and a null price gives an empty
        // range at the start index.
        int priceEndIndex = priceStartIndex;
        if (null != data.price) {
            priceEndIndex = priceEndIndex + data.price.length();
        }
        price.setSpan(new ForegroundColorSpan(DrawableUtils.getColor(R.color.rong_color_tx_8)), priceStartIndex, priceEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return price;
    }
}
