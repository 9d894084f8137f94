/*
 * Shows a bottom bar with a local price and an ask-price button whose tap takes one of two routes.
 * Callers pass ids through setIds, the shown price and button text through the other setters, and
 * a reference total price through setReferTotalPrice. A tap with a non-empty total price opens the
 * price-ask dialog with that price and reports a region click. Otherwise it opens city choice with
 * the car and source ids and reports a click event. The tap reads only stored fields, so the
 * setters must run before it.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.BottomButtonTextBean;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;

public class InvoiceEndFloatView extends LinearLayout {
    @BindView(R2.id.carmodel_tv_local_price)
    TextView mTvLocalPrice;
    @BindView(R2.id.carmodel_tv_the_lowest)
    TextView mTvTheLowest;
    @BindView(R2.id.carmodel_tv_num)
    TextView mTvNum;

    private Context context;
    private String  sourceId;
    private String  carId;
    private String  totalPrice;

    public InvoiceEndFloatView(@NonNull Context context) {
        this(context, null);
    }

    public InvoiceEndFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceEndFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Left and right padding come from the x20 dimension resource; the float pixel value is
        // truncated to int.
        setPadding((int) context.getResources().getDimension(com.ralvadex.carmodel.R.dimen.x20), 0, (int) context.getResources().getDimension(com.ralvadex.carmodel.R.dimen.x20), 0);
        View inflate = inflate(getContext(), R.layout.carmodel_view_invoice_end_float, this);
        ButterKnife.bind(inflate);
    }

    public void setIds(String carId, String sourceId) {
        this.carId = carId;
        this.sourceId = sourceId;
    }

    /**
     * A null bean or empty price leaves the bar unchanged. A price sets the text and reveals
     * mTvTheLowest, which nothing here hides again.
     */
    public void setLocalPriceToView(BottomPriceBean bottomPriceBean) {
        if (bottomPriceBean == null) return;
        if (TextUtils.isEmpty(bottomPriceBean.price)) return;
        mTvLocalPrice.setText(bottomPriceBean.price);
        mTvTheLowest.setVisibility(VISIBLE);
    }

    public void setBottomNumToView(BottomButtonTextBean bottomButtonTextBean) {
        if (bottomButtonTextBean == null) return;
        // An empty count leaves the current button text in place.
        if (!TextUtils.isEmpty(bottomButtonTextBean.getInquiryNumText())) {
            String s = "询底价\n" + bottomButtonTextBean.getInquiryNumText();
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            // The first line is 询底价 plus a newline, 4 chars, and the span covers only the count.
            // Example: count "12人" makes s 7 chars long, so the span runs from 4 to 7 at 9 dp.
            style.setSpan(new AbsoluteSizeSpan(9, true), s.length() - bottomButtonTextBean.getInquiryNumText().length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvNum.setText(style);
        }
    }

    public void showDealPriceHint() {
        // The null check lets this be called after the fields were cleared by unbind.
        if (mTvNum != null) {
            mTvNum.setText("查成交价");
        }
    }

    @OnClick(R2.id.carmodel_ll_ask_price)
    public void onViewClicked() {
        //询底价
        if (!StringUtils.isEmpty(totalPrice)) {
            context.startActivity(PriceAskIntents.createPriceAskTransactionDialogIntent(context, com.ralvadex.carmodel.utils.StringUtils.nullToEmpty("" + carId),
                    com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(""), "xundijia", Eventor.getCurrentPage(),
                    "difuchachengjiao", com.ralvadex.carmodel.utils.StringUtils.nullToEmpty(totalPrice)));
            EventReporter.trackRegionRefClick("xundijia", carId, "car_model", "difuchachengjiao");
        } else {
            // The city chooser gets the ids stored by setIds, which stay null if setIds never ran.
            CityChooseNavigator.launchCityChoose(context, carId,
                    sourceId, "xundijia",
                    "luochejiaxiangqingye", "difu");
            new EventReporter.Builder().setType(Eventor.Type.CLICK)
                    .setCtitle("xundijia")
                    .setCrgn("difu")
                    .setRefid(carId)
                    .setPid("car_model")
                    .build().report();
        }
    }

    /**
     * Read only by the tap handler, to pick the route and fill the dialog; nothing on screen
     * changes.
     */
    public void setReferTotalPrice(String referTotalPrice) {
        totalPrice = referTotalPrice;
    }
}
