/*
 * Describes one vendor row: id and names, address and phone numbers, coordinates as text, several
 * price figures and a sort number. Each field has a plain getter and setter. getVenderName,
 * getAddr and getDownPrice return "" for null, while the other String getters return the stored
 * value, null included. The public isSelect and isTip flags have no accessors and are read and
 * written directly.
 */
package com.ralvadex.carmodel.bean;

public class GetVendorListBean {

    private int id;
    private String name;
    private String venderName;
    private int bmodeType;
    private String addr;
    private String tel;
    private String vs;
    /**
     * Prices come in three types here: price is an int, vendorPrice and downPrice are Strings, and
     * the dealer, promote, adv, yh and subsidy prices are doubles. No single numeric type covers
     * them all.
     */
    private int price;
    /**
     * star is an untyped Object, so a caller must check its runtime type before casting it.
     */
    private Object star;
    private String cName;
    private int cid;
    /**
     * Both coordinates are Strings and must be parsed before any distance or map calculation.
     */
    private String longitude;
    private String latitude;
    private String vendorPrice;
    private String tel400;
    private int sortNum;
    private double dealerPrice;
    private double promotePrice;
    private double carAdvPrice;
    private double yhPrice;
    private double subsidyPrice;
    private String downPrice;
    /**
     * These public flags default to false, sit outside the getter and setter pattern, and are
     * never read inside this class.
     */
    public boolean isSelect;
    public boolean isTip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only this getter, getAddr and getDownPrice map null to "".
     */
    public String getVenderName() {
        return venderName == null ? "" : venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public int getBmodeType() {
        return bmodeType;
    }

    public void setBmodeType(int bmodeType) {
        this.bmodeType = bmodeType;
    }

    public String getAddr() {
        return addr == null ? "" : addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getVs() {
        return vs;
    }

    public void setVs(String vs) {
        this.vs = vs;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Object getStar() {
        return star;
    }

    public void setStar(Object star) {
        this.star = star;
    }

    /**
     * With the capital C, the JavaBeans naming rule sees the property as "CName", not "cName".
     */
    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getVendorPrice() {
        return vendorPrice;
    }

    public void setVendorPrice(String vendorPrice) {
        this.vendorPrice = vendorPrice;
    }

    public String getTel400() {
        return tel400;
    }

    public void setTel400(String tel400) {
        this.tel400 = tel400;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public double getDealerPrice() {
        return dealerPrice;
    }

    public void setDealerPrice(double dealerPrice) {
        this.dealerPrice = dealerPrice;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public double getCarAdvPrice() {
        return carAdvPrice;
    }

    public void setCarAdvPrice(double carAdvPrice) {
        this.carAdvPrice = carAdvPrice;
    }

    public double getYhPrice() {
        return yhPrice;
    }

    public void setYhPrice(double yhPrice) {
        this.yhPrice = yhPrice;
    }

    public double getSubsidyPrice() {
        return subsidyPrice;
    }

    public void setSubsidyPrice(double subsidyPrice) {
        this.subsidyPrice = subsidyPrice;
    }

    public String getDownPrice() {
        return downPrice == null ? "" : downPrice;
    }

    public void setDownPrice(String downPrice) {
        this.downPrice = downPrice;
    }
}
