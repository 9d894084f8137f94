/*
 * Carries a single int flag, which is 0 until assigned.
 */
package com.ralvadex.shortvideo.model;

public class ClosePublishActivity {
    public int flag;
}
