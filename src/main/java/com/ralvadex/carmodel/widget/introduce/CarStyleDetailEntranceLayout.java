/*
 * Fills a row of equal-width entrance cells from a card list delivered through the onResult
 * callback. Each call rebuilds the row with exactly columnCount cells, giving positions without a
 * card an empty bean so that every cell is still bound.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;

import java.util.List;

public class CarStyleDetailEntranceLayout extends FrameLayout implements DataCallback<List<CarStyleDetailHeadBean.CardsBean>> {
    private LinearLayout entranceContent;
    private View entranceRootView;
    /**
     * Fixed number of cells per row; cards beyond this count are ignored.
     */
    private int columnCount = 3;

    public CarStyleDetailEntranceLayout(@NonNull Context context) {
        super(context);

    }

    public CarStyleDetailEntranceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarStyleDetailEntranceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With weightSum 3 and each cell at width 0 and weight 1, every cell gets a third of the row.
     * Two cards fill two cells and leave the third empty; five cards show only the first three.
     */
    @Override
    public void onResult(String fromTag, List<CarStyleDetailHeadBean.CardsBean> data) {
        getEntranceContent().removeAllViews();
        getEntranceContent().setWeightSum(columnCount);
        for (int i = 0; i < columnCount; i++) {
            CarStyleDetailEntranceView entranceView = createEntranceView();
            entranceView.bindCards(fromTag, getCardAt(i, data));
            getEntranceContent().addView(entranceView);
            // addView gives the child params generated by the LinearLayout parent, so this cast
            // holds.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) entranceView.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            entranceView.setLayoutParams(params);
        }
    }

    /**
     * A null list or an index past the end yields a new empty bean instead of null.
     */
    private CarStyleDetailHeadBean.CardsBean getCardAt(int index, List<CarStyleDetailHeadBean.CardsBean> data) {
        if (data == null || data.size() <= index) {
            return new CarStyleDetailHeadBean.CardsBean();
        }
        return data.get(index);
    }

    private LinearLayout getEntranceContent() {
        if (entranceContent == null) {
            entranceContent = (LinearLayout) getEntranceRootView().findViewById(R.id.carmodel_entrance_layout);
        }
        return entranceContent;
    }

    /**
     * Inflates on first access with this as the root, which attaches the layout and returns this
     * view.
     */
    private View getEntranceRootView() {
        if (entranceRootView == null) {
            entranceRootView = inflate(getContext(), R.layout.carmodel_view_car_style_entrance_layout_view, this);
        }
        return entranceRootView;
    }

    private CarStyleDetailEntranceView createEntranceView() {
        return new CarStyleDetailEntranceView(getContext());
    }
}
