/*
 * Shows a car row with its name, brand logo and a price range. The displayed price text depends on
 * what the price data contains. initView inflates a horizontal layout, binds the fields and routes
 * clicks on the ask-price text and on the whole row to onClick. setDataToView hides the row when
 * there is no car; otherwise it strips a unit character from the price and chooses the text size
 * and label visibility from what remains.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.conetentmodel.DetialInqueryImageCar;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;

/**
 * 图文车询价
 */

public class DetialImageInqueryView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.car_name)
    TextView mCarName;
    @BindView(R.id.car_price_txt)
    TextView mCarPrice;
    @BindView(R.id.tv_ask_price)
    TextView mAskPriceTxt;
    @BindView(R.id.iv_car_logo)
    ImageView mCarImage;
    @BindView(R.id.car_price)
    TextView mCarTxt;
    private Context context;
    private DetialInqueryImageCar car;
    /**
     * Stored by setDataToView together with the car.
     */
    private NewsCommentHelper listener;

    public DetialImageInqueryView(Context context) {
        super(context);
        initView(context);
    }

    public DetialImageInqueryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetialImageInqueryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ResourceUtils.inflate(context, R.layout.news_detial_image_inquery, this, true);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this);
        // Both the ask-price text and the row as a whole send their clicks to the same onClick.
        mAskPriceTxt.setOnClickListener(this);
        setOnClickListener(this);
    }

    public void setDataToView(DetialInqueryImageCar car, NewsCommentHelper listener) {
        // A null car hides the row and leaves the previous listener and car stored.
        if (car == null) {
            setVisibility(GONE);
            return;
        }
        this.listener = listener;
        this.car = car;
        setVisibility(VISIBLE);
        mCarName.setText(car.serialName);
        ImageLoader.loadLightSmall(car.brandLogo, 0, mCarImage);
        String priceRange = car.priceRange;
        // Removes every "万" character; for example, "12.5-20.3万" becomes "12.5-20.3".
        if (!TextUtils.isEmpty(priceRange) && priceRange.contains("万")) {
            priceRange = priceRange.replace("万", "");
        }
        // The label is made visible again on every call, because an earlier call with a
        // placeholder price may have hidden it.
        mCarTxt.setVisibility(View.VISIBLE);
        // An empty price, or one of the three placeholder literals, gets 16sp text and hides the
        // label. A real range gets 19sp; the colour is the same in both branches.
        if (TextUtils.isEmpty(priceRange) || TextUtils.equals(priceRange, "查询报价") || TextUtils.equals(priceRange, "暂无报价") || TextUtils.equals(priceRange, "暂无")) {
            mCarPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mCarPrice.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
            mCarTxt.setVisibility(GONE);
        } else {
            mCarPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            mCarPrice.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
        }
        // An empty price falls back to the same placeholder literal that the check above compares
        // against.
        if (TextUtils.isEmpty(priceRange)) {
            mCarPrice.setText("查询报价");
        } else {
            mCarPrice.setText(priceRange);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
