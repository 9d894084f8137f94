/*
 * Holds five strings (serialName, title, url, serialId and masterId) and the isRenZhengUsedCar
 * flag on top of the inherited SummarizeType. Only serialName and masterId are null-safe when
 * read.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeUsedMoreBean extends MultiTypeSummarizeBaseBean {

    private String serialName;
    private String title;
    private String url;
    /**
     * Starts false until setIsRenZhengUsedCar is called. The getter uses the get prefix rather
     * than is.
     */
    private boolean isRenZhengUsedCar;
    private String serialId;
    private String masterId;

    public String getSerialName() {
        // Maps a null serialName to an empty string at read time, while the setter stores null as
        // given.
        return serialName == null ? "" : serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setIsRenZhengUsedCar(boolean isRenZhengUsedCar) {
        this.isRenZhengUsedCar = isRenZhengUsedCar;
    }

    public boolean getIsRenZhengUsedCar() {
        return isRenZhengUsedCar;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getMasterId() {
        return masterId == null ? "" : masterId;
    }

    /**
     * Turns null into an empty string both here and in getMasterId, so the field is null only
     * before the first set and callers never see null.
     */
    public void setMasterId(String masterId) {
        this.masterId = masterId == null ? "" : masterId;
    }
}
