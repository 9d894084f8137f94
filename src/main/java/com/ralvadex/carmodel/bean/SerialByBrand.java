/*
 * Groups a brand's id, name and foreign flag with its list of Serial records from the database
 * model package.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.database.model.Serial;

import java.util.List;

public class SerialByBrand {
    public int brandId;
    public String brandName;
    public boolean foreign;
    public List<Serial> serialList;
}
