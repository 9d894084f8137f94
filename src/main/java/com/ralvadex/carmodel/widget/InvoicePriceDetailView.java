/*
 * Shows a price breakdown for one car from an InvoiceDetailBean: purchase price, price difference,
 * guide price, taxes, fees, insurance and a total. ButterKnife binds the child views once in the
 * constructor, right after the layout is inflated. bindDetail then fills the views and picks one
 * of two layouts, depending on whether a reference total price is present. In the reference-total
 * layout, a look-up link converts the decimal price strings to integers, opens the car calculator
 * with them and reports a click event.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.InvoiceDetailBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.data.Eventor;

public class InvoicePriceDetailView extends LinearLayout {
    /**
     * Kept from the constructor to load the background drawable and to start the calculator
     * activity.
     */
    private Context mContext;

    @BindView(R2.id.carmodel_tv_car_prices)
    TextView mTvCarPrices;

    @BindView(R2.id.carmodel_tv_car_reduce_prices)
    TextView mTvCarReducePrices;

    @BindView(R2.id.carmodel_tv_car_guide_price)
    TextView mTvCarGuidePrice;

    @BindView(R2.id.carmodel_tv_car_land_prices)
    TextView mTvCarLandPrices;

    @BindView(R2.id.carmodel_tv_look_detail)
    TextView mTvLookDetail;

    @BindView(R2.id.carmodel_ll_tip)
    LinearLayout mLlTip;

    @BindView(R2.id.carmodel_tv_tax)
    TextView mTvTax;

    @BindView(R2.id.carmodel_tv_use_tax)
    TextView mTvUseTax;

    @BindView(R2.id.carmodel_tv_shangpaifei)
    TextView mTvShangpaifei;

    @BindView(R2.id.carmodel_tv_transportation_insurance)
    TextView mTvTransportationInsurance;

    @BindView(R2.id.carmodel_tv_commercial_insurance)
    TextView mTvCommercialInsurance;

    @BindView(R2.id.carmodel_view_other_line)
    View mViewOtherLine;

    @BindView(R2.id.carmodel_ll_other)
    LinearLayout mmLLOther;

    @BindView(R2.id.carmodel_tv_other)
    TextView mTvOther;

    @BindView(R2.id.carmodel_tv_land_prices_tip)
    TextView mTvLandPricesTip;

    public InvoicePriceDetailView(@NonNull Context context) {
        // Both shorter constructors delegate to the three-argument one, so initView runs once per
        // instance whichever constructor is used.
        this(context, null);
    }

    public InvoicePriceDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoicePriceDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // 设置背景
        setBackground(mContext.getResources().getDrawable(R.drawable.carmodel_shape_c_e6e6e6_round_16));
        View view = inflate(getContext(), R.layout.carmodel_view_invoice_price_detail, this);
        // Must follow inflate, because the binding looks up every annotated id in the inflated
        // hierarchy and requires each one to exist.
        ButterKnife.bind(view);
    }

    /**
     * A null bean hides the whole view and skips everything else. Most empty fields display "暂无".
     * serialId and serialName are read only when the look-up link is tapped.
     */
    public void bindDetail(String serialId, String serialName, @Nullable InvoiceDetailBean detailBean) {
        if (null == detailBean) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        mTvCarPrices.setText(TextUtils.isEmpty(detailBean.getPurchasePrice()) ? "暂无" : detailBean.getPurchasePrice());
        // An empty difference both hides the view and clears its text, so a reused view does not
        // keep the previous value.
        mTvCarReducePrices.setVisibility(TextUtils.isEmpty(detailBean.getDiffPrice()) ? GONE : VISIBLE);
        mTvCarReducePrices.setText(TextUtils.isEmpty(detailBean.getDiffPrice()) ? "" : detailBean.getDiffPrice());
        // A guide price of "12.98" shows as "指导价 12.98"; an empty one clears the text.
        mTvCarGuidePrice.setText(TextUtils.isEmpty(detailBean.getReferPrice()) ? ""
                : String.format("指导价 %s", detailBean.getReferPrice()));
        mTvTax.setText(TextUtils.isEmpty(detailBean.getPurchaseTax()) ? "暂无" : detailBean.getPurchaseTax());
        mTvUseTax.setText(TextUtils.isEmpty(detailBean.getVvTax()) ? "暂无" : detailBean.getVvTax());
        mTvShangpaifei.setText(TextUtils.isEmpty(detailBean.getCardFee()) ? "暂无" : detailBean.getCardFee());
        mTvTransportationInsurance.setText(TextUtils.isEmpty(detailBean.getSali()) ? "暂无" : detailBean.getSali());
        mTvCommercialInsurance.setText(TextUtils.isEmpty(detailBean.getCinsurance()) ? "暂无" : detailBean.getCinsurance());
        mTvOther.setText(TextUtils.isEmpty(detailBean.getOthers()) ? "暂无" : detailBean.getOthers());

        // 有参考总价时显示参考总价和查看详情入口，否则显示落地价
        if (!TextUtils.isEmpty(detailBean.getReferTotalPrice())) {
            // This branch hides the "other" row and its divider and shows the tip row and detail
            // link, while the else branch does the opposite, so each call fully decides which
            // layout is shown.
            mViewOtherLine.setVisibility(GONE);
            mmLLOther.setVisibility(GONE);
            mLlTip.setVisibility(VISIBLE);
            mTvLookDetail.setVisibility(VISIBLE);
            // The listener captures detailBean, serialId and serialName as of this call; a later
            // bindDetail installs a new listener with the newer values.
            mTvLookDetail.setOnClickListener(v -> {
                // Values are scaled by 10000 and rounded to int, so "12.5" becomes 125000.
                int paramPurchasePrice = (int) Math.round(CommonUtils.parseDoubleSafe(detailBean.getPurchasePrice()) * 10000.0);
                int paramReferPrice = (int) Math.round(CommonUtils.parseDoubleSafe(detailBean.getReferPrice()) * 10000.0);
                int referTotalPrice = (int) Math.round(10000.0 * CommonUtils.parseDoubleSafe(detailBean.getReferTotalPrice()));

                // String.valueOf yields "0" for a zero year and "null" for a null reference; both
                // are treated as having no year.
                String year = String.valueOf(detailBean.getYear());
                year = ("0".equals(year) || "null".equals(year)) ? "" : year;
                // The car id becomes a string by concatenation with an empty string, and
                // buildCarDesc joins serial name, year and car name into one description.
                Intent intent = CarCalculatorActivity.buildIntentWithPrices(mContext, "", detailBean.getCarId() + "", serialId,
                        buildCarDesc(serialName, year, detailBean.getCarName()),
                        paramPurchasePrice, paramReferPrice, referTotalPrice);
                mContext.startActivity(intent);
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCtitle("canshuzongjia")
                        .setRefid(serialId)
                        .setPid("car_model")
                        .build().report();
            });

            // The reference total is known to be non-empty in this branch, so the "暂无" fallback
            // below does not apply here.
            mTvLandPricesTip.setText("参考总价");
            mTvCarLandPrices.setText(TextUtils.isEmpty(detailBean.getReferTotalPrice()) ? "暂无"
                    : detailBean.getReferTotalPrice());
        } else {
            mViewOtherLine.setVisibility(VISIBLE);
            mmLLOther.setVisibility(VISIBLE);
            mLlTip.setVisibility(GONE);
            mTvLookDetail.setVisibility(GONE);

            // Fallback layout: the total row is relabelled and shows the landing price instead of
            // the reference total.
            mTvLandPricesTip.setText("落地价");
            mTvCarLandPrices.setText(TextUtils.isEmpty(detailBean.getLandingPrice()) ? "暂无" : detailBean.getLandingPrice());
        }

    }

    /**
     * Appends each non-empty part in order: ("A", "18", "B") gives "A 18款 B", an empty year gives
     * "A B", and only a serial name gives "A " with a trailing space.
     */
    private String buildCarDesc(String serialName, String year, String carName) {
        String carDesc = "";

        if (!TextUtils.isEmpty(serialName)) {
            carDesc = carDesc + serialName + " ";
        }

        if (!TextUtils.isEmpty(year)) {
            carDesc = carDesc + year + "款 ";
        }

        if (!TextUtils.isEmpty(carName)) {
            carDesc = carDesc + carName;
        }

        return carDesc;
    }


    /**
     * Returns the model name alone when year is 0; otherwise year 18 with "B" gives "18款 B".
     */
    private String formatYearName(int year, String modelName) {
        if (year == 0) {
            return modelName;
        }
        return year + "款 " + modelName;
    }

}
