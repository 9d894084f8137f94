/*
 * Holds image data for one serial: an id, an image count, three image strings and a version
 * number, plus a separate status code. The six-argument constructor sets everything except status,
 * which stays 0 until setStatus is called.
 */
package com.ralvadex.cardao.bean;

public class SerialImg {

    /**
     * Primitive int, so it is 0 rather than null when never set, and neither constructor assigns
     * it.
     */
    private int status;

    private Long serialId;
    private Integer imgsNum;
    private String coverImg;
    private String whiteImg;
    private String vrImg;
    private Integer ver;

    /**
     * Every value here is a boxed type and may be passed as null.
     */
    public SerialImg(Long serialId, Integer imgsNum, String coverImg, String whiteImg, String vrImg, Integer ver) {
        this.serialId = serialId;
        this.imgsNum = imgsNum;
        this.coverImg = coverImg;
        this.whiteImg = whiteImg;
        this.vrImg = vrImg;
        this.ver = ver;
    }

    public SerialImg() {
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns this so a call can be chained, as in new SerialImg(...).setStatus(1); the other
     * setters return void and cannot be chained.
     */
    public SerialImg setStatus(int status) {
        this.status = status;
        return this;
    }

    public Long getSerialId() {
        return serialId;
    }

    public void setSerialId(Long serialId) {
        this.serialId = serialId;
    }

    public Integer getImgsNum() {
        return imgsNum;
    }

    public void setImgsNum(Integer imgsNum) {
        this.imgsNum = imgsNum;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getWhiteImg() {
        return whiteImg;
    }

    public void setWhiteImg(String whiteImg) {
        this.whiteImg = whiteImg;
    }

    public String getVrImg() {
        return vrImg;
    }

    public void setVrImg(String vrImg) {
        this.vrImg = vrImg;
    }

    public Integer getVer() {
        return ver;
    }

    public void setVer(Integer ver) {
        this.ver = ver;
    }
}
