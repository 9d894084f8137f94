/*
 * Wraps a FavourableConditionBean. The setter returns this, so the setter call can be chained onto
 * construction.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.FavourableConditionBean;

public class MultiTypeFavourableConditionBean {
    private FavourableConditionBean favorable;

    public FavourableConditionBean getFavorable() {
        // When the field is unset, each call returns a new FavourableConditionBean that is not
        // stored, so changes made to that object do not persist.
        return favorable == null ? new FavourableConditionBean() : favorable;
    }

    public MultiTypeFavourableConditionBean setFavorable(FavourableConditionBean favorable) {
        this.favorable = favorable;
        return this;
    }
}
