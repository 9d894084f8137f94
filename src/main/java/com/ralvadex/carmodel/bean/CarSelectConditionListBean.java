/*
 * Holds a list of car items together with two integer counters, carNumber and count.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarSelectConditionListBean extends CarSelectBaseBean {
    public int carNumber;
    public List<CarItemBean> resList;
    public int count;
}
