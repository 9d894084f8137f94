/*
 * Plain field holder; it shares rank, id, icon, name and carIds with BaseInfoBeen but does not
 * implement IBaseBean.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import java.util.List;

public class DataBeen {
    public String data;
    public int engineType;
    public String engineData;
    public String icon;
    public List<Integer> carIds;
    public String id;
    public String name;
    public String rank;
    public String suvData;
}
