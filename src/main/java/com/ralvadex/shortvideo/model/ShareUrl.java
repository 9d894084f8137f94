/*
 * Holds one share URL string, which is null until assigned.
 */
package com.ralvadex.shortvideo.model;

public class ShareUrl {

    public String shareUrl;
}
