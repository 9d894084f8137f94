/*
 * Binds a SearchCarBean to a horizontal card header inflated from search_view_serial_card_header.
 * The caller supplies the lowest-style price text and the enquiry click listener separately, so
 * the header only decides what the button says.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.utils.AppRouter;

/**
 * Head of a serial card: picture, name, price range, the lowest style's price and the enquiry
 * button, whose text follows the sale state (used cars, launch reminder or price enquiry).
 */
public class SerialCarCardHeader extends LinearLayout {
    private final ImageView serialImage;
    private final TextView serialName;
    private final TextView serialPrice;
    private final TextView minPrice;
    private final TextView enquiry;

    public SerialCarCardHeader(Context context) {
        this(context, null);
    }

    public SerialCarCardHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.search_view_serial_card_header, this, true);
        serialImage = findViewById(R.id.iv_serial);
        serialName = findViewById(R.id.tv_serial_name);
        serialPrice = findViewById(R.id.tv_serial_price);
        minPrice = findViewById(R.id.tv_min_price);
        enquiry = findViewById(R.id.tv_enquiry);
    }

    public void setEnquiryClickListener(OnClickListener listener) {
        enquiry.setOnClickListener(listener);
    }

    public void setCarData(SearchCarBean carData, String minCarPriceText) {
        // Uses the same {0}-to-3 image URL substitution as SearchCarTypeView.
        ImageLoaderFacade.load(carData.getImageUrl().replace("{0}", "3")).into(serialImage);
        serialName.setText(carData.serialName);
        serialPrice.setText(TextUtils.isEmpty(carData.priceRange) ? "暂无报价" : carData.priceRange);
        minPrice.setText(minCarPriceText);
        // Null or empty minCarPriceText hides the line instead of leaving a blank gap. A later
        // call with text shows it again, which matters when the header is reused.
        minPrice.setVisibility(TextUtils.isEmpty(minCarPriceText) ? GONE : VISIBLE);
        // Order matters: a serial that has stopped selling shows 看二手车 even if it is also waiting
        // for sale. The launch reminder appears only for a waiting serial with no real price
        // (empty or containing 暂无); a waiting serial with a price falls through to the enquiry
        // text.
        if (carData.isStopSelling()) {
            enquiry.setText("看二手车");
        } else if (carData.isWaitingSale() && (TextUtils.isEmpty(carData.priceRange) || carData.priceRange.contains("暂无"))) {
            enquiry.setText("上市提醒");
        } else {
            enquiry.setText(AppRouter.getLizText());
        }
    }
}
