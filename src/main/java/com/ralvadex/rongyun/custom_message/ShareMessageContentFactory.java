/*
 * Turns a share payload map into the matching share message content, chosen by its contentType
 * code.
 */
package com.ralvadex.rongyun.custom_message;

import com.ralvadex.rongyun.model.ShareKey;

import io.rong.imlib.model.MessageContent;

import java.util.Map;

public class ShareMessageContentFactory {
    public static MessageContent createContent(Map<String, Object> map) {
        MessageContent content = null;
        // contentType must be a String. A missing key makes the string switch throw
        // NullPointerException, and any unlisted code leaves the result null. Each case passes the
        // whole map to its content class's obtain.
        switch ((String) map.get(ShareKey.contentType)) {
            case "2":
            case "4":
                content = ShareVideoMessageContent.obtain(map);
                break;
            case "20":
            case "21":
                content = ShareNewsMessageContent.obtain(map);
                break;
            case "23":
                content = ShareAlbumMessageContent.obtain(map);
                break;
            case "33":
                content = ShareSmallVideoMessageContent.obtain(map);
                break;
            case "101":
                content = ShareQuestionMessageContent.obtain(map);
                break;
            case "19999":
                content = ShareCarModelMessageContent.obtain(map);
                break;
        }
        return content;
    }
}
