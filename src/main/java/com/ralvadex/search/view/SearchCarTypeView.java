/*
 * Binds one SearchCarBean to a vertical cell inflated from search_view_car_type and picks the
 * action label from the bean's sale state. The cell sets no click listener itself, so callers
 * attach one through getActionView.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.CarBrandLogos;

/**
 * A car serial cell: picture, name (the searched words highlighted), price range and an action:
 * the launch reminder for a serial waiting for sale, the price enquiry for one on sale with a
 * price, none otherwise.
 */
public class SearchCarTypeView extends LinearLayout {
    private final ImageView carImage;
    private final TextView carName;
    private final TextView carPrice;
    private final TextView action;

    public SearchCarTypeView(Context context) {
        this(context, null);
    }

    public SearchCarTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.search_view_car_type, this, true);
        carImage = findViewById(R.id.iv_car);
        carName = findViewById(R.id.tv_car_name);
        carPrice = findViewById(R.id.tv_car_price);
        action = findViewById(R.id.tv_car_action);
    }

    public void setData(SearchCarBean bean, String[] words) {
        // The {0} placeholder in the image URL is replaced with 3 before the image is loaded.
        ImageLoaderFacade.load(bean.getImageUrl().replace("{0}", "3")).into(carImage);
        carName.setText(CarBrandLogos.highlight(bean.serialName, words));
        carPrice.setText(TextUtils.isEmpty(bean.priceRange) ? "暂无报价" : bean.priceRange);
        // Waiting-for-sale is checked before on-sale. Both visible branches set VISIBLE explicitly
        // because a reused cell may have been hidden by the else branch on an earlier bind.
        if (bean.isWaitingSale()) {
            action.setText("上市提醒");
            action.setVisibility(VISIBLE);
        } else if (bean.isOnSale() && hasPrice(bean)) {
            action.setText(AppRouter.getLizText());
            action.setVisibility(VISIBLE);
        } else {
            action.setVisibility(GONE);
        }
    }

    public View getActionView() {
        return action;
    }

    /**
     * A range that is empty or contains 暂无 counts as no price, as the fallback 暂无报价 does, so no
     * enquiry is offered for it.
     */
    private static boolean hasPrice(SearchCarBean bean) {
        return !TextUtils.isEmpty(bean.priceRange) && !bean.priceRange.contains("暂无");
    }
}
