/*
 * Gathers the data for one clue view: series, car, brand, a dealer list, an activity, a
 * price-reduction record and button text, on top of the inherited type id and view provider. The
 * nested SerialBean, BrandBean, CarBean and ReducePriceInfo classes follow the package pattern:
 * String accessors map null to "" and int fields default to 0. Only reducePriceInfo uses a nested
 * class declared here. The serial, car and brand fields are typed by GetCarInfoBean's classes of
 * the same names, so the two sets are not interchangeable.
 */
package com.ralvadex.clues.bean;

import java.util.ArrayList;
import java.util.List;

public class CluesInfoBean extends CluesBaseBeen {

    /**
     * These three fields take GetCarInfoBean's nested types; an instance of
     * CluesInfoBean.SerialBean, CarBean or BrandBean cannot be assigned to them.
     */
    private GetCarInfoBean.SerialBean serial;
    private GetCarInfoBean.CarBean car;
    private GetCarInfoBean.BrandBean brand;
    private List<GetVendorListBean> dealerList;
    private GiftCouponBigBean active;
    private ReducePriceInfo reducePriceInfo;
    private String buttonText;

    public String getButtonText() {
        return buttonText == null ? "" : buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText == null ? "" : buttonText;
    }

    public ReducePriceInfo getReducePriceInfo() {
        // A null field yields a new empty ReducePriceInfo on each call that is not stored, so
        // values set on that result do not last; its String getters then return "".
        return reducePriceInfo == null ? new ReducePriceInfo() : reducePriceInfo;
    }

    public void setReducePriceInfo(ReducePriceInfo reducePriceInfo) {
        this.reducePriceInfo = reducePriceInfo;
    }

    public GiftCouponBigBean getActive() {
        // Returns the raw field, which can be null, unlike the dealer-list and reduce-price
        // getters; the same holds for the serial, car and brand getters.
        return active;
    }

    public void setActive(GiftCouponBigBean active) {
        this.active = active;
    }

    public GetCarInfoBean.SerialBean getSerial() {
        return serial;
    }

    public void setSerial(GetCarInfoBean.SerialBean serial) {
        this.serial = serial;
    }

    public GetCarInfoBean.CarBean getCar() {
        return car;
    }

    public void setCar(GetCarInfoBean.CarBean car) {
        this.car = car;
    }

    public GetCarInfoBean.BrandBean getBrand() {
        return brand;
    }

    public void setBrand(GetCarInfoBean.BrandBean brand) {
        this.brand = brand;
    }

    public List<GetVendorListBean> getDealerList() {
        // When unset, a fresh empty list is returned each time and not cached, so additions to it
        // are lost.
        if (dealerList == null) {
            return new ArrayList<GetVendorListBean>();
        }
        return dealerList;
    }

    public void setDealerList(List<GetVendorListBean> dealerList) {
        this.dealerList = dealerList;
    }

    public static class SerialBean {
        private String serialName;
        private int serialId;
        private String picture;

        public String getSerialName() {
            return serialName == null ? "" : serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName == null ? "" : serialName;
        }

        public int getSerialId() {
            return serialId;
        }

        public void setSerialId(int serialId) {
            this.serialId = serialId;
        }

        public String getPicture() {
            return picture == null ? "" : picture;
        }

        public void setPicture(String picture) {
            this.picture = picture == null ? "" : picture;
        }
    }

    public static class BrandBean {
        /**
         * masterId : 1
         * name : 大众
         * logoUrl : xxxx.jpg
         */

        private int masterId;
        private String name;
        private String logoUrl;

        public int getMasterId() {
            return masterId;
        }

        public void setMasterId(int masterId) {
            this.masterId = masterId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        public String getLogoUrl() {
            return logoUrl == null ? "" : logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl == null ? "" : logoUrl;
        }
    }

    public static class CarBean {
        private String name;
        private int carId;
        private int year;
        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }
    }

    /**
     * reducePrice and remainDays are Strings, so values such as "9999" and "25" must be parsed by
     * the caller before any arithmetic.
     */
    public static class ReducePriceInfo {
        /**
         * reducePrice : 9999
         * remainDays : 25
         */

        private String reducePrice;
        private String remainDays;

        public String getReducePrice() {
            return reducePrice == null ? "" : reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice == null ? "" : reducePrice;
        }

        public String getRemainDays() {
            return remainDays == null ? "" : remainDays;
        }

        public void setRemainDays(String remainDays) {
            this.remainDays = remainDays == null ? "" : remainDays;
        }
    }
}
