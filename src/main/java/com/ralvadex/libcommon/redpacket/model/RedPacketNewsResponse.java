package com.ralvadex.libcommon.redpacket.model;

/**
 * The red-packet news the server answers with.
 */
public class RedPacketNewsResponse {
}
