/*
 * Fills one related-car card on a news detail page from a RelevantCar: image, series name, price
 * range, price cut and a market tag, plus an ask-price button and a second button. setDataToView
 * stores the car and the NewsCommentHelper. onViewClicked, reached through the click handlers the
 * binding sets up, uses both to open pages through the helper and send click analytics. A news
 * type of 2 from the helper turns the second button into a phone button and changes both its
 * tracking and its target.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.RelevantCar;

public class RelevantCarView extends LinearLayout implements INewsDetailView {

    @BindView(R2.id.relative_car_btn_container_ll)
    LinearLayout mLayout;
    @BindView(R2.id.relative_car_askprice_btn)
    Button mAskPirce;
    @BindView(R2.id.relative_car_loan_btn)
    Button mLoadBtn;
    @BindView(R2.id.relative_car_iv)
    ImageView mCarImage;
    @BindView(R2.id.relative_car_tag)
    TextView mCarTag;
    @BindView(R2.id.relative_car_model_tv)
    TextView mSeriesName;
    @BindView(R2.id.relative_car_price_tv)
    TextView mSaleCarPrice;
    @BindView(R2.id.relative_car_reduce_price_tv)
    TextView mCarReducePrice;
    /**
     * Set only by setDataToView when it receives RelevantCar data; every click branch reads it.
     */
    private RelevantCar car;
    private NewsCommentHelper listener;
    private Context context;


    public RelevantCarView(Context context) {
        super(context);
        init(context);
    }

    public RelevantCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelevantCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_detialitem_relevant_car, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(ResourceUtils.dpToPx(20.0F), 0, ResourceUtils.dpToPx(20.0F), ResourceUtils.dpToPx(20.0F));
    }

    @Override
    public void setDataToView(int newsType, INewDetailData data, NewsCommentHelper listener) {
        // Null data returns before the listener is stored, so an earlier listener stays in use.
        if (null == data) {
            return;
        }
        this.listener = listener;
        // For any other data type only the listener changes, and the card keeps its previous
        // content.
        if (data instanceof RelevantCar) {
            car = (RelevantCar) data;
            String saleCarState = car.saleState;
            // The button row is hidden for the three listed sale states and shown for any other,
            // including a missing state. The states are compared as whole strings.
            if (!TextUtils.isEmpty(saleCarState) && (TextUtils.equals(saleCarState, "待销") || TextUtils.equals(saleCarState, "停销") || TextUtils.equals(saleCarState, "待售"))) {
                mLayout.setVisibility(GONE);
            } else mLayout.setVisibility(VISIBLE);
            // listener must be non-null here because getNewsType is called on it without a check.
            // Type 2 labels the second button as a 400 phone line; other types label it as
            // applying for installments.
            if(listener.getNewsType() == 2){
                mLoadBtn.setText("400电话");
            } else {
                mLoadBtn.setText("申请分期");
            }
            // 车型图片
            ImageLoader.loadLightNormal(car.imageUrl, 0, mCarImage);
            // 车型名称
            mSeriesName.setText(car.serialName);

            //参考价格range
            if (!TextUtils.isEmpty(car.priceRange)) {
                // price_range 价格区间
                String str = "<font color='#FF4B3B'>" + car.priceRange + "</font>";
                // An empty range skips this step and leaves the text from any earlier car.
                // Otherwise the range is shown in #FF4B3B through an HTML font tag.
                mSaleCarPrice.setText(Html.fromHtml(str));
            }

            // car_reduce_price
            if (!TextUtils.isEmpty(car.reducePrice)) {
                mCarReducePrice.setVisibility(VISIBLE);
                mCarReducePrice.setText(car.reducePrice);
            } else {
                mCarReducePrice.setVisibility(GONE);
            }

            // A market tag of type 1 gets one badge background and any other type gets the other.
            // Without a market the tag becomes INVISIBLE, which keeps its space so the layout does
            // not shift.
            if (car.carMarket != null) {
                mCarTag.setVisibility(VISIBLE);
                if (car.carMarket.type == 1) {
                    mCarTag.setBackgroundResource(R.drawable.news_comm_xuanche_ico_tag);
                } else {
                    mCarTag.setBackgroundResource(R.drawable.news_blue_biaoqian);
                }
                mCarTag.setText(car.carMarket.value);
            } else {
                mCarTag.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void setViewTheme(int displayMode) {
        // Only mode 1 restyles the card; other modes leave the current styling as it is.
        if (displayMode == 1) {
            setBackgroundColor(getResources().getColor(R.color.news_comm_color_222222));
            mSeriesName.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
            mLoadBtn.setBackgroundResource(R.drawable.news_rectangle_corners_646464_646464_18);
            mLoadBtn.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
            mAskPirce.setBackgroundResource(R.drawable.news_rectangle_corners_333333_333333_18);
            mAskPirce.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        }
    }

    @OnClick({R2.id.relative_car_rl, R2.id.relative_car_loan_btn, R2.id.relative_car_askprice_btn})
    public void onViewClicked(View view) {
        // Without a listener every click is ignored. car is assumed to be set, since each branch
        // reads car.serialId or passes car on.
        if (null == listener) return;

        int id = view.getId();
        // The three ids are the whole card, the second button and the ask-price button, which are
        // the three views the binding gives click handlers.
        if (id == R.id.relative_car_rl) {
            listener.openRelevantCar(context, car);
            trackSeriesClick(car.serialId);
        } else if (id == R.id.relative_car_loan_btn) {
            // For news type 2 the click is tracked with the title "400电话" before the car opens
            // with source "xiangguanchexing". Otherwise the series page opens first and the click
            // is then tracked as "daikuan".
            if (listener.getNewsType() == 2) {
                EventParamsBuilder.create().setCtitle("400电话").setCrgn("xiangguanchexing").setReftype("car_model").setRefid(car.serialId).sendClick();
                listener.openRelevantCarWithSource(context, car, "xiangguanchexing");
            } else {
                listener.openCarSeries(context, car);
                trackInquiryClick("daikuan", car.serialId);
            }
        } else if (id == R.id.relative_car_askprice_btn) {
            listener.askPriceForCar(context, car);
            trackInquiryClick("xundijia", car.serialId);
        }
    }

    /**
     * Sends a click event for the related-car region with the given title, such as "daikuan" or
     * "xundijia", and the series id as a car_model reference.
     */
    public void trackInquiryClick(String ctitle, int serialId) {
        EventParamsBuilder.create().setCtitle(ctitle).setCrgn("xiangguanchexing").setReftype("car_model").setRefid(serialId).sendClick();
    }

    /**
     * Series clicks use a different region, "duochekapian", and put the id in cid rather than
     * refid.
     */
    public void trackSeriesClick(int serialId) {
        EventParamsBuilder.create().setCrgn("duochekapian").setCid(serialId).setDtype("car_model").sendClick();
    }

    @Override
    public View getView() {
        return this;
    }

}
