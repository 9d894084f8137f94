/*
 * Carries one review topic: text content, an image string, creation time as text, counts, trim and
 * serial ids, a media URL with duration, a rating and a digest marker. Each field is plain storage
 * with a getter and setter and no null handling, so String fields read null until set and numeric
 * fields read 0 or 0.0.
 */
package com.ralvadex.carmodel.bean.summarize;

public class SummarizeTopicInfo {
    private String  id;
    private int     postCount;
    private String  createTime;
    private String  content;
    private String  topicImages;
    /**
     * cai and ding are plain ints stored as given; nothing here keeps them non-negative.
     */
    private int     cai     ;
    private int     ding    ;
    /**
     * dataType and isDigest are int codes with no mapping in this class, so callers decide what
     * each value means.
     */
    private int     dataType;
    private String  carName ;
    private int     trimId  ;
    private int     serialId;
    private String  metaUrl ;
    /**
     * Plain int with no unit or range check in this class.
     */
    private int     metaDuration;
    /**
     * No range check, so any double, NaN included, is stored unchanged.
     */
    private double  rating  ;
    private int     isDigest;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public int getIsDigest() {
        return isDigest;
    }

    public void setIsDigest(int isDigest) {
        this.isDigest = isDigest;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public int getMetaDuration() {
        return metaDuration;
    }

    public void setMetaDuration(int metaDuration) {
        this.metaDuration = metaDuration;
    }

    public int getCai() {
        return cai;
    }

    public void setCai(int cai) {
        this.cai = cai;
    }

    public String getTopicImages() {
        return topicImages;
    }

    public void setTopicImages(String topicImages) {
        this.topicImages = topicImages;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDing() {
        return ding;
    }

    public void setDing(int ding) {
        this.ding = ding;
    }

    public int getTrimId() {
        return trimId;
    }

    public void setTrimId(int trimId) {
        this.trimId = trimId;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public String getMetaUrl() {
        return metaUrl;
    }

    public void setMetaUrl(String metaUrl) {
        this.metaUrl = metaUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
