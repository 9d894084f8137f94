/*
 * Plain holder for an operation entry made of nine fields: type, title, background colour, image,
 * URL scheme, hint text, button name, login flag and position. toVideoData copies every one of
 * them into a new VideoData through its setters. All other VideoData fields are left at their
 * defaults, including id, which stays 0.
 */
package com.ralvadex.shortvideo.database.model;

public class VideoOperation {
    private int type;
    private String title;
    private String backgroundColor;
    private String image;
    private String urlschema;
    private String hintLanguage;
    private String buttonName;
    private boolean needLogin;

    public boolean isNeedLogin() {
        return needLogin;
    }

    public String getBackgroundcolour() {
        return backgroundColor;
    }

    public void setBackgroundcolour(String backgroundcolour) {
        this.backgroundColor = backgroundcolour;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHintLanguage() {
        return hintLanguage;
    }

    public void setHintLanguage(String hintLanguage) {
        this.hintLanguage = hintLanguage;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Declared below its own accessors; toVideoData carries it across as the VideoData position.
     */
    private int position;

    public VideoOperation() {

    }

    public String getUrlschema() {
        return urlschema;
    }

    public void setUrlschema(String urlschema) {
        this.urlschema = urlschema;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each call builds a new VideoData, but VideoData equality looks only at id, which is never
     * set here and so stays 0. Because of that, any two results compare equal and share the hash
     * 15.
     */
    public VideoData toVideoData() {
        VideoData videoData = new VideoData();
        videoData.setTitle(title);
        videoData.setHintLanguage(hintLanguage);
        videoData.setButtonName(buttonName);
        videoData.setUrlschema(urlschema);
        videoData.setNeedLogin(needLogin);
        videoData.setPosition(position);
        videoData.setType(type);
        videoData.setImage(image);
        // Goes through the Backgroundcolour accessors on both sides, although each class names the
        // underlying field backgroundColor.
        videoData.setBackgroundcolour(backgroundColor);
        return videoData;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }
}
