/*
 * Turns text containing inline topic markers of the form [_LinkTopic:name,id,type] into display
 * text where each marker reads #name#, and records each topic's position in that display text.
 * setTopicText applies this parse to a MarkReadTextView and attaches a clickable TopicSpan to
 * every topic. When a line limit is given, it waits for layout, cuts the text to that many lines
 * with a trailing "...", and keeps only the spans that still fit. TopicMovementMethod, installed
 * on the view, maps touches to span offsets. A short tap on a topic triggers its span, and a short
 * tap on plain text goes to the parent view.
 */
package com.ralvadex.news.untils;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicUtils {

    private static final String TOPIC_MARK = "#";
    private static final String TOPIC_PREFIX = "[_LinkTopic:";//话题开头
    /**
     * Matches a marker whose name uses the listed Unicode range plus word characters, hyphens,
     * spaces and dashes, followed by two integers that may be negative. Commas and square brackets
     * cannot appear in the name.
     */
    private static final String TOPIC_PATTERN = "\\[_LinkTopic:[\\u4e00-\\u9fa5\\w- —]+,(-)?\\d+,(-)?\\d+]";

    /**
     * A maxLines of -1 means no limit. The returned bean carries the display text and the topic
     * positions.
     */
    public static AttentionShowBean setTopicText(
            final MarkReadTextView view,
            String content,
            final int maxLines,
            final String seeAll,
            final int seeAllColor) {
        List<AttentionShowBean.TopicPoint> pointAndIds = new ArrayList<>();
        AttentionShowBean attentionBean = new AttentionShowBean();
        Pattern pattern = Pattern.compile(TOPIC_PATTERN);
        Matcher matcher = pattern.matcher(content);
        String dynamicContent = content;
        // The matcher walks the original content, while indexOf and replaceFirst work on the text
        // with earlier markers already turned into #name#. So each index is a position in the
        // final display text. Example: "hi [_LinkTopic:abc,1,2] x" gives start 3, end 8 and
        // showText "hi #abc# x".
        while (matcher.find()) {
            String matchStr = matcher.group();
            int index = dynamicContent.indexOf(matchStr);
            if (index != -1) {
                AttentionShowBean.TopicPoint topicPoint = getTopicPoint(matchStr, index);
                if (topicPoint != null) {
                    // replaceFirst rewrites the first marker still present, which is the one just
                    // located, because all earlier ones were already replaced.
                    dynamicContent = dynamicContent.replaceFirst(TOPIC_PATTERN, TOPIC_MARK + topicPoint.topicName + TOPIC_MARK);
                    pointAndIds.add(topicPoint);
                }
            }
        }
        attentionBean.pointAndIds = pointAndIds;
        attentionBean.showText = dynamicContent;

        // Installs the shared movement method. Focus and click are turned off on the view itself.
        view.setMovementMethod(TopicMovementMethod.getInstance());
        view.setFocusable(false);
        view.setClickable(false);
        if (maxLines == -1) {
            applyTopicSpans(dynamicContent, view, attentionBean, seeAll, seeAllColor);
        } else {
            applyEllipsizedText(maxLines, dynamicContent, view, attentionBean, "", seeAll, seeAllColor);
        }
        return attentionBean;
    }

    /**
     * Same parse as setTopicText, without touching any view.
     */
    public static AttentionShowBean parseTopics(String content) {
        List<AttentionShowBean.TopicPoint> pointAndIds = new ArrayList<>();
        AttentionShowBean bean = new AttentionShowBean();
        Pattern pattern = Pattern.compile(TOPIC_PATTERN);
        Matcher matcher = pattern.matcher(content);
        String dynamicContent = content;
        while (matcher.find()) {
            String matchStr = matcher.group();
            int index = dynamicContent.indexOf(matchStr);
            if (index != -1) {
                AttentionShowBean.TopicPoint topicPoint = getTopicPoint(matchStr, index);
                if (topicPoint != null) {
                    dynamicContent = dynamicContent.replaceFirst(TOPIC_PATTERN, TOPIC_MARK + topicPoint.topicName + TOPIC_MARK);
                    pointAndIds.add(topicPoint);

                }
            }
        }

        bean.pointAndIds = pointAndIds;
        bean.showText = dynamicContent;
        return bean;
    }

    /**
     * Strips the prefix and the closing bracket, then splits on commas; anything other than
     * exactly three parts yields null. end is start plus the length of "#name#", e.g. name "ab" at
     * index 10 gives end 14.
     */
    private static AttentionShowBean.TopicPoint getTopicPoint(String matchStr, int indexBegin) {
        matchStr = matchStr.replace("[_LinkTopic:", "");
        matchStr = matchStr.replace("]", "");
        String[] info = matchStr.split(",");
        if (info.length == 3) {
            AttentionShowBean.TopicPoint topicPoint = new AttentionShowBean.TopicPoint();
            topicPoint.topicName = info[0];
            topicPoint.topicId = info[1];
            topicPoint.topicType = info[2];
            topicPoint.start = indexBegin;
            topicPoint.end = indexBegin + (TOPIC_MARK + info[0] + TOPIC_MARK).length();
            return topicPoint;
        }
        return null;
    }

    @Keep
    public static class AttentionShowBean {
        public String showText;
        public List<TopicPoint> pointAndIds;

        public static class TopicPoint {
            public String topicName;
            public String topicId;
            public String topicType;
            public int start;
            public int end;

        }
    }

    /**
     * 解析int，解析失败时返回0
     */
    public static int parseIntOrZero(String intStr) {
        // Any parse failure gives 0: null, empty, non-numeric, or out of int range. For example,
        // "12" gives 12, "-3" gives -3 and "x" gives 0.
        int intValue;
        try {
            intValue = Integer.valueOf(intStr);
        } catch (Exception e) {
            intValue = 0;
        }
        return intValue;
    }

    private static void applyEllipsizedText(
            final int maxLines,
            final String text,
            final MarkReadTextView view,
            final AttentionShowBean bean,
            final String ellipsis,
            final String seeAll,
            final int seeAllColor) {
        // Plain text is set first so the view can lay it out. The posted runnable reads the line
        // count and layout later on the UI thread.
        view.setText(text);
        view.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = view.getLineCount();
                float ellipsisWidth = 0;
                // Text that fits within maxLines keeps its full length and gets every span.
                if (lineCount > maxLines) {
                    String ellipsisText = "..." + ellipsis;
                    Layout layout = view.getLayout();
                    if (layout == null) {
                        applyTopicSpans(text, view, bean, seeAll, seeAllColor);
                        return;
                    }
                    // Character offset just past the last allowed line; truncation works backwards
                    // from here.
                    int pos = layout.getLineEnd(maxLines - 1);
                    if (pos < 1) {
                        applyTopicSpans(text, view, bean, seeAll, seeAllColor);
                        return;
                    }
                    TextPaint paint = view.getPaint();
                    int seeAllLen = 1;
                    ellipsisWidth = paint.measureText(ellipsisText);
                    int newPos;
                    // Backs up from pos one character at a time until the dropped slice is wider
                    // than the "..." suffix. Example: with 10px characters and a 25px suffix,
                    // slices of 10px and 20px fit but 30px does not, so newPos ends at pos - 3.
                    while ((newPos = pos - seeAllLen) >= 0 && pos <= text.length()) {
                        if (paint.measureText(text.substring(newPos, pos)) <= ellipsisWidth) {
                            seeAllLen++;
                        } else {
                            break;
                        }
                    }
                    // A value below 1 (the loop reached the start of the text) or past the text
                    // length falls back to the untruncated text with all spans.
                    int showEnd = newPos;
                    if (showEnd < 1 || showEnd > text.length()) {
                        applyTopicSpans(text, view, bean, seeAll, seeAllColor);
                        return;
                    }
                    // ellipsis is always empty in calls from setTopicText, so the suffix is just
                    // "...".
                    String newShowText = text.substring(0, showEnd) + ellipsisText;
                    SpannableStringBuilder ssb = new SpannableStringBuilder(newShowText);
                    List<AttentionShowBean.TopicPoint> pointAndIds = bean.pointAndIds;
                    for (AttentionShowBean.TopicPoint topicPoint : pointAndIds) {
                        int start = topicPoint.start;
                        int end = topicPoint.end;
                        // A topic keeps its span only if it starts at 0 or later and ends before
                        // newShowText.length() minus the length of "..." plus ellipsis. Other
                        // topics show as plain text.
                        if (start < 0 || end >= newShowText.length() - ellipsisText.length()) {
                            continue;
                        }
                        ssb.setSpan(new TopicUtils.TopicSpan(topicPoint.topicName, topicPoint.topicId, TopicUtils.parseIntOrZero(topicPoint.topicType), 1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    view.setFocusable(false);
                    view.setClickable(false);
                    view.setTextAndColor(ssb, seeAll, seeAllColor);
                } else {
                    applyTopicSpans(text, view, bean, seeAll, seeAllColor);
                }
            }
        });
    }

    /**
     * Spans every topic over the whole text. The positions come from the parse and must lie inside
     * text.
     */
    private static void applyTopicSpans(final String text, final MarkReadTextView view, final AttentionShowBean bean, final String seeAll, final int seeAllColor) {
        SpannableString spannableString = new SpannableString(text);
        List<AttentionShowBean.TopicPoint> pointAndIds = bean.pointAndIds;
        for (AttentionShowBean.TopicPoint topicPoint : pointAndIds) {
            int start = topicPoint.start;
            int end = topicPoint.end;
            // Every span gets style 1 and a topicType parsed with 0 as the fallback.
            spannableString.setSpan(new TopicSpan(topicPoint.topicName, topicPoint.topicId, parseIntOrZero(topicPoint.topicType), 1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setFocusable(false);
        view.setClickable(false);
        view.setTextAndColor(spannableString, seeAll, seeAllColor);
    }

    /**
     * One shared instance serves every view that installs it, so lastTouchTime is shared across
     * those views.
     */
    public static class TopicMovementMethod extends BaseMovementMethod {
        private static final long CLICK_INTERVAL_MS = 500;
        private static TopicMovementMethod instance;
        private long lastTouchTime;

        public static TopicMovementMethod getInstance() {
            if (instance == null) {
                instance = new TopicMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget,
                                    Spannable buffer,
                                    MotionEvent event) {
            // The default handling runs first. Its result decides whether a tap on plain text is
            // passed to the parent.
            boolean handled = super.onTouchEvent(widget, buffer, event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch to text coordinates by removing padding and adding scroll,
                // then to a character offset through the layout.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

                // Only the first span at the offset is used. On down it is selected and the time
                // recorded. On up it is clicked only if the press lasted under CLICK_INTERVAL_MS:
                // down at 1000 ms and up at 1300 ms clicks, but up at 1700 ms does not.
                if (links.length > 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        if (System.currentTimeMillis() - lastTouchTime < CLICK_INTERVAL_MS) {
                            links[0].onClick(widget);
                        }
                        Selection.removeSelection(buffer);
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                        lastTouchTime = System.currentTimeMillis();
                    }
                    return true;
                } else if (System.currentTimeMillis() - lastTouchTime < CLICK_INTERVAL_MS) {
                    //有可能text没有链接，但是text所在的无力布局有连接，所以也要触发
                    if (!handled && event.getAction() == MotionEvent.ACTION_UP) {
                        // Reached only for a quick up that the default handling left unconsumed. A
                        // parent that is not a ViewGroup gets nothing.
                        ViewParent parent = widget.getParent();
                        if (parent instanceof ViewGroup) {
                            return ((ViewGroup) parent).performClick();
                        }
                    }
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The time is recorded on every down, so the interval check above also applies
                    // to taps outside spans.
                    lastTouchTime = System.currentTimeMillis();
                }
                Selection.removeSelection(buffer);
            }
            // The return value comes from a second call to the default handling.
            return super.onTouchEvent(widget, buffer, event);
        }

        @Override
        public void
        initialize(TextView widget, Spannable text) {
            // Replaces the default setup with only clearing any selection.
            Selection.removeSelection(text);
        }

    }

    /**
     * Holds the topic's name, id, type and style. onClick does nothing here.
     */
    public static class TopicSpan extends ClickableSpan {
        private String topicName;
        private String topicId;
        private int topicType;
        private int style;

        public TopicSpan(String topicName) {
            this.topicName = topicName;
        }

        public TopicSpan(String topicName, String topicId) {
            this.topicName = topicName;
            this.topicId = topicId;
        }

        public TopicSpan(String topicName, String topicId, int topicType) {
            this.topicName = topicName;
            this.topicId = topicId;
            this.topicType = topicType;
        }

        public TopicSpan(String topicName, String topicId, int topicType, int style) {
            this.topicName = topicName;
            this.topicId = topicId;
            this.topicType = topicType;
            this.style = style;
        }

        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The superclass is not called, so this span applies no link color and only turns the
            // underline off.
            ds.setUnderlineText(false);
        }
    }

}
