/*
 * Lets list items report one of four view type constants and expose their typed payload.
 */
package com.ralvadex.rongyun.model;

public interface MsgChatWrapper<T> {
    int VIEWTYPE_MSG = 0;

    int VIEWTYPE_CHAT = 1;

    int VIEWTYPE_PUSH = 2;

    int VIEWTYPE_NO_RC_MSG = 3;

    int viewtype();

    T data();
}
