/*
 * Serializable serial record with id, name, sale statuses, picture, update time and uv strings,
 * linked to its Master and CarMarket.
 */
package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

public class Serial implements Serializable {

    public String serialId;
    public String serialName;
    public String saleStatus;
    public String picture;
    public String updateTime;
    public String newSaleStatus;
    public String uv;
    public Master mMaster;

    public CarMarket carMarket;


}
