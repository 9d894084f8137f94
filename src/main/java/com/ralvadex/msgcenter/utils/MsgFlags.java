/*
 * Two mutable global switches: logging starts enabled, debug starts disabled.
 */
package com.ralvadex.msgcenter.utils;

public class MsgFlags {

    public static boolean logEnabled = true;

    public static boolean debugEnabled = false;
}
