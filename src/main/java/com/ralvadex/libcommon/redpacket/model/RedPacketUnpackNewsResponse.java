package com.ralvadex.libcommon.redpacket.model;

/**
 * The server's answer to opening a red packet of the news.
 */
public class RedPacketUnpackNewsResponse {
}
