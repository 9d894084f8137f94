/*
 * Reuses the dealer picker with a caller-supplied button label and a source value in the intent;
 * its confirm returns the selection with autoCommit set to true.
 */
package com.ralvadex.clues.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ralvadex.clues.R;

/**
 * The dealer picker of the special inquiry sources: its button carries the form's submit text
 * and confirming also submits the form (autoCommit).
 */
public class DealerSelectDialogActivity extends DealerSelectActivity {

    public static Intent createIntent(Context context, String serialId, String serialName, String carId, String cityId,
                                      String key, String selectedJson, int tabIndex, String buttonText, int source) {
        return fill(new Intent(context, DealerSelectDialogActivity.class), serialId, serialName, carId, cityId, key, selectedJson, tabIndex)
                .putExtra("buttonText", buttonText).putExtra("source", source);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate has already set the button's listener to confirm(false); setting the
        // listener afterwards replaces it, so this order is what makes a tap pass true.
        super.onCreate(savedInstanceState);
        TextView confirm = findViewById(R.id.clues_textview_confrim);
        confirm.setText(getIntent().getStringExtra("buttonText"));
        confirm.setOnClickListener(v -> confirm(true));
    }
}
