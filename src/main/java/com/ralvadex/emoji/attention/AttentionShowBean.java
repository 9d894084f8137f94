package com.ralvadex.emoji.attention;

import java.util.ArrayList;
import java.util.List;

/**
 * Text with its mentions turned into "@name", and where each of them stands.
 */
public class AttentionShowBean {

    public String showText;
    public List<PointAndId> pointAndIds = new ArrayList<>();

    /**
     * One mention: showText[start, end) is "@name" of user uId.
     */
    public static class PointAndId {
        public int start;
        public int end;
        public String uId;
    }
}
