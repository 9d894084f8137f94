package com.ralvadex.rongyun.custom_message;

import io.rong.imlib.MessageTag;

import java.util.Map;

/**
 * A shared picture album, sent to a chat from its share button.
 */
@MessageTag(value = "EPShareAlbumMsg", flag = MessageTag.ISCOUNTED)
public class ShareAlbumMessageContent extends ShareMessageContent {

    public ShareAlbumMessageContent() {
    }

    private ShareAlbumMessageContent(Map<String, Object> shareParams) {
        super(shareParams);
    }

    public static ShareAlbumMessageContent obtain(Map<String, Object> shareParams) {
        return new ShareAlbumMessageContent(shareParams);
    }
}
