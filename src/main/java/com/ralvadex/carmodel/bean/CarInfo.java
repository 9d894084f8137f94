/*
 * Flat record for one car entry, with public fields for ids, prices, sale state, tags and display
 * flags that are read and written directly rather than through accessors. As an IBaseBean it also
 * tells the multi-modality list which state type and view provider class to use for its row.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class CarInfo implements IBaseBean{
    /**
     * Three int type constants on the class; type_id below is a plain public int that callers set
     * themselves.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public int type_id;

    public String carId;
    public String serialId;
    public String year;
    public String trans;
    public String name;
    public String saleState;
    /**
     * Prices, year and power are kept as strings, so any comparison or arithmetic on them needs
     * parsing by the caller.
     */
    public String maxPrice;
    public String minPrice;
    public String mallPrice;
    public String referPrice;
    public String carImg;
    public String isSupport;
    public String maxPower;

    public String groupName;
    public String serialName;
    public String serialPicture;
    public int carPV;
    public List<CarTag> carTags;

    public String gearNum;
    public String importType;
    public int itemType;
    public int supportType;
    public String timeToMarket;
    public String isTax;
    public String taxRelief;
    public String newCarTag;
    public String dealerCount;
    public String tranAndGearNum;
    public String newSaleStatus;
    public String carLink;
    public boolean hot;
    public boolean isEnd;
    public boolean hunDongCar;
    public boolean onMarket;
    public boolean isHaveImage;

    public String filterKey;
    public String key;
    public boolean tax;

    public String csId;

    public boolean hintLine;
    public boolean removeLine;

    /**
     * Stays null unless a caller assigns a provider class, and getViewProviderClass returns
     * exactly this value.
     */
    public Class<? extends IViewProvider> viewProvider = null;

    /**
     * Returns type_id unchanged, so a row's state type is whatever was stored there, 0 by default.
     */
    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}
