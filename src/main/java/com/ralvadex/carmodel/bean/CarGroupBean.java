/*
 * Binds the generic CarGroup base to ThreeLevelCarBean items and adds no members.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.drarono.cardaoadapter.bean.CarGroup;

public class CarGroupBean extends CarGroup<ThreeLevelCarBean> {
}
