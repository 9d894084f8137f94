/*
 * Describes one loan product for a specific car: ids, car name, year, series and price range,
 * repayment method, first-year term and rent, extension term and monthly payment, down payment
 * ratio and amount, feature text, and lender name and logo. Null handling is partial. Only
 * companyName, downPaymentAmount, firstYearRent, extensionMonthlyPayment and productFeature read
 * as "" when null; every other String getter returns the field as is, and no setter converts null.
 * Ranges such as carPrice and firstYearRent are stored as text like "24.43-26.69" or "6000-7000",
 * so callers split and parse them themselves.
 */
package com.ralvadex.clues.bean;

public class GetLoanProductInfoBean {


    /**
     * lpId : 1
     * lpType : 1
     * carId : 21
     * carName : 2007款 2.0L B5旗舰版
     * carYear : 2007
     * carSerialShowName : 帕萨特
     * carPrice : 24.43-26.69
     * carPriceType : 5
     * repayWay : 等额本息
     * firstYearDeadline : 6
     * firstYearRent : 6000-7000
     * extensionDeadline : 24
     * extensionMonthlyPayment : 5000
     * downPayment : 2.0
     * downPaymentAmount : 12-14
     * productFeature : 首年度月租金优惠，延保期月租金不变
     */

    private int lpId;

    /**
     * productId and lpId are separate int ids, each 0 until set, and neither is derived from the
     * other here.
     */
    private int productId;

    private String lpName;
    /**
     * lpType and carPriceType are Strings even though sample values are numeric, so compare them
     * as text such as "1", not as 1.
     */
    private String lpType;
    private int carId;
    private String carName;
    private int carYear;
    private String carSerialShowName;
    private String carPrice;
    private String carPriceType;
    private String repayWay;
    /**
     * firstYearDeadline and extensionDeadline are plain ints with no unit or range enforced here;
     * the samples are 6 and 24.
     */
    private int firstYearDeadline;
    private String firstYearRent;
    private int extensionDeadline;
    private String extensionMonthlyPayment;
    /**
     * downPayment is a double, sample 2.0, while downPaymentAmount is a text range, sample
     * "12-14"; nothing here computes one from the other.
     */
    private double downPayment;
    private String downPaymentAmount;
    private String productFeature;
    private String companyName;
    private String companyLogo;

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

    public String getCompanyName() {
        // Reads as "" for null, but setCompanyName stores null unchanged, so the field itself can
        // still be null.
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        // Can return null, so check before using it as an image source.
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

    public int getFirstYearDeadline() {
        return firstYearDeadline;
    }

    public void setFirstYearDeadline(int firstYearDeadline) {
        this.firstYearDeadline = firstYearDeadline;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public String getDownPaymentAmount() {
        return downPaymentAmount == null ? "" : downPaymentAmount;
    }

    public void setDownPaymentAmount(String downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public String getFirstYearRent() {
        return firstYearRent == null ? "" : firstYearRent;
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
        return extensionMonthlyPayment == null ? "" : extensionMonthlyPayment;
    }

    public void setExtensionMonthlyPayment(String extensionMonthlyPayment) {
        this.extensionMonthlyPayment = extensionMonthlyPayment;
    }

    public String getProductFeature() {
        return productFeature == null ? "" : productFeature;
    }

    public void setProductFeature(String productFeature) {
        this.productFeature = productFeature;
    }
}
