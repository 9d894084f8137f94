/*
 * Holds one price drop news entry as eight strings with plain getters and setters. None of them
 * has a default or a null check, so each getter returns null until its field is set.
 */
package com.ralvadex.carmodel.bean;

public class ReducePriceCar {

    private String newsId;
    private String newsTitle;//降价标题
    /**
     * The drop amount is kept as a string, so any arithmetic on it needs parsing first and must
     * cope with text that is not a number.
     */
    private String jiangfu;//降幅
    private String newsPubTime;//发布时间
    private String diffTime; //降幅时间
    /**
     * type holds its label as a string, not a number or enum, so callers compare it as text.
     */
    private String type;//降价车型标签是几天内上市的
    private String carImage;//封面图片
    private String url;//降价车型地址

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getJiangfu() {
        return jiangfu;
    }

    public void setJiangfu(String jiangfu) {
        this.jiangfu = jiangfu;
    }

    public String getNewsPubTime() {
        return newsPubTime;
    }

    public void setNewsPubTime(String newsPubTime) {
        this.newsPubTime = newsPubTime;
    }

    public String getDiffTime() {
        return diffTime;
    }

    public void setDiffTime(String diffTime) {
        this.diffTime = diffTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
