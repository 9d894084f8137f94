package com.ralvadex.clues.bean;

/**
 * The server's answer to an upload or a message: an empty message means it went through.
 */
public class MessageInfoBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
