/*
 * Reports whether a request listener exists and can still receive a callback.
 */
package com.ralvadex.carmodel.utils;

import presenter2.RequestListener;

public class CallbackUtils {
    public static boolean isReceivable(RequestListener listener) {
        return listener != null && listener.canReceive();
    }
}
