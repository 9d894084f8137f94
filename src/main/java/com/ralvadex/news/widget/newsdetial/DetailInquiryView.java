/*
 * Adapts the shared InquiryView price-inquiry card for the news detail list: it fills the card
 * from an InquiryPriceModel and handles its four clickable controls. setDataToView must run before
 * the clicks do anything useful, because it stores the position, the NewsCommentHelper callback
 * and the model that the click handlers read. Submitting checks the consent box and the phone
 * number and saves the number. It then either sends an encrypted inquiry through the helper when
 * an inquiry name is present, or opens the model's schema link with tracking parameters added.
 * Both submit branches record a click event through trackClick.
 */
package com.ralvadex.news.widget.newsdetial;

import presenter2.NewsPrefs;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.ralvadex.libcommon.tools.EncryptUtils;
import presenter2.PhoneValidator;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.InquiryPriceModel;
import com.ralvadex.news.untils.ShareUrlBuilder;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.comm.InquiryView;

public class DetailInquiryView extends InquiryView implements INewsDetailView {
    /**
     * This callback arrives with the data and is used for tracking, for the page source and for
     * sending the inquiry itself.
     */
    private NewsCommentHelper listener;
    private int position;
    private InquiryPriceModel priceModel;

    public DetailInquiryView(Context context) {
        super(context);
    }

    public DetailInquiryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public DetailInquiryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mSplitLine.setVisibility(GONE);
        setBackground(getResources().getDrawable(R.drawable.news_detail_inquiry_bg));
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper listener) {
        // Null or any other model type keeps the earlier data, so the click handlers go on using
        // the last valid model.
        if (data == null || !(data instanceof InquiryPriceModel)) {
            return;
        }
        this.position = position;
        this.listener = listener;
        this.priceModel = (InquiryPriceModel) data;

        String url = priceModel.imageUrl;
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.loadRounded(url, mCarImageIv, ResourceUtils.dpToPx(8.0F));
        }
        mInquiryTitleTv.setVisibility(GONE);
        // The consent box starts checked on every bind.
        mInquiryTipCb.setChecked(true);
        // 车名
        mCarTitleTv.setText(priceModel.serialName);
        // 降价信息
        String reducePrice = priceModel.reducePrice;
        // An empty reduce price hides the label; otherwise the label shows the fixed prefix
        // followed by the model's value.
        int priceVisibility = StringUtils.isEmpty(reducePrice) ? GONE : VISIBLE;
        mReducePriceTv.setVisibility(priceVisibility);
        if (priceVisibility == VISIBLE) {
            mReducePriceTv.setText("本地报价直降" + reducePrice);
        }

        // Both inherited refresh calls run after the new model is stored, so the tip and phone
        // field match the current data.
        setupInquiryTip();
        updatePhoneNumberDisplay();
    }

    /**
     * Sends each of the four ids wired by the binding class to its own handler, chosen by view id.
     */
    @OnClick({R.id.itemInquiryCarImageLayout, R.id.itemInquiryPhoneNumberClearIb, R.id.itemInquiryPhoneNumberDisplayIb, R.id.itemInquiryBt})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.itemInquiryCarImageLayout) {
            onCarImageClick();
        } else if (viewId == R.id.itemInquiryPhoneNumberClearIb) {
            resetPhoneNumber();
        } else if (viewId == R.id.itemInquiryPhoneNumberDisplayIb) {
            togglePhoneNumberVisibility();
        } else if (viewId == R.id.itemInquiryBt) {
            submitInquiry();
        }
    }

    @Override
    public void setViewTheme(int theme) {

    }

    private void onCarImageClick() {
        // A tap on a card that has no bound model or listener is ignored.
        if (priceModel == null || listener == null) {
            return;
        }
        listener.trackInquiryCard(priceModel, position);
        // serialId becomes a string by concatenation with an empty string; for example, 123
        // becomes "123".
        openInquiryPage(priceModel.serialId + "", priceModel.serialName);
    }

    private void submitInquiry() {
        if (priceModel == null) {
            // 询价数据为空
            return;
        }
        // The checks run in order: consent, a non-empty number, then a valid format. The first
        // check that fails shows a toast and stops before anything is saved.
        if (!mInquiryTipCb.isChecked()) {
            ToastUtils.show(R.string.news_inquiry_tip_unchoose);
            return;
        }
        String phoneNumber = mPhoneNumberEt.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (!PhoneValidator.isValidPhone(phoneNumber)) {
            ToastUtils.show("请填写正确的11位手机号");
            return;
        }
        String inquiryName = getInquiryName();
        // The number is saved and the inquiry name is written to prefs before the branch, so both
        // branches run with these values already stored.
        NewsNavigator.saveCluesMobile((Activity) getContext(), phoneNumber);
        NewsPrefs.putString("CAR_MODEL_CAR_PARAMS_NAME", inquiryName);

        // A non-empty inquiry name means a direct inquiry: track the click, refresh the parent
        // list, show a toast, then pass the serial id and the encrypted phone and name to the
        // listener.
        if (!StringUtils.isEmpty(inquiryName)) {
            trackClick(priceModel.serialId, "lijixunjia");
            notifyParentListChanged();
            ToastUtils.show("询价成功");
            listener.submitInquiry(priceModel.serialId + "", EncryptUtils.encrypt(phoneNumber, "ENCRYPT_KEY_PLACEHOLDER"), EncryptUtils.encrypt(inquiryName, "ENCRYPT_KEY_PLACEHOLDER"));
        } else {
            // 询底价
            trackClick(priceModel.serialId, "xundijia");
            // Without an inquiry name, the card opens the model's schema link with click tracking
            // parameters added; an empty schema only records the click.
            String url = priceModel.schema;
            if (!StringUtils.isEmpty(url)) {
                url = new ShareUrlBuilder.Builder(url).setCTitle("xundijia").setPTitle("yichehuobanwenzhangxiangqingye")
                        .setCRegion("chexixunjiakapian").setEssayId(listener.getPageSource()).setEssayType("partner_news")
                        .build().getUrl();
                Router2.fromUri(url).go(getContext());
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Builds a click event for the card region; a null listener sends empty strings for the page
     * source and referrer.
     */
    private void trackClick(int carId, String eventStr) {
        EventParamsBuilder.create()
                .setCtitle(eventStr)
                .setCrgn("chexixunjiakapian")
                .setRefid(carId)
                .setPfromId(listener == null ? "" : listener.getPageSource())
                .setPfromType(listener == null ? "" : listener.getReferrer())
                .setReftype("car_model")
                .sendClick();

    }
}
