/*
 * Mutable draft of a video to publish: output path, caption, cover, topic, serial, location, city,
 * size, music, album flag and an origin code. Each setter returns this, so a draft can be built in
 * one chain, such as new DraftData().setContent(c).setLat(1.5f).setSave2Album(true). Getters
 * return the last value set. Fields never set keep Java defaults: null for strings, 0 for numbers,
 * false for the flag.
 */
package com.ralvadex.shortvideo.model;

public class DraftData {
    private String videoOutPutPath;
    private String content;
    private String coverImagePath;
    /**
     * Holds 0 until setRelateTopicId is called, so 0 cannot be told apart from an unset topic.
     */
    private long relateTopicId;
    private String relateTopicName;
    private String serialId;
    private String serialName;
    /**
     * Stored as float, which keeps about seven significant digits: near 40 degrees the step
     * between floats is about 0.000004, so roughly five decimal places survive.
     */
    private float lat;
    private float lon;
    private String cityId;
    /**
     * Height and width are set and read on their own; any int is accepted and nothing links the
     * two.
     */
    private int videoHeight;
    private int videoWidth;
    /**
     * Stays false unless setSave2Album(true) is called.
     */
    private boolean save2Album;

    /**
     * Stays 0 unless setMusicId is called.
     */
    private int musicId;

    public int getMusicId() {
        return musicId;
    }

    public DraftData setMusicId(int musicId) {
        this.musicId = musicId;
        return this;
    }

    public boolean isSave2Album() {
        return save2Album;
    }

    public DraftData setSave2Album(boolean save2Album) {
        this.save2Album = save2Album;
        return this;
    }

    public String getVideoOutPutPath() {
        return videoOutPutPath;
    }

    public DraftData setVideoOutPutPath(String videoOutPutPath) {
        this.videoOutPutPath = videoOutPutPath;
        return this;
    }

    public String getContent() {
        return content;
    }

    public DraftData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getSerialId() {
        return serialId;
    }

    public DraftData setSerialId(String serialId) {
        this.serialId = serialId;
        return this;
    }

    public String getSerialName() {
        return serialName;
    }

    public DraftData setSerialName(String serialName) {
        this.serialName = serialName;
        return this;
    }

    public float getLat() {
        return lat;
    }

    public DraftData setLat(float lat) {
        this.lat = lat;
        return this;
    }

    public float getLon() {
        return lon;
    }

    public DraftData setLon(float lon) {
        this.lon = lon;
        return this;
    }

    public String getCityId() {
        return cityId;
    }

    public DraftData setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public long getRelateTopicId() {
        return relateTopicId;
    }

    public DraftData setRelateTopicId(long relateTopicId) {
        this.relateTopicId = relateTopicId;
        return this;
    }

    public String getRelateTopicName() {
        return relateTopicName;
    }

    public DraftData setRelateTopicName(String relateTopicName) {
        this.relateTopicName = relateTopicName;
        return this;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public DraftData setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
        return this;
    }

    public DraftData setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
        return this;
    }

    public DraftData setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
        return this;
    }

    /**
     * Origin code, 0 unless setFrom is called; the code here reads it only through getFrom.
     */
    private int from;

    public int getFrom() {
        return from;
    }

    public DraftData setFrom(int from) {
        this.from = from;
        return this;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }
}
