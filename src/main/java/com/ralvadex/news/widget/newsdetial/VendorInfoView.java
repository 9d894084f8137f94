/*
 * Renders one dealer card in the news detail list. The view inflates its layout and binds its
 * child views, then setDataToView fills them from a VendorModel. The model is kept in a field so
 * that the click listener set up at construction can later read the dealer id and serial names,
 * open the dealer detail screen and report a click event. All three constructors run the same
 * initView, so the card is set up the same way however it is created.
 */
package com.ralvadex.news.widget.newsdetial;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.cardmodel.VendorModel;
import com.ralvadex.news.untils.NewsNavigator;

public class VendorInfoView extends LinearLayout implements INewsDetailView {


    /**
     * Kept for the click handler, which casts it to Activity for navigation.
     */
    private Context context;

    @BindView(2131493952)
    TextView mVendorName;
    @BindView(2131493951)
    TextView mVendorLocal;
    @BindView(2131493562)
    TextView mOrderCount;
    @BindView(2131493565)
    ProgressBar mProgressbar;
    @BindView(2131492918)
    TextView mAnswerPercent;
    @BindView(2131493950)
    TextView mVendorDistance;
    @BindView(2131493563)
    View mDistanceLine;
    @BindView(2131493949)
    TextView mVendorAdress;
    VendorModel vendorModel;

    public VendorInfoView(Context context) {
        super(context);
        initView(context);
    }

    public VendorInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VendorInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        this.context = context;
        // The layout must be inflated before ButterKnife.bind, since binding looks up the child
        // views inside it.
        inflate(getContext(), R.layout.news_detail_vendor_item, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        // RecyclerView params make the card fill the list width and wrap its content height.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(20.0F));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vendorModel != null && !TextUtils.isEmpty(vendorModel.vendorSerialNames) && !TextUtils.isEmpty(vendorModel.vendorId)) {
                    // The catch also covers a context that is not an Activity: the cast then
                    // throws and navigation is skipped.
                    try {
                        // Only the first comma-separated entry is passed on, so "A,B" opens with
                        // "A"; an input of just "," splits to an empty array and nothing opens.
                        String[] ids = vendorModel.vendorSerialNames.split(",");
                        if (ids != null && ids.length > 0) {
                            NewsNavigator.openDealerDetail((Activity) context, vendorModel.vendorId, ids[0]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The click event is sent on every tap, even when no navigation happened, with
                // empty strings for the ids when no model has been set.
                EventParamsBuilder.create()
                        .setRefid(vendorModel == null ? "" : vendorModel.vendorId)
                        .setModule("partner_news")
                        .setNewsId(vendorModel == null ? "" : vendorModel.newsId)
                        .setObjectType("dealer")
                        .sendClick();
            }
        });
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper helper) {
        // Data of any other type is ignored and the previous content stays on screen; vendorModel
        // is only replaced here.
        if (data!=null && data instanceof VendorModel){
            vendorModel= (VendorModel) data;
            if(TextUtils.isEmpty(vendorModel.vendorBizModeStr)){
                mVendorName.setText(vendorModel.vendorName);
            }else {
                // With a business mode set, the name reads as the mode, a hyphen, then the name.
                mVendorName.setText(vendorModel.vendorBizModeStr+"-"+vendorModel.vendorName);
            }
            String vendorDistance = vendorModel.saleRegionType;
            if(TextUtils.isEmpty(vendorDistance)){
                mVendorLocal.setVisibility(GONE);
            }else {
                mVendorLocal.setVisibility(VISIBLE);
                mVendorLocal.setText(vendorDistance);
            }
            // A rate of zero or below shows as an empty bar, and the cast drops the fraction of a
            // positive rate, so 72.9 shows as 72.
            if(vendorModel.sellR>0){
                mProgressbar.setProgress((int) vendorModel.sellR);
            }else {
                mProgressbar.setProgress(0);
            }
            // jtl is appended as it is, so the label is 接听率 followed by that value and a percent
            // sign.
            String jtl="接听率"+vendorModel.jtl+"%";
            mAnswerPercent.setText(jtl);
            // The divider sits between distance and address, so it shows only when both are
            // present.
            if(!TextUtils.isEmpty(vendorModel.distance) && !TextUtils.isEmpty(vendorModel.vendorSaleAddr)){
                mDistanceLine.setVisibility(VISIBLE);
            }else {
                mDistanceLine.setVisibility(GONE);
            }
            if(!TextUtils.isEmpty(vendorModel.distance)){
                mVendorDistance.setVisibility(VISIBLE);
                mVendorDistance.setText(vendorModel.distance+"km");
            }else {
                mVendorDistance.setVisibility(GONE);
            }
            mVendorAdress.setText(vendorModel.vendorSaleAddr);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int theme) {

    }
}
