/*
 * Turns the clue form into a test-drive booking. It swaps in ClueSubmitPresenter, loads
 * appointment info with the city id instead of the base inquiry info, labels the button and sends
 * the booking. The extras that createIntent writes use the same keys the base onCreate reads.
 */
package com.ralvadex.clues.view.activity;

import presenter2.ClueSubmitPresenter;

import android.content.Context;
import android.content.Intent;

import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.data.Eventor;

/**
 * The half-screen test-drive booking: name and phone go to the dealer of the intent (or to the
 * dealers the server picks when there is none).
 */
public class ComplexOrderDriverDialogActivity extends ClueFormDialogActivity {

    public static Intent createIntent(Context context, String serialId, String carId, String dealerId,
                                      String carTitle, String priceTitle, String carRegion) {
        Intent intent = new Intent(context, ComplexOrderDriverDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", priceTitle);
        intent.putExtra("crgn", carRegion);
        return intent;
    }

    @Override
    public BasePresenter createPresenter() {
        // Must stay a ClueSubmitPresenter, since requestInfo and send both cast presenter to it.
        return new ClueSubmitPresenter(this);
    }

    @Override
    void requestInfo() {
        ((ClueSubmitPresenter) presenter).loadAppointmentInfo(serialId, carId, cityId, INQUIRY_INFO_TAG, this);
    }

    @Override
    String getSubmitText() {
        return "立即预约";
    }

    /**
     * The titles, the region and Eventor's last page go out as "" when null, and dealerId is
     * already "" when missing, so none of these reaches the request as null; name and phone have
     * already passed validation in submit.
     */
    @Override
    void send() {
        ((ClueSubmitPresenter) presenter).submitOrder(SUBMIT_TAG, carId, serialId, cityId, name, phone, dealerId,
                StringDefaults.orEmpty(carTitle), StringDefaults.orEmpty(priceTitle), StringDefaults.orEmpty(carRegion),
                StringDefaults.orEmpty(Eventor.getLastPage()));
    }
}
