package com.ralvadex.search.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the search rows: highlighting the searched words, formatting dates and distances,
 * brand logos, and whether a page or view is still there.
 */
public class CarBrandLogos {
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#ff4b3b");

    /**
     * False for a null context and for an activity that is finishing or destroyed.
     */
    public static boolean isAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * False for a null view and for a view that is not in a window.
     */
    public static boolean isAlive(View view) {
        return view != null && view.isAttachedToWindow() && isAlive(view.getContext());
    }

    /**
     * False for a null fragment and for one that is detached, being removed or no longer in an
     * activity that is alive.
     */
    public static boolean isAlive(Fragment fragment) {
        return fragment != null && !fragment.isDetached() && !fragment.isRemoving() && isAlive(fragment.getActivity());
    }

    /**
     * True while some of the view is on screen.
     */
    public static boolean isViewShown(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * The serial name as a row shows it: "" for none, without the spaces around it.
     */
    public static String formatSerialName(String serialName, String[] words) {
        return TextUtils.isEmpty(serialName) ? "" : serialName.trim();
    }

    /**
     * The text with each of the words (any case) in the highlight colour; "" for no text.
     */
    public static CharSequence highlight(String text, String[] words) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (CollectionUtils.isEmpty(words)) {
            return spannable;
        }
        for (String word : words) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            Matcher matcher = Pattern.compile("(?i)" + escapeRegex(word)).matcher(text);
            while (matcher.find()) {
                spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static CharSequence highlightWords(String text, String[] words) {
        return highlight(text, words);
    }

    /**
     * The word as a regular expression that matches it literally.
     */
    public static String escapeRegex(String word) {
        return Pattern.quote(word);
    }

    /**
     * "2020-05-06 12:30:00" shows as its day, "2020-05-06"; other text as it is.
     */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        int space = date.indexOf(' ');
        return space > 0 ? date.substring(0, space) : date;
    }

    /**
     * A distance in metres: below 1000 as "800m", else in km with one decimal ("1.5km"); "" when it
     * is no number.
     */
    public static String formatDistance(String metres) {
        double value;
        try {
            value = Double.parseDouble(metres);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        if (value < 1000) {
            return String.format(Locale.getDefault(), "%dm", (int) value);
        }
        return String.format(Locale.getDefault(), "%.1fkm", value / 1000);
    }

    public static String getLogoUrl(int masterBrandId) {
        return CommentUtil.getMasterLogo(masterBrandId);
    }

    /**
     * Shows the topics ("#name# ") in front of the content, the content cut at maxLength (with
     * "..."). hasMeta (the review links to a media article) changes nothing in the text.
     */
    public static void setContentWithTopics(Context context, TextView textView, List<TopicInfoListBean> topics,
                                            String content, boolean hasMeta, int maxLength) {
        StringBuilder builder = new StringBuilder();
        if (!CollectionUtils.isEmpty(topics)) {
            for (TopicInfoListBean topic : topics) {
                if (!TextUtils.isEmpty(topic.name)) {
                    builder.append('#').append(topic.name).append("# ");
                }
            }
        }
        if (!TextUtils.isEmpty(content)) {
            builder.append(content.length() > maxLength ? content.substring(0, maxLength) + "..." : content);
        }
        textView.setText(builder.toString());
    }
}
