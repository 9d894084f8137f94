// Stand-in for the Tencent live/VOD player SDK (com.tencent.rtmp, not served): the live options.
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
