/*
 * Holds one financing offer for a car model: the lender's id, names, logo and type, the car's id,
 * name, year, series label and price, and the repayment terms such as down payment ratio and
 * amount, first-period rent and the extension term with its monthly payment. It is a plain mutable
 * holder with one getter and one setter per field and no logic linking the fields. Five getters
 * (company name, down payment amount, first-year rent, extension monthly payment and product
 * feature) turn a null field into an empty string. The other String getters return null when the
 * field was never set.
 */
package com.ralvadex.carmodel.bean;

/**
 * Unset int and double fields read as 0 and unset Strings as null. Apart from the downPayment
 * ratio, every money value (car price, down payment amount, rent, extension monthly payment) is a
 * String, so no arithmetic happens in this class.
 */
public class GetLoanProductInfoBean {
    /**
     * 金融公司id
     */
    private int lpId;
    /**
     * 金融产品id
     */
    private int productId;
    /**
     * 金融公司名称
     */
    private String lpName;
    /**
     * 金融公司名称
     */
    private String companyName;
    /**
     * 金融公司logo
     */
    private String companyLogo;
    /**
     * 金融公司类型
     */
    private String lpType;
    /**
     * 车型id
     */
    private int carId;
    /**
     * 车型名称
     */
    private String carName;
    /**
     * 车型年款
     */
    private int carYear;
    /**
     * 车系价格名称
     */
    private String carSerialShowName;
    /**
     * 车型价格
     */
    private String carPrice;
    /**
     * 	车价显示类型：2车价格 3经销商价 4优惠价
     */
    private String carPriceType;
    /**
     * 还款方式
     */
    private String repayWay;
    /**
     * 首年最高年限
     */
    private int firstYearDeadline;
    /**
     * 首付比例
     */
    private double downPayment;
    /**
     * 首付金额
     */
    private String downPaymentAmount;
    /**
     * 首月租金
     */
    private String firstYearRent;
    /**
     * 延长租赁期限
     */
    private int extensionDeadline;
    /**
     * 延长租赁期限月供
     */
    private String extensionMonthlyPayment;
    /**
     * 产品介绍
     */
    private String productFeature;

    public int getLpId() {
        return lpId;
    }

    public void setLpId(int lpId) {
        this.lpId = lpId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getLpName() {
        return lpName;
    }

    public void setLpName(String lpName) {
        this.lpName = lpName;
    }

    /**
     * Null becomes "" only on read; the field itself stays null. getLpName, whose field carries
     * the same label, has no such fallback and can return null.
     */
    public String getCompanyName() {
        return companyName==null?"":companyName;
    }

    /**
     * Stores null as given; the empty-string substitution happens only in the getter.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getLpType() {
        return lpType;
    }

    public void setLpType(String lpType) {
        this.lpType = lpType;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public int getCarYear() {
        return carYear;
    }

    public void setCarYear(int carYear) {
        this.carYear = carYear;
    }

    public String getCarSerialShowName() {
        return carSerialShowName;
    }

    public void setCarSerialShowName(String carSerialShowName) {
        this.carSerialShowName = carSerialShowName;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    /**
     * The price type is kept as text, so the codes in the field comment must be compared as
     * strings, for example "2", not the int 2.
     */
    public String getCarPriceType() {
        return carPriceType;
    }

    public void setCarPriceType(String carPriceType) {
        this.carPriceType = carPriceType;
    }

    public String getRepayWay() {
        return repayWay;
    }

    public void setRepayWay(String repayWay) {
        this.repayWay = repayWay;
    }

    /**
     * Both term fields are ints, so a value of 0 means either unset or an actual zero term.
     */
    public int getFirstYearDeadline() {
        return firstYearDeadline;
    }

    public void setFirstYearDeadline(int firstYearDeadline) {
        this.firstYearDeadline = firstYearDeadline;
    }

    /**
     * This is the ratio as a double. The matching amount comes from getDownPaymentAmount as text,
     * and the class never derives one from the other.
     */
    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public String getDownPaymentAmount() {
        return downPaymentAmount==null?"":downPaymentAmount;
    }

    public void setDownPaymentAmount(String downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public String getFirstYearRent() {
        return firstYearRent==null?"":firstYearRent;
    }

    public void setFirstYearRent(String firstYearRent) {
        this.firstYearRent = firstYearRent;
    }

    public int getExtensionDeadline() {
        return extensionDeadline;
    }

    public void setExtensionDeadline(int extensionDeadline) {
        this.extensionDeadline = extensionDeadline;
    }

    public String getExtensionMonthlyPayment() {
        return extensionMonthlyPayment==null?"":extensionMonthlyPayment;
    }

    public void setExtensionMonthlyPayment(String extensionMonthlyPayment) {
        this.extensionMonthlyPayment = extensionMonthlyPayment;
    }

    /**
     * Like the other four null-safe getters, this returns "" for a missing introduction, so
     * callers need no null check.
     */
    public String getProductFeature() {
        return productFeature==null?"":productFeature;
    }

    public void setProductFeature(String productFeature) {
        this.productFeature = productFeature;
    }
}
