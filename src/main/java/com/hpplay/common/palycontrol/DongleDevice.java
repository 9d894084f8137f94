package com.hpplay.common.palycontrol;

/**
 * One command of the play-control channel: the message type and its values as they arrived, and
 * what a listener answers (sendType, out, and picData for a picture).
 */
public class DongleDevice {
    public int msgType;
    public String[] in;
    public String[] out;
    public byte[] picData;
    public int sendType;

    public DongleDevice(int msgType) {
        this.msgType = msgType;
    }

    public DongleDevice(int msgType, String[] in) {
        this.msgType = msgType;
        this.in = in;
    }
}
