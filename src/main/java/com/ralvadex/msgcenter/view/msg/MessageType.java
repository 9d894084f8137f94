/*
 * Typed item for messages; DEFAULT_TYPE is the type constant 0.
 */
package com.ralvadex.msgcenter.view.msg;

import com.ralvadex.msgcenter.view.TypedItem;

public interface MessageType extends TypedItem{
    int DEFAULT_TYPE = 0;
}
