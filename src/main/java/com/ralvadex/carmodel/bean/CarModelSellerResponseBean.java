/*
 * Carries two lists for a seller response: CarModelSellCommonSellerBean entries under saleList and
 * VendorBean entries under vendorList. VendorBean is a plain public-field record of one vendor's
 * contact, location and price data.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;

import java.util.List;

public class CarModelSellerResponseBean {
    private List<CarModelSellCommonSellerBean> saleList;
    private List<VendorBean> vendorList;

    /**
     * Reads saleList even though the accessor is named getList; setList writes the same field.
     */
    public List<CarModelSellCommonSellerBean> getList() {
        return saleList;
    }

    public void setList(List<CarModelSellCommonSellerBean> list) {
        this.saleList = list;
    }

    public List<VendorBean> getVendorList() {
        return vendorList;
    }

    public void setVendorList(List<VendorBean> vendorList) {
        this.vendorList = vendorList;
    }

    /**
     * Price data uses mixed types: promotePrice, dealerPrice, yhPrice and carAdvPrice are double,
     * price and subsidyPrice are int, and vendorPrice, presentPrice and downPrice are strings, so
     * comparing them needs conversion.
     */
    public static class VendorBean {
      public double promotePrice;
      public String star;
      public  String addr;
      /**
       * Latitude and longitude are strings and must be parsed before any numeric use.
       */
      public  String latitude;
      public  String longitude;
      public  String tel400;
      public  String tel;
      public  String id;
      public  int cid;
      public  String name;
      public  int bmodeType;
      public  int price;
      /**经销商报价 doubule型*/
      public  double dealerPrice;
      public  String vendorPrice;
      public  int sortNum;
      public  String venderName;
      /**促销信息*/
      public  String present;
      public  String presentPrice;
      public  double yhPrice;
      /**官方补贴*/
      public  int subsidyPrice;
      /**官方指导价*/
      public  double carAdvPrice;
      /** 车型名称 */
      public String cName;
      public String downPrice;
      public String vs;
    }
}
