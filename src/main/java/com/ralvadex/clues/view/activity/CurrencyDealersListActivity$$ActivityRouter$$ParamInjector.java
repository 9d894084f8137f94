/*
 * Copies the dealer list stored under "intent_list" and the serial id from the intent extras into
 * a CurrencyDealersListActivity when the router injects it.
 */
package com.ralvadex.clues.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.drarono.router.ParamInjector;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class CurrencyDealersListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        Bundle extras = ((Activity) target).getIntent().getExtras();
        try {
            ((CurrencyDealersListActivity) target).dealers = (ArrayList<com.ralvadex.clues.bean.GiftDealerListBean.DealerBean>) extras.get("intent_list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ((CurrencyDealersListActivity) target).serialId = (String) extras.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
