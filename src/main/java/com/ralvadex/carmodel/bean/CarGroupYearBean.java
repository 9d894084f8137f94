/*
 * Binds the generic CarGroupYear base to CarGroupBean entries and adds no members.
 */
package com.ralvadex.carmodel.bean;

import com.drarono.cardaoadapter.bean.CarGroupYear;

public class CarGroupYearBean extends CarGroupYear<CarGroupBean> {
}
