/*
 * Holds one sub-brand's ID, name, weight, initial and its list of serials, with the element type
 * fixed by T extends Serial. The accessors store and return values as given, with no checks, so
 * the ints read 0 and the name, initial and list read null until set.
 */
package com.drarono.cardaoadapter.bean;

import com.ralvadex.cardao.bean.Serial;

import java.util.List;

/**
 * 子品牌bean
 */
public class Brand<T extends Serial> {

    // 子类ID
    private int brandId;

    // 子类名
    private String brandName;

    // 该品牌下的车系列表
    private List<T> serialList;

    // 权重
    private int weight;

    private String initial;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<T> getSerialList() {
        return serialList;
    }

    public void setSerialList(List<T> serialList) {
        this.serialList = serialList;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

}
