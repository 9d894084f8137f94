/*
 * Copies fields from two source bean types into the database model types CarSummary and Serial,
 * one static method per pair. Neither method returns null: a null input gives a newly constructed
 * model object with nothing filled in. Numeric ids and the year become strings by concatenation
 * with an empty string, so an id of 123 becomes "123".
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.database.model.Serial;

public class CarModelConverter {
    public static CarSummary toCarSummary(ThreeLevelCarBean carBean) {
        CarSummary carSummary = new CarSummary();
        if (carBean != null) {
            carSummary.setCarId(carBean.getCarId() + "");
            // The filter key is added to the summary rather than assigned.
            carSummary.addFilterKey(carBean.getFilterKey());
            carSummary.setName(carBean.getCarName());
            carSummary.setmSerierId(carBean.getSerialId() + "");
            carSummary.setmSeriesName(carBean.getSerialName());
            carSummary.setReferPrice(carBean.getReferPrice());
            carSummary.setYear(carBean.getYear() + "");
            carSummary.setTrans(carBean.getTranAndGearNum());
            carSummary.setSaleState(carBean.getSaleStatus());
        }
        return carSummary;
    }

    /**
     * The parameter is the bean-package Serial, named in full because the return type is the
     * model-package Serial.
     */
    public static Serial toSerial(com.ralvadex.cardao.bean.Serial serialsBean) {
        Serial serial = new Serial();
        if (serialsBean != null) {
            serial.setSerialID(serialsBean.getSerialId() + "");
            serial.setAliasName(serialsBean.getSerialName());
            serial.setBrandName(serialsBean.getBrandName());
            serial.setFullSpelling(serialsBean.getAllSpell());
            serial.setInitial(serialsBean.getInitial());
            serial.setMasterID(serialsBean.getMasterId() + "");
            serial.setSaleState(serialsBean.getSaleStatus());
            serial.setPicture(serialsBean.getWhiteImg());
            serial.setDealerPrice(serialsBean.getReferPrice());
        }
        return serial;
    }


}
