package com.hpplay.sdk.source.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The settings of one mirror session as the player hands them to the mirror service: session,
 * name, capture size and bitrate, and the player's mirror options (by their option number).
 */
public class MirrorInfoBean implements Serializable {
    private String sessionId;
    private String uri;
    private String from;
    private int width;
    private int height;
    private int bitrate;
    private boolean fullScreen;
    private boolean audioEnabled;
    private boolean remote;
    private final HashMap<Integer, Boolean> options = new HashMap<>();

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(Object uri) {
        this.uri = uri == null ? null : uri.toString();
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setFullScreen(Boolean fullScreen) {
        this.fullScreen = fullScreen != null && fullScreen;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    /**
     * True when the session goes through the cloud rather than the local network.
     */
    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public void setOption(int option, Boolean value) {
        options.put(option, value != null && value);
    }
}
