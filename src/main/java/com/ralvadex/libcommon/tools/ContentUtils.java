package com.ralvadex.libcommon.tools;

/**
 * Text of the content that the servers send, which may come encrypted with a key (see
 * CipherUtils).
 */
public class ContentUtils {

    /**
     * The content decrypted with key, or as it came when it isn't encrypted; "" for none.
     */
    public static String format(String content, String key) {
        if (content == null) {
            return "";
        }
        String plain = CipherUtils.decrypt(content, key);
        return plain != null ? plain : content;
    }
}
