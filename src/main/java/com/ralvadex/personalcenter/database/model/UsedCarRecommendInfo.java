package com.ralvadex.personalcenter.database.model;

import java.util.List;

/**
 * A page of used cars recommended to the user.
 */
public class UsedCarRecommendInfo {
    public CarInfo carinfo;

    public static class CarInfo {
        public List<Object> carList;
    }
}
