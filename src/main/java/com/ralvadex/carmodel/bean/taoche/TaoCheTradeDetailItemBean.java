/*
 * Wraps one TaoCheUsedCarListBean, read through getTaoCheScreenCar and written through
 * setmTaoCheScreenCar; it is null until set.
 */
package com.ralvadex.carmodel.bean.taoche;

import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;

public class TaoCheTradeDetailItemBean {
    private TaoCheUsedCarListBean mTaoCheScreenCar;

    public TaoCheUsedCarListBean getTaoCheScreenCar() {
        return mTaoCheScreenCar;
    }

    public void setmTaoCheScreenCar(TaoCheUsedCarListBean mTaoCheScreenCar) {
        this.mTaoCheScreenCar = mTaoCheScreenCar;
    }
}
