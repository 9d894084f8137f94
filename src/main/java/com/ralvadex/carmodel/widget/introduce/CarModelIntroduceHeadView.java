/*
 * Composes the car model header from two children of one inflated layout: a top content view and a
 * card layout. onResult gives the view-info part of the bean to the top content and the whole bean
 * to the cards. The other public methods forward serial id, price, visibility and name updates,
 * and clear releases both children. Children are looked up lazily and cached, so the first call to
 * any of these methods inflates the layout.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.MinPriceBean;

/**
 * 车款详情头部大图布局
 */

public class CarModelIntroduceHeadView extends FrameLayout implements DataCallback<CarModelIntroduceHeadBean> {

    private View headRootView;

    private Activity activity;

    private CarModelIntroduceHeadContent topContent;

    private CarModelIntroduceCardLayout carLayout;

    public CarModelIntroduceHeadView(@NonNull Context context) {
        super(context);
    }

    public CarModelIntroduceHeadView(@NonNull Context context, @Nullable AttributeSet atts) {
        super(context, atts);
    }

    public CarModelIntroduceHeadView(@NonNull Context context, @Nullable AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);
    }

    @Override
    public void onResult(String serialId, CarModelIntroduceHeadBean data) {
        // The top content only needs getViewInfo(), while the card layout receives the full bean
        // and the serial id.
        getTopContent().bindData(serialId, data.getViewInfo());
        getCarLayout().bindData(serialId, data);
    }

    public void setSerialId(String serialId) {
        // Both children must get the same serial id, so this method sets it on each.
        getTopContent().setSerialId(serialId);
        getCarLayout().setSerialId(serialId);
    }

    private View getHeadRootView() {
        if (headRootView == null) {
            // Inflated with this as root, so the returned view is this FrameLayout and the lookups
            // below search its children.
            headRootView = inflate(getContext(), R.layout.carmodel_view_introduce_head_view, this);
        }
        return headRootView;
    }

    private CarModelIntroduceHeadContent getTopContent() {
        if (topContent == null) {
            topContent = (CarModelIntroduceHeadContent) getHeadRootView().findViewById(R.id.carmodel_top_content);
        }
        return topContent;
    }

    private CarModelIntroduceCardLayout getCarLayout() {
        if (carLayout == null) {
            carLayout = (CarModelIntroduceCardLayout) getHeadRootView().findViewById(R.id.carmodel_card_layout);
        }
        return carLayout;
    }

    /**
     * Calls release on the top content, then dispose on the card layout; the cached references are
     * kept, so later calls reach the same child instances.
     */
    public void clear() {
        getTopContent().release();
        getCarLayout().dispose();
    }

    public void bindPrice(String serialId, MinPriceBean minPrice) {
        getCarLayout().bindMinPrice(serialId, minPrice);
    }

    public void setCardsVisible(boolean visible) {
        // getCarLayout inflates if needed; the null check covers a layout with no view under that
        // id, since findViewById returns null then.
        if (getCarLayout() != null) {
            getCarLayout().toggleQueryPrice(visible);
        }
    }

    public void updateCarInfo(String carInfo) {
        getCarLayout().setSerialName(carInfo);
    }
}
