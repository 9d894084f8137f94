package com.ralvadex.libcommon.redpacket.model;

/**
 * The server's answer to opening a red packet.
 */
public class RedPacketUnpackResponse {
}
