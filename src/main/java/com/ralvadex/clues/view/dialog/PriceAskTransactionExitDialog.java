/*
 * Links a car page to the transaction-price form. setParams stores the serial, car, price and
 * source and writes the title; the confirm button dismisses the dialog and starts
 * PriceAskTransactionDialogActivity with those stored values. The click reads the fields at tap
 * time, so setParams must run before the dialog is shown, or null ids and a source of 0 are sent.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.view.activity.PriceAskTransactionDialogActivity;

/**
 * Shown when leaving a car page: what others paid for the serial, and a button that opens the
 * transaction-price ask form. Call setParams before showing it.
 */
public class PriceAskTransactionExitDialog extends Dialog {

    private final Activity activity;
    private final TextView titleView;
    private String serialId;
    private String carId;
    private String transactionPrice;
    private int source;

    public PriceAskTransactionExitDialog(@NonNull Activity context) {
        super(context, R.style.clues_dialog);
        activity = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.clues_transaction_exit_dialog, null, false);
        titleView = (TextView) dialogView.findViewById(R.id.clues_tv_title);
        setContentView(dialogView);
        // Outside touches do not close the dialog, so it ends through confirm, the close icon or
        // the back key.
        setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.clues_textview_confrim).setOnClickListener(v -> {
            dismiss();
            // source goes as text into the carRegion slot of createIntent, and the two literals
            // fill the car-title and price-title slots.
            activity.startActivity(PriceAskTransactionDialogActivity.createIntent(activity, serialId, carId,
                    "xundijia", "tuichutanchuang", String.valueOf(source), transactionPrice));
        });
        dialogView.findViewById(R.id.clues_img_close).setOnClickListener(v -> dismiss());
    }

    public void setParams(String serialId, String serialName, String carId, String transactionPrice, int source) {
        this.serialId = serialId;
        this.carId = carId;
        this.transactionPrice = transactionPrice;
        this.source = source;
        // Example: serialName "X" and price "12.5" give "X 成交价 12.5万". The price is shown exactly
        // as passed, so any formatting must happen before this call.
        titleView.setText(serialName + " 成交价 " + transactionPrice + "万");
    }
}
