package com.ralvadex.personalcenter.database.model;

import java.util.List;

/**
 * The personal centre's card: the user and the user's cars.
 */
public class UserInfoCard {
    private UserInfo userInfo;
    private List<OwnCar> ownCars;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<OwnCar> getOwnCars() {
        return ownCars;
    }
}
