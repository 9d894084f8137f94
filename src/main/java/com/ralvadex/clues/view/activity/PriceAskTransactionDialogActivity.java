/*
 * Builds the transaction-price variant of the ask form. createIntent packs the car, page and price
 * values into extras, addExtraRows reads the price back to append one row carrying it, and send
 * passes the filled form to the presenter as an inquiry. The parent ClueFormDialogActivity holds
 * presenter, the form fields and SUBMIT_TAG; getSubmitText supplies the text of its submit button.
 */
package com.ralvadex.clues.view.activity;

import presenter2.ClueInquiryPresenter;

import android.content.Context;
import android.content.Intent;

import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.data.Eventor;

import java.util.List;

/**
 * The half-screen ask for the lowest price, under the transaction price that others paid (shown
 * with its decimals hidden).
 */
public class PriceAskTransactionDialogActivity extends ClueFormDialogActivity {

    /**
     * The transactionPrice key must match the one addExtraRows reads; the price travels as
     * ready-made text and is never parsed.
     */
    public static Intent createIntent(Context context, String serialId, String carId, String carTitle,
                                      String priceTitle, String carRegion, String transactionPrice) {
        Intent intent = new Intent(context, PriceAskTransactionDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", carRegion);
        intent.putExtra("transactionPrice", transactionPrice);
        return intent;
    }

    @Override
    void addExtraRows(List<IBaseBean> items) {
        CluesUserInfo price = new CluesUserInfo();
        // type_id 9 marks this row as the transaction-price row. getStringExtra gives null if the
        // intent has no such extra.
        price.type_id = 9;
        price.transactionPrice = getIntent().getStringExtra("transactionPrice");
        items.add(price);
    }

    @Override
    String getSubmitText() {
        return "获取底价";
    }

    @Override
    void send() {
        ((ClueInquiryPresenter) presenter).submitInquiryNewByType(SUBMIT_TAG, 0, carId, serialId, cityId, name, phone, dealerId,
                StringDefaults.orEmpty(carTitle), StringDefaults.orEmpty(priceTitle), StringDefaults.orEmpty(carRegion),
                StringDefaults.orEmpty(Eventor.getLastPage()), "", 1, 0, "", "", "", 1);
    }
}
