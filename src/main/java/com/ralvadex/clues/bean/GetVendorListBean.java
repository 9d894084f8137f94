/*
 * Describes one dealer entry: identity, name, business mode, address, phones, coordinates, prices
 * and subsidies. It also holds display and selection state such as showText, isSelect, isTip,
 * typeItem, selected, recommend and local, along with the type id and view provider inherited from
 * CluesBaseBeen. Null handling is mixed. showText, venderName, addr, downPrice, cName through
 * getcName, serialId and present read as "" when null. name, tel, vs, longitude, latitude,
 * vendorPrice, tel400, star and cName through getCName return raw values that can be null.
 */
package com.ralvadex.clues.bean;

public class GetVendorListBean extends CluesBaseBeen {
    /**
     * id : 1010  //经销商Id
     * name : //经销商名称
     * bmodeType : 1              //商务类型
     * addr : //地址
     * tel : //电话
     * vs : 1                  //
     * price : 0              //
     * star : null            //
     * cName : 品牌名称
     * cid : 577             经销商ID
     * longitude : //经度
     * latitude : //纬度
     * vendorPrice : {"carPriceType":4,"price":"126800"}
     * 经销商报价 carPriceType 1-经销商最低价 2-经销商固定价 3-优惠价 4-无报价
     * 当该值为2、3时，price有值，反之，则price无
     * tel400 : //400电话
     * sortNum : 0             //排序
     * dealerPrice : 0         // 无用参数
     * promotePrice : 0        //促销立减
     * carAdvPrice : 0         //补贴后价格（车金融）
     * yhPrice : 0             //补贴金额（车金融）
     * subsidyPrice : 1.55          //补贴金额
     * downPrice : 25.21       //环比降价 比较上次询价降低的金额
     */

    private int id;
    private String name;
    /**
     * Public as well as wrapped, so direct field reads skip the null-to-empty mapping that
     * getShowText applies.
     */
    public String showText;
    private int bmodeType;
    private String addr;
    /**
     * venderName is a separate field from name; setVenderName writes only this one and stores null
     * unchanged.
     */
    private String venderName;
    private String tel;
    private String vs;
    private int price;
    /**
     * star is an untyped Object, sample null, so check its runtime type before casting.
     */
    private Object star;
    private String cName;
    private int cid;
    /**
     * Coordinates are Strings and must be parsed before any distance math.
     */
    private String longitude;
    private String latitude;
    /**
     * vendorPrice is a raw String, not an object, so the carPriceType and price inside it must be
     * extracted by the caller.
     */
    private String vendorPrice;
    private String tel400;
    private int sortNum;
    private double carAdvPrice;
    private double yhPrice;
    private double subsidyPrice;
    private String downPrice;
    private double dealerPrice;
    private double promotePrice;
    public String present;
    /**
     * isSelect (boolean) and selected (int) are kept separately; setting one does not change the
     * other.
     */
    public boolean isSelect;
    public boolean isTip;    //是否给出提示信息"最多选3家"
    public int typeItem; // 区分哪种类型的条目
    public int selected; // 是否选中
    public String testDriveText;
    public String testDriveTextv10_27;
    /**
     * recommend and local are int flags where 1 marks the condition; no other value is checked
     * here.
     */
    public int recommend; //是否推荐因子，1标识推荐

    public int local; // 是否是本市 1 是
    public String serialId;

    public String getShowText() {
        return showText == null ? "" : showText;
    }

    public void setShowText(String showText) {
        this.showText = showText == null ? "" : showText;
    }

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

    public String getVenderName() {
        return venderName == null ? "" : venderName;
    }

    public void setVenderName(String name) {
        this.venderName = name;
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
     * getCName returns cName raw and may give null, while getcName returns "" for null; likewise
     * setCName stores null but setcName stores "". Both pairs share this one field.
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

    public String getcName() {
        return cName == null ? "" : cName;
    }

    public void setcName(String cName) {
        this.cName = cName == null ? "" : cName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * setSelect and setTip write the public fields isSelect and isTip, following the isX/setX
     * boolean naming.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isTip() {
        return isTip;
    }

    public void setTip(boolean tip) {
        isTip = tip;
    }

    public int getTypeItem() {
        return typeItem;
    }

    public void setTypeItem(int typeItem) {
        this.typeItem = typeItem;
    }

    public String getSerialId() {
        return serialId == null ? "" : serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId == null ? "" : serialId;
    }

    public String getPresent() {
        return present == null ? "" : present;
    }

    public void setPresent(String present) {
        this.present = present == null ? "" : present;
    }
}
