package com.ralvadex.emoji.attention;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mentions travel in comment text as [_LinkUser:name,uid] markers and are shown as "@name".
 */
public class AttentionUtil {

    private static final Pattern MENTION = Pattern.compile("\\[_LinkUser:([^,\\]]+),(-?\\d+)]");

    /**
     * Replaces every marker with "@name" and records each mention's place in the result. A null
     * text gives an empty one.
     */
    public static AttentionShowBean getShowText(String text) {
        AttentionShowBean bean = new AttentionShowBean();
        if (text == null) {
            bean.showText = "";
            return bean;
        }
        StringBuilder showText = new StringBuilder();
        Matcher matcher = MENTION.matcher(text);
        int last = 0;
        while (matcher.find()) {
            showText.append(text, last, matcher.start());
            AttentionShowBean.PointAndId point = new AttentionShowBean.PointAndId();
            point.start = showText.length();
            showText.append('@').append(matcher.group(1));
            point.end = showText.length();
            point.uId = matcher.group(2);
            bean.pointAndIds.add(point);
            last = matcher.end();
        }
        showText.append(text, last, text.length());
        bean.showText = showText.toString();
        return bean;
    }
}
