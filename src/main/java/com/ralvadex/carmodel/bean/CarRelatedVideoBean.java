/*
 * Describes one video of a series with its ids, title, cover picture, duration, visit count and
 * creation time. CarRelatedVideoGroupBean extends it, so a collection carries these same fields
 * alongside its video list.
 */
package com.ralvadex.carmodel.bean;

/**
 * A video of a series.
 */
public class CarRelatedVideoBean {
    private String videoId;
    private String carId;
    private int collectionId;
    private String title;
    private String picture;
    /**
     * An int with no unit stated in this class; zero when unset.
     */
    private int duration;
    private int totalVisit;
    /**
     * Held as text and not parsed here, so comparing two times by string order is only right if
     * their format sorts that way.
     */
    private String createTime;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTotalVisit() {
        return totalVisit;
    }

    public void setTotalVisit(int totalVisit) {
        this.totalVisit = totalVisit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
