package com.ralvadex.rongyun.custom_message;

import com.ralvadex.rongyun.model.ShareKey;

import java.util.HashMap;
import java.util.Map;

/**
 * A shared piece of content (news, video, album, question, car model, live show, activity): the
 * share values (ShareKey names) under "KEY_Share_ShareModelDict".
 */
public abstract class ShareMessageContent extends JsonMessageContent {
    public static final String KEY_SHARE_MODEL = "KEY_Share_ShareModelDict";

    private Map<String, Map<String, Object>> map;

    protected ShareMessageContent() {
    }

    protected ShareMessageContent(Map<String, Object> shareParams) {
        map = new HashMap<>();
        map.put(KEY_SHARE_MODEL, new HashMap<>(shareParams));
    }

    public Map<String, Map<String, Object>> getMap() {
        return map;
    }

    /**
     * The shared title, which a notification shows.
     */
    public String getContent() {
        Map<String, Object> share = map == null ? null : map.get(KEY_SHARE_MODEL);
        Object title = share == null ? null : share.get(ShareKey.contentTitle);
        return title == null ? null : String.valueOf(title);
    }
}
