/*
 * Holds a relevant-car response: a percent title, a list of RelevantCar entries and a list of
 * CarModel entries with image, price and serial fields.
 */
package com.ralvadex.news.model;

import com.ralvadex.news.model.itemmodel.RelevantCar;

import java.util.List;

public class RelevantCarModel {
    public String percentTitle;
    public List<RelevantCar> serialList;
    public List<CarModel> relateList;

    public static class CarModel {
        public String imageUrl;
        public String referPriceRange;
        public String localMinPrice;
        public String reducePrice;
        public String serialName;
        public int serialId;
    }
}
