/*
 * Copies the "newsId" extra from a CarPromotionDetailActivity's launch intent into its newsId
 * field; any exception in the lookup or cast is caught and printed, and the field is left
 * unchanged.
 */
package com.ralvadex.carmodel.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarPromotionDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object paramHost) {
        Intent intent = ((CarPromotionDetailActivity) paramHost).getIntent();
        Bundle extras = intent.getExtras();
        try { ((CarPromotionDetailActivity) paramHost).newsId = ((String) extras.get("newsId")); } catch(Exception e) { e.printStackTrace(); }
    }
}
