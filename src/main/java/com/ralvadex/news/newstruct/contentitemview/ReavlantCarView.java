/*
 * Shows one related car: its cover image, name, guide price with its unit, original price and four
 * text actions. initView inflates news_reavlant_car into this view and binds the annotated fields
 * through ReavlantCarView_ViewBinding, so the fields are ready once a constructor returns.
 * bindData then fills them from a RelevantContentCar and routes clicks on the four action texts to
 * onClick.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.conetentmodel.RelevantContentCar;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;

public class ReavlantCarView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.news_image) protected ImageView mPicCover;
    @BindView(R.id.car_name) protected TextView mSerialNameTxt;
    @BindView(R.id.car_price) protected TextView mSalePrice;
    @BindView(R.id.car_original_price) protected TextView mOriginTxt;
    @BindView(R.id.car_parame) protected TextView mParameTxt;
    @BindView(R.id.car_video) protected TextView mVideoTxt;
    @BindView(R.id.car_repulation) protected TextView mRepulation;
    @BindView(R.id.car_askprice) protected TextView mAskPrice;
    @BindView(R.id.layout_view) protected LinearLayout mLayout;
    @BindView(R.id.news_image_count) protected TextView mImageCountTv;




    /**
     * Copied from the car in bindData: serialId is the numeric serialid turned into a string, and
     * serialName holds the car's name.
     */
    private String serialId;
    private NewsCommentHelper listener;
    private String serialName;
    private RelevantContentCar car;
    private Context context;


    public ReavlantCarView(Context context) {
        super(context);
        initView(context);
    }

    public ReavlantCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void bindData(RelevantContentCar car, NewsCommentHelper listener) {
        // A null car returns before any field or view changes, so the view keeps showing what it
        // showed before.
        if (car == null) return;
        this.listener = listener;
        this.car = car;
        serialId = car.serialid + "";
        this.serialName = car.name;
        ImageLoader.loadLightNormal(car.coverurl,0,mPicCover);
        mSerialNameTxt.setText(car.name);

        // With an empty guide price, mSalePrice is not touched and keeps any earlier text.
        String price = car.priceGuide;
        if (!TextUtils.isEmpty(price)) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // Ensures the text ends with the single unit character, so the last character is
            // always that unit when the spans are set below.
            if (price.endsWith("万")) {
                sb.append(price);
            } else {
                sb.append(price);
                sb.append("万");
            }
            // Uses 24dp for everything but the last character and 14dp for the unit. For example,
            // "12.58" becomes "12.58万" with length 6: 24dp covers 0 to 5 and 14dp covers 5 to 6.
            sb.setSpan(new AbsoluteSizeSpan(24, true), 0, sb.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new AbsoluteSizeSpan(14, true), sb.length() - 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSalePrice.setText(sb);
        }

        mOriginTxt.setText(car.price);


        mParameTxt.setOnClickListener(this);
        mRepulation.setOnClickListener(this);
        mVideoTxt.setOnClickListener(this);
        mAskPrice.setOnClickListener(this);
    }




    private void initView(Context context) {
        this.context = context;
        ResourceUtils.inflate(context, R.layout.news_reavlant_car, this, true);
        // Binding must follow inflation, because the ids it looks up exist only once
        // news_reavlant_car has been added to this view.
        ButterKnife.bind(this);
    }

    /**
     * Wired by the view binding through a debounced click listener on center_container_rl rather
     * than through onClick.
     */
    @OnClick(R.id.center_container_rl)
    public void onCenterAreaClicked() {
    }

    @Override
    public void onClick(View view) {
    }
}
