/*
 * Plain holder for ad display settings, with public fields read and written either directly or
 * through matching getters and setters, and no validation or derived values. Numbers default to 0,
 * and the title, price, unit and extra-code strings default to "0". url is null unless the
 * no-argument constructor runs, which sets it to "0". The argument constructors copy values as
 * given and leave url, price, priceUnit, extraCode and sequence at their defaults.
 */
package com.drarono.ssp.ad.bean;

public class AdDisplayConfig {

    /**
     * Has no initializer, so it is 0 unless the seven-argument constructor or setPriority sets it.
     */
    public int priority;
    public int width = 0;
    public int height = 0;

    public int interval = 0;
    public int showCount = 0;
    public int delay = 0;

    public String title = "0";
    public String url;
    public String price = "0";
    public String priceUnit = "0";
    public String extraCode = "0";
    public int sequence = 0;

    public AdDisplayConfig() {
        super();
        url = "0";
    }

    /**
     * Takes showCount before interval, the reverse of the field order, so the arguments are easy
     * to swap. For example, (1, 300, 250, 5, 10, 0, t) sets showCount to 5 and interval to 10.
     */
    public AdDisplayConfig(int priority, int width, int height, int showCount, int interval, int delay, String title) {
        super();
        this.priority = priority;
        this.width = width;
        this.height = height;
        this.showCount = showCount;
        this.interval = interval;
        this.delay = delay;
        this.title = title;
    }

    /**
     * Same as the seven-argument form without priority, which stays 0.
     */
    public AdDisplayConfig(int width, int height, int showCount, int interval, int delay, String title) {
        super();
        this.width = width;
        this.height = height;
        this.showCount = showCount;
        this.interval = interval;
        this.delay = delay;
        this.title = title;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getExtraCode() {
        return extraCode;
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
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

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
