/*
 * Carries one batch of master brands, serials and cars for a database update, together with a
 * moreData flag.
 */
package com.drarono.cardaoadapter.bean;

import com.ralvadex.cardao.bean.Car;
import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.cardao.bean.Serial;

import java.util.List;

/**
 *获取更新车系数据
 */
public class DbUpdateBean {

    public boolean moreData;
    public List<MasterBrand> masterBrandList;
    public List<Serial> seriaList;
    public List<Car> carList;

}
