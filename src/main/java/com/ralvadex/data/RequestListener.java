package com.ralvadex.data;

import presenter2.Request;

/**
 * Takes over the sending of the event SDK's log requests (see LogSender.setListener).
 */
public interface RequestListener {
    void onRequest(Request request);
}
