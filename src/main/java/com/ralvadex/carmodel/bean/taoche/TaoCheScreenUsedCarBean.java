/*
 * Holds a used-car listing result as public fields: a carinfo block with the car list, count and
 * totalPage, plus lists of related-city cars and hot serials. The nested classes are static, so
 * each can be created without an outer instance. Nothing is initialised, so every list and object
 * field stays null until assigned.
 */
package com.ralvadex.carmodel.bean.taoche;

import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;

import java.util.List;

public class TaoCheScreenUsedCarBean {

    public TaoCheScreenCarInfo carinfo;
    public List<TaoCheRelationCity> relationCityList;
    public List<TaoCheHotSerialCar> hotSerialsList;

    public static class TaoCheScreenCarInfo{
        public List<TaoCheUsedCarListBean> carList;
        public int count;
        public int totalPage;
    }

    public static class TaoCheHotSerialCar{

        public String imageUrl;
        public int serialId;
        public String serialName;
        public String carPriceRange;

    }

    public static class TaoCheRelationCity{
        public String buyCarYear;
        public int isDealerAuthorized;
        public int carCityId;
        public String carFullName;

        public String cpwt;
        public String vipwt;
        public String picLink;
        public String drivingMileage;
        public String carLink;
        public String cityName;
        public String carName;
        public int ucarId;
        public String displayPrice;
    }


}
