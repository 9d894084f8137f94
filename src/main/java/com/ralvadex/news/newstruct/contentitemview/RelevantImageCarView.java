/*
 * Shows one related car series as a single row. init inflates the row layout into this vertical
 * LinearLayout and binds its child views through ButterKnife. setDataToView then fills the logo,
 * series name and price from a DetialImageCar. The price text has "万" removed, and an empty or
 * placeholder price switches the price view to a 16sp style and hides the second price view, while
 * a real range is shown at 19sp. The view registers itself as its own click listener.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.conetentmodel.DetialImageCar;

/**
 * 详情附属车系样式
 */
public class RelevantImageCarView extends LinearLayout implements View.OnClickListener {
    @BindView(R2.id.iv_car_logo)
    ImageView mCarImage;
    @BindView(R2.id.car_name)
    TextView mCarName;
    @BindView(R2.id.car_price_txt)
    TextView mCarPrice;
    @BindView(R2.id.car_price)
    TextView mCarTxt;

    private DetialImageCar car;

    private Context context;

    public RelevantImageCarView(Context context) {
        super(context);
        init(context);
    }

    public RelevantImageCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelevantImageCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating must come before ButterKnife.bind, because binding looks up the child views inside
     * the inflated layout. The padding is 12dp at the bottom and 0 on the other sides.
     */
    private void init(Context context) {
        this.context = context;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        LayoutInflater.from(getContext()).inflate(R.layout.news_item_detial_bottom_relevant, this, true);
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dpToPx(0f), ResourceUtils.dpToPx(0f),
                ResourceUtils.dpToPx(0f), ResourceUtils.dpToPx(12f));
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A null car returns at once and leaves the previous content on screen. Otherwise the car is
     * stored and every view is rewritten. mCarTxt is made visible on each call first, so a reused
     * view that hid it for a placeholder shows it again for a real price.
     */
    public void setDataToView(DetialImageCar car) {
        if(car == null){
            return;
        }
        this.car = car;

        ImageLoader.loadLightSmall(car.brandLogo, 0, mCarImage);
        mCarName.setText(car.serialName);

        String priceRange = car.priceRange;
        // For example "12.5-20万" becomes "12.5-20"; the unit is stripped before the placeholder
        // comparisons below.
        if (!TextUtils.isEmpty(priceRange) && priceRange.contains("万")) {
            priceRange = priceRange.replace("万", "");
        }
        mCarTxt.setVisibility(VISIBLE);
        // Empty text and the three placeholder phrases take the smaller 16sp size and hide
        // mCarTxt. Both branches set the same color.
        if (TextUtils.isEmpty(priceRange) || TextUtils.equals(priceRange, "查询报价") || TextUtils
                .equals(priceRange, "暂无报价") || TextUtils.equals(priceRange, "暂无")) {
            mCarPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mCarPrice.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
            mCarTxt.setVisibility(GONE);
        } else {
            mCarPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            mCarPrice.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
        }
        mCarPrice.setText(priceRange + "");
    }
}
