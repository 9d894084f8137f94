package com.ralvadex.carmodel.adapter;

import android.content.Context;

import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.bean.NewCarHomePageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot brand grid of the new car home page: the brand grid of CarModelGrideviewDoller, fed
 * with the home page's brands.
 */
public class NewCarGrideviewDoller extends CarModelGrideviewDoller {

    public NewCarGrideviewDoller(Context context, int mode) {
        super(context, mode);
    }

    public void setData(List<NewCarHomePageBean.HotMasterBean> brands) {
        if (brands == null) {
            setMasters(null);
            return;
        }
        List<HomeHeaderBean.HotMasterBean> masters = new ArrayList<>();
        for (NewCarHomePageBean.HotMasterBean brand : brands) {
            HomeHeaderBean.HotMasterBean master = new HomeHeaderBean.HotMasterBean();
            master.setMasterId(brand.getMasterId());
            master.setMasterName(brand.getMasterName());
            master.setImage(brand.getImage());
            masters.add(master);
        }
        setMasters(masters);
    }
}
