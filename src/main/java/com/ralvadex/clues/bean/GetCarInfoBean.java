/*
 * Carries the car shown at the top of a clue form as a list item; it extends CluesBaseBeen, and
 * the form sets its type_id. Three nested serializable beans hold the serial, the car and the
 * brand. The serial and car getters turn a null name or picture into "", so callers never receive
 * null text from them.
 */
package com.ralvadex.clues.bean;

/**
 * The car of a clue form: its serial, car and brand, and the reduced-price offer shown on the car
 * row (state type 1 of the form list).
 */
public class GetCarInfoBean extends CluesBaseBeen {

    public boolean hideRight;
    private SerialBean serial;
    private CarBean car;
    private BrandBean brand;
    /**
     * The constructor does not fill this, and ClueFormDialogActivity.bindInfo sets only serial,
     * brand and car; within this class it is set only through setReducePrice.
     */
    private CluesInfoBean.ReducePriceInfo reducePriceInfo;

    public SerialBean getSerial() {
        return serial;
    }

    public void setSerial(SerialBean serial) {
        this.serial = serial;
    }

    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public CluesInfoBean.ReducePriceInfo getReducePriceInfo() {
        return reducePriceInfo;
    }

    public void setReducePrice(CluesInfoBean.ReducePriceInfo reducePriceInfo) {
        this.reducePriceInfo = reducePriceInfo;
    }

    public static class SerialBean implements java.io.Serializable {
        private String serialName;
        private int serialId;
        private String picture;

        public String getSerialName() {
            return serialName == null ? "" : serialName;
        }

        public int getSerialId() {
            return serialId;
        }

        public String getPicture() {
            return picture == null ? "" : picture;
        }
    }

    public static class CarBean implements java.io.Serializable {
        private String name;
        private int carId;
        private int year;

        public String getName() {
            return name == null ? "" : name;
        }

        public int getCarId() {
            return carId;
        }

        public int getYear() {
            return year;
        }
    }

    public static class BrandBean implements java.io.Serializable {
        private int masterId;
        private String name;
        private String logoUrl;
    }
}
