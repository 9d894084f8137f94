/*
 * Holds a total count and a list of car entries, all behind getters and setters. allCount is
 * stored on its own and is never derived from or checked against the list size. Each
 * CarListDataBean accessor passes its value through unchanged, so a null stored is a null
 * returned.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class UserCarListBean {

    /**
     * Stays 0 until setAllCount is called and can differ from getCarListData().size().
     */
    private int allCount;
    /**
     * Null until setCarListData is called, so check it before iterating.
     */
    private List<CarListDataBean> carListData;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public List<CarListDataBean> getCarListData() {
        return carListData;
    }

    public void setCarListData(List<CarListDataBean> carListData) {
        this.carListData = carListData;
    }

    /**
     * All field names except imgsPath start with a capital letter, and accessor names follow them
     * (CarID gives getCarID), so a rename must update the field and both accessors together.
     */
    public static class CarListDataBean {

        private String Authenticated;
        private String BrandName;
        /**
         * BuyCarDate and BuyCarDate_New are independent Strings, and setting one leaves the other
         * untouched.
         */
        private String BuyCarDate;
        private String BuyCarDate_New;
        private String CarCertification;
        private String CarDetailUrl;
        private String CarID;
        private String CarName;
        private String CarPublishTime;
        /**
         * CarService is the only int field; CarServiceNew is a separate String and is not derived
         * from it.
         */
        private int CarService;
        private String CarServiceNew;
        private String CarSource1l;
        private String CityID;
        private String CityName;
        /**
         * DisPlayPrice, DrivingMileage and NewCarPrice are text, so any price or mileage
         * arithmetic needs parsing.
         */
        private String DisPlayPrice;
        private String DrivingMileage;
        private String Exhaust;
        private String ImageURL;
        private String MainBrandId;
        private String MainBrandName;
        private String NewCarPrice;
        /**
         * PictureCount is a String, so counting or comparing pictures needs parsing.
         */
        private String PictureCount;
        private String UcarID;

        private String imgsPath;

        public String getUcarID() {
            return UcarID;
        }

        /**
         * Setters whose parameter has the same capitalised name assign through this, because the
         * parameter shadows the field.
         */
        public void setUcarID(String UcarID) {
            this.UcarID = UcarID;
        }

        public String getCityID() {
            return CityID;
        }

        public void setCityID(String CityID) {
            this.CityID = CityID;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getMainBrandId() {
            return MainBrandId;
        }

        public void setMainBrandId(String MainBrandId) {
            this.MainBrandId = MainBrandId;
        }

        public String getMainBrandName() {
            return MainBrandName;
        }

        public void setMainBrandName(String MainBrandName) {
            this.MainBrandName = MainBrandName;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getCarID() {
            return CarID;
        }

        public void setCarID(String CarID) {
            this.CarID = CarID;
        }

        public String getCarName() {
            return CarName;
        }

        public void setCarName(String CarName) {
            this.CarName = CarName;
        }

        public String getExhaust() {
            return Exhaust;
        }

        public void setExhaust(String Exhaust) {
            this.Exhaust = Exhaust;
        }

        public String getCarPublishTime() {
            return CarPublishTime;
        }

        public void setCarPublishTime(String CarPublishTime) {
            this.CarPublishTime = CarPublishTime;
        }

        public String getPictureCount() {
            return PictureCount;
        }

        public void setPictureCount(String PictureCount) {
            this.PictureCount = PictureCount;
        }

        public String getBuyCarDate() {
            return BuyCarDate;
        }

        public void setBuyCarDate(String BuyCarDate) {
            this.BuyCarDate = BuyCarDate;
        }

        public String getDisPlayPrice() {
            return DisPlayPrice;
        }

        public void setDisPlayPrice(String DisPlayPrice) {
            this.DisPlayPrice = DisPlayPrice;
        }

        public String getDrivingMileage() {
            return DrivingMileage;
        }

        public void setDrivingMileage(String DrivingMileage) {
            this.DrivingMileage = DrivingMileage;
        }

        public String getCarSource1l() {
            return CarSource1l;
        }

        public void setCarSource1l(String CarSource1l) {
            this.CarSource1l = CarSource1l;
        }

        public String getImageURL() {
            return ImageURL;
        }

        public void setImageURL(String ImageURL) {
            this.ImageURL = ImageURL;
        }

        /**
         * imgsPath is separate from ImageURL; the two are stored and returned independently.
         */
        public String getImgsPath() {
            return imgsPath;
        }

        public void setImgsPath(String imgsPath) {
            this.imgsPath = imgsPath;
        }

        public String getCarCertification() {
            return CarCertification;
        }

        public void setCarCertification(String CarCertification) {
            this.CarCertification = CarCertification;
        }

        public String getAuthenticated() {
            return Authenticated;
        }

        public void setAuthenticated(String Authenticated) {
            this.Authenticated = Authenticated;
        }

        public int getCarService() {
            return CarService;
        }

        public void setCarService(int CarService) {
            this.CarService = CarService;
        }


        public String getCarDetailUrl() {
            return CarDetailUrl;
        }

        /**
         * The lower-camel parameter here does not shadow the field, so the plain assignment
         * reaches CarDetailUrl without this.
         */
        public void setCarDetailUrl(String carDetailUrl) {
            CarDetailUrl = carDetailUrl;
        }

        public String getBuyCarDate_New() {
            return BuyCarDate_New;
        }

        public void setBuyCarDate_New(String buyCarDateNew) {
            BuyCarDate_New = buyCarDateNew;
        }

        public String getCarServiceNew() {
            return CarServiceNew;
        }

        public void setCarServiceNew(String carServiceNew) {
            CarServiceNew = carServiceNew;
        }

        public String getNewCarPrice() {
            return NewCarPrice;
        }

        public void setNewCarPrice(String newCarPrice) {
            NewCarPrice = newCarPrice;
        }
    }
}
