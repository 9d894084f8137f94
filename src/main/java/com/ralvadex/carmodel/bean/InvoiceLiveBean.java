/*
 * Describes one live entry: title, type, visit count, status, serial, begin time, cover images, id
 * and a User. The string getters and setters map null to an empty string, and getCoverImgs returns
 * a new empty list when none is set. The ints default to 0, and user is returned as stored, so it
 * may be null.
 */
package com.ralvadex.carmodel.bean;

import com.drarono.viewmodel.user.model.User;

import java.util.ArrayList;
import java.util.List;

public class InvoiceLiveBean {
    private String title;
    private int type;
    private int visitCount;
    private int status;
    private int serialId;
    private String serialName;
    /**
     * beginTime is held as a raw string; nothing here parses it.
     */
    private String beginTime;
    private List<String> coverImgs;
    private String id;

    public String getTitle() {
        // Mapping null in both the getter and the setter means getTitle never returns null;
        // getSerialName, getBeginTime and getId follow the same rule.
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName == null ? "" : serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName == null ? "" : serialName;
    }

    public String getBeginTime() {
        return beginTime == null ? "" : beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime == null ? "" : beginTime;
    }

    public List<String> getCoverImgs() {
        // The empty list returned here is not stored, so adding to it leaves the bean unchanged;
        // use setCoverImgs to keep images.
        if (coverImgs == null) {
            return new ArrayList<>();
        }
        return coverImgs;
    }

    public void setCoverImgs(List<String> coverImgs) {
        this.coverImgs = coverImgs;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    /**
     * Declared after the other members but still a normal field; getUser returns null until
     * setUser runs.
     */
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
