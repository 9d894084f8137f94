/*
 * Runs the shared form dialog in its special-price variant: the crdId extra is passed both when
 * loading the inquiry info and when submitting, the submit label is the fixed literal below, and
 * submitPriceAsk also receives the car title, price title, region, last page and current user id.
 */
package com.ralvadex.clues.view.activity;

import presenter2.ClueInquiryPresenter;

import android.content.Context;
import android.content.Intent;

import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.data.Eventor;

/**
 * The half-screen ask for the special (易车惠) price of an open special-price inquiry (crdId).
 */
public class PriceAskDraroNoHuiDialogActivity extends ClueFormDialogActivity {

    /**
     * crdId is read back by both overrides below; a missing crdId becomes an empty string there.
     */
    public static Intent createIntent(Context context, String serialId, String carId, String carTitle,
                                      String priceTitle, String carRegion, String crdId) {
        Intent intent = new Intent(context, PriceAskDraroNoHuiDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", carRegion);
        intent.putExtra("crdId", crdId);
        return intent;
    }

    /**
     * The inquiry info request carries the same INQUIRY_INFO_TAG and callback as the parent form,
     * adding only the crdId.
     */
    @Override
    void requestInfo() {
        ((ClueInquiryPresenter) presenter).loadInquiryInfo(serialId, carId, StringDefaults.orEmpty(getIntent().getStringExtra("crdId")), INQUIRY_INFO_TAG, this);
    }

    @Override
    String getSubmitText() {
        return "立即询价";
    }

    /**
     * Every optional string goes through orEmpty, so a missing extra or field is sent as an empty
     * string rather than null.
     */
    @Override
    void send() {
        ((ClueInquiryPresenter) presenter).submitPriceAsk(SUBMIT_TAG, cityId, carId, serialId, name, phone,
                StringDefaults.orEmpty(getIntent().getStringExtra("crdId")), StringDefaults.orEmpty(carTitle),
                StringDefaults.orEmpty(priceTitle), StringDefaults.orEmpty(carRegion), StringDefaults.orEmpty(Eventor.getLastPage()),
                String.valueOf(LoginHelper.getUserId()), "", 0);
    }
}
