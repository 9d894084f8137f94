/*
 * Carries the heading of a video collection: car and collection ids, a title and one related video
 * bean, all stored and returned unchanged.
 */
package com.ralvadex.carmodel.bean;

/**
 * The heading row of a video collection: its title and first video.
 */
public class CarVideoTitleBean {
    /**
     * carId is a String while collectionId is an int, so comparing it with numeric ids needs a
     * conversion; collectionId reads 0 when unset.
     */
    private String carId;
    private int collectionId;
    private String title;
    private CarRelatedVideoBean carRelatedVideoBean;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CarRelatedVideoBean getCarRelatedVideoBean() {
        return carRelatedVideoBean;
    }

    public void setCarRelatedVideoBean(CarRelatedVideoBean carRelatedVideoBean) {
        this.carRelatedVideoBean = carRelatedVideoBean;
    }
}
