/*
 * Wraps a nested CarTreeDb whose enable flag carries the car-series state.
 */
package com.drarono.cardaoadapter.bean;

/**
 *车系状态
 */
public class CarDBStateBean {
    public CarTreeDb carTreeDb;

    //车系状态返回的数据
    public class CarTreeDb {
        public boolean enable;
    }
}
