package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchSerialBean;
import com.ralvadex.search.utils.AppRouter;

/**
 * The bar at the bottom of the results that stands in for the serial card's buttons while the
 * card is scrolled away: the price enquiry and the loan of the serial ("difu" in the tracking).
 * Without a serial it stays hidden.
 */
public class BottomFloatView extends LinearLayout {
    private SearchSerialBean serial;

    public BottomFloatView(Context context) {
        this(context, null);
    }

    public BottomFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.search_view_bottom_float, this, true);
        TextView enquiry = findViewById(R.id.tv_bottom_enquiry);
        enquiry.setText(AppRouter.getLizText());
        enquiry.setOnClickListener(v -> {
            if (serial != null && serial.carData != null) {
                Router2.build(serial.carData.enquirySchema + "&ptitle=" + Eventor.getCurrentPage()
                        + "&ctitle=xundijia&crgn=difu").go(getContext());
            }
        });
        findViewById(R.id.tv_bottom_loan).setOnClickListener(v -> {
            if (serial != null && serial.carData != null) {
                AppRouter.openDealerLoan((Activity) getContext(), String.valueOf(serial.carData.serialId));
            }
        });
        setVisibility(GONE);
    }

    /**
     * The serial of the results' card; a page without one keeps the one before.
     */
    public void setBottomLayout(SearchSerialBean serial) {
        if (serial != null) {
            this.serial = serial;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(serial == null ? GONE : visibility);
    }

    public void release() {
        serial = null;
        setVisibility(GONE);
    }
}
