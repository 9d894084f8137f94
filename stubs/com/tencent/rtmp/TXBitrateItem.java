// Stand-in for the Tencent live/video SDK's bitrate item (live video is an outside service, not
// served): one stream of a video as the player lists it.
package com.tencent.rtmp;

public class TXBitrateItem {
    public int index;
    public int bitrate;
}
