/*
 * Row in a serial list that is either a group header or an item, depending on type, and that can
 * write itself to JSON with Gson.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.database.model.Serial;
import com.google.gson.Gson;

public class CarTypesSerialBean {
    /**
     * Values for type: 0 marks an item and 1 marks a group; the constructor does not check that
     * type is one of them.
     */
    public final static int TYPE_ITEM = 0;
    public final static int TYPE_GROUP = 1;
    public int id;
    public int type;
    public String name;
    public String dealerPrice;
    public String Picture;
    public Serial.CarMarketBean carMarket;

    public CarTypesSerialBean(int id, int type, String name, String dealerPrice, String picture, Serial.CarMarketBean carMarket) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.dealerPrice = dealerPrice;
        // The field is named Picture with a capital P, so Gson writes it under the key "Picture"
        // by default.
        Picture = picture;
        this.carMarket = carMarket;
    }

    /**
     * A new Gson is created on each call; static constants and null fields are left out of the
     * output by default.
     */
    public String toJson() {
        Gson gs = new Gson();
        return gs.toJson(this);
    }
}
