/*
 * Pairs a group name with a list of cars. Setters return this so calls chain, as in new
 * CarGroup<Car>().setGroupName(name).setCarList(list).
 */
package com.drarono.cardaoadapter.bean;

import com.ralvadex.cardao.bean.Car;

import java.util.List;

/**
 * 车型组信息
 */
public class CarGroup<T extends Car> {
    private String groupName;//车型组名称
    private List<T> carList;

    public String getGroupName() {
        return groupName;
    }

    public CarGroup<T> setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public List<T> getCarList() {
        return carList;
    }

    public CarGroup<T> setCarList(List<T> carList) {
        this.carList = carList;
        return this;
    }
}
