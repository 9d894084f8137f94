/*
 * Holds the header data for a car serial summary on top of the fields inherited from Serial:
 * display strings, links for lists and sharing, price texts, int flags and a nested id/type/value
 * object. It is a plain holder with no logic beyond its accessors, so values come in only through
 * the setters and go out through the getters. getSerialLevelCode, getInvoiceTrimId and
 * getSubsidizedReferPrice turn a null field into an empty string, and setSubsidizedReferPrice does
 * the same on the way in. The other getters return null unchanged.
 */
package com.ralvadex.carmodel.bean.summarize;

import com.ralvadex.cardao.bean.Serial;

public class SummarizeHeadSerialInfoBean extends Serial {
    private String          logoUrl;
    private String          cbName;
    private String          csCarLevel;
    private String          localPriceRange;
    private String          invoiceTrimId;
    private int             newEnergy;
    private String          dealerCount;
    private String          carOwnerPrice;
    private String          usedCarPrice;
    private String          shareH5Link;
    private String          saleListUrl;
    private String          popularListUrl ;
    private String          shareH5Title;
    private String          shareH5Content;
    private String          safeListUrl;
    /**
     * Like newEnergy, an int status that reads 0 until set; this class gives no meaning to its
     * values and checks no range.
     */
    private int             usedCarStatus;
    private String          serialLevelCode ;
    private String          serialSecondLevel;
    /**
     * Stays null until setPremrate is called, and getPremrate returns it as is, so callers must
     * null-check before reading id, type or value.
     */
    private BzlObject       premrate;
    private String          bsName;
    private String subsidizedReferPrice;//补贴指导价

    public BzlObject getPremrate() {
        return premrate;
    }

    public void setPremrate(BzlObject premrate) {
        this.premrate = premrate;
    }

    public String getSerialSecondLevel() {
        return serialSecondLevel;
    }

    public void setSerialSecondLevel(String serialSecondLevel) {
        this.serialSecondLevel = serialSecondLevel;
    }

    /**
     * Returns an empty string for a null code, so callers can compare or concatenate without a
     * null check; setSerialLevelCode stores null unchanged, so the fallback lives only here.
     */
    public String  getSerialLevelCode() {
        return  serialLevelCode == null  ? "" : serialLevelCode;
    }

    public void setSerialLevelCode(String serialLevelCode ) {
        this.serialLevelCode  = serialLevelCode ;
    }

    public int getNewEnergy() {
        return newEnergy;
    }

    public void setNewEnergy(int newEnergy) {
        this.newEnergy = newEnergy;
    }


    /**
     * Same null-to-empty fallback as getSerialLevelCode, and the raw field may still hold null.
     */
    public String  getInvoiceTrimId() {
        return invoiceTrimId  == null ? "" : invoiceTrimId  ;
    }

    public void setInvoiceTrimId(String invoiceTrimId ) {
        this.invoiceTrimId  = invoiceTrimId ;
    }

    public int getUsedCarStatus() {
        return usedCarStatus;
    }

    public void setUsedCarStatus(int usedCarStatus) {
        this.usedCarStatus = usedCarStatus;
    }

    public String getBsName() {
        return bsName;
    }

    public void setBsName(String bsName) {
        this.bsName = bsName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCbName() {
        return cbName;
    }

    public void setCbName(String cbName) {
        this.cbName = cbName;
    }

    public String getCsCarLevel() {
        return csCarLevel;
    }

    public void setCsCarLevel(String csCarLevel) {
        this.csCarLevel = csCarLevel;
    }

    public String getLocalPriceRange() {
        return localPriceRange;
    }

    public void setLocalPriceRange(String localPriceRange) {
        this.localPriceRange = localPriceRange;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public void setDealerCount(String dealerCount) {
        this.dealerCount = dealerCount;
    }

    public String getCarOwnerPrice() {
        return carOwnerPrice;
    }

    public void setCarOwnerPrice(String carOwnerPrice) {
        this.carOwnerPrice = carOwnerPrice;
    }

    public String getUsedCarPrice() {
        return usedCarPrice;
    }

    public void setUsedCarPrice(String usedCarPrice) {
        this.usedCarPrice = usedCarPrice;
    }

    public String getSaleListUrl() {
        return saleListUrl;
    }

    public void setSaleListUrl(String saleListUrl) {
        this.saleListUrl = saleListUrl;
    }

    public String getPopularListUrl() {
        return popularListUrl;
    }

    public void setPopularListUrl(String popularListUrl) {
        this.popularListUrl = popularListUrl;
    }

    public String getShareH5Link() {
        return shareH5Link;
    }

    public void setShareH5Link(String shareH5Link) {
        this.shareH5Link = shareH5Link;
    }

    public String getShareH5Title() {
        return shareH5Title;
    }

    public void setShareH5Title(String sharH5Title) {
        this.shareH5Title = sharH5Title;
    }

    public String getShareH5Content() {
        return shareH5Content;
    }

    public void setShareH5Content(String shareH5Content) {
        this.shareH5Content = shareH5Content;
    }

    public String getSafeListUrl() {
        return safeListUrl;
    }

    public void setSafeListUrl(String safeListUrl) {
        this.safeListUrl = safeListUrl;
    }

    /**
     * The setter also maps null to empty, so null can reach the field only before any setter call;
     * this check covers that initial state.
     */
    public String getSubsidizedReferPrice() {
        return  subsidizedReferPrice == null ? "" : subsidizedReferPrice;
    }

    /**
     * Normalizes at write time: setSubsidizedReferPrice(null) stores "" and a later read returns
     * "" too.
     */
    public void setSubsidizedReferPrice(String subsidizedReferPrice) {
        this.subsidizedReferPrice = subsidizedReferPrice == null ? "" : subsidizedReferPrice;
    }

    /**
     * Being a non-static inner class, each BzlObject holds a reference to an enclosing
     * SummarizeHeadSerialInfoBean and can only be built from one, as in outer.new BzlObject().
     */
    public class BzlObject{
        private String id;
        private String type;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
