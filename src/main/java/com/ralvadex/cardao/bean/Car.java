/*
 * Plain data holder for one car model: ids, name, year, pricing, gearbox details, tag and
 * parameter lists, and sort and version numbers. The full constructor fills every field except
 * imgsNum, coverPic and status, which are set afterward through their chaining setters; the
 * no-argument constructor leaves every field unset. Ids and counts use boxed types, so null stays
 * distinct from zero, while status is a primitive int that starts at 0.
 */
package com.ralvadex.cardao.bean;

import java.util.List;

public class Car {
    private String carName;
    private List<CarTag> carTags;
    private Long carId;
    private String coverPic;
    private String filterKey;
    private String gearNum;
    private String gearbox;
    private String groupName;
    private Integer imgsNum;
    private List<Param> params;
    private String referPrice;
    private String saleStatus;
    private Long serialId;
    private Integer sort;
    private int status;
    private String tranAndGearNum;
    private Integer ver;
    private Integer year;

    /**
     * Argument order differs from field declaration order: serialId comes second and the two lists
     * come before sort and ver, so callers must match these positions rather than the field list.
     */
    public Car(Long carId, Long serialId, String carName, Integer year, String filterKey, String saleStatus, String groupName, String referPrice, String tranAndGearNum, String gearbox, String gearNum, List<CarTag> carTags, List<Param> params, Integer sort, Integer ver) {
        this.carId = carId;
        this.serialId = serialId;
        this.carName = carName;
        this.year = year;
        this.filterKey = filterKey;
        this.saleStatus = saleStatus;
        this.groupName = groupName;
        this.referPrice = referPrice;
        this.tranAndGearNum = tranAndGearNum;
        this.gearbox = gearbox;
        this.gearNum = gearNum;
        // Both lists are stored as passed, with no copy, so later changes made by the caller show
        // through getCarTags and getParams.
        this.carTags = carTags;
        this.params = params;
        this.sort = sort;
        this.ver = ver;
    }

    public Car() {
    }

    public Long getCarId() {
        return this.carId;
    }

    public void setCarId(Long carId) {
        this.carId = carId;
    }

    public Long getSerialId() {
        return this.serialId;
    }

    public void setSerialId(Long serialId) {
        this.serialId = serialId;
    }

    public String getCarName() {
        return this.carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public Integer getYear() {
        return this.year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getFilterKey() {
        return this.filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public String getSaleStatus() {
        return this.saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getReferPrice() {
        return this.referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    public String getTranAndGearNum() {
        return this.tranAndGearNum;
    }

    public void setTranAndGearNum(String tranAndGearNum) {
        this.tranAndGearNum = tranAndGearNum;
    }

    public String getGearbox() {
        return this.gearbox;
    }

    public void setGearbox(String gearbox) {
        this.gearbox = gearbox;
    }

    public String getGearNum() {
        return this.gearNum;
    }

    public void setGearNum(String gearNum) {
        this.gearNum = gearNum;
    }

    /**
     * Returns the stored list itself; changes made through it alter this Car's state.
     */
    public List<CarTag> getCarTags() {
        return this.carTags;
    }

    public void setCarTags(List<CarTag> carTags) {
        this.carTags = carTags;
    }

    public List<Param> getParams() {
        return this.params;
    }

    public void setParams(List<Param> params) {
        this.params = params;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getVer() {
        return this.ver;
    }

    public void setVer(Integer ver) {
        this.ver = ver;
    }

    public Integer getImgsNum() {
        return this.imgsNum;
    }

    /**
     * Unlike the void setters above, imgsNum, coverPic and status setters return this, so they can
     * be chained after construction.
     */
    public Car setImgsNum(Integer imgsNum) {
        this.imgsNum = imgsNum;
        return this;
    }

    public String getCoverPic() {
        return this.coverPic;
    }

    public Car setCoverPic(String coverPic) {
        this.coverPic = coverPic;
        return this;
    }

    /**
     * Returns 0 until setStatus is called, since the primitive field has no null state.
     */
    public int getStatus() {
        return this.status;
    }

    public Car setStatus(int status) {
        this.status = status;
        return this;
    }
}
