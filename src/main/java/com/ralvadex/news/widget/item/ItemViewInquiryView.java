/*
 * Feed card for asking a price quote on a car series, built on InquiryView, which supplies the
 * child views and the phone-number helpers. bindData treats the item as a News and fills the car
 * image, an optional title, the series name and an optional price-cut line. It also re-checks the
 * agreement box and refreshes the tip and the phone display. Clicks on four views reach
 * onViewClicked, which dispatches by id. The inquiry button checks the agreement and the phone
 * number, then saves the number. With an inquiry name it submits encrypted values through the
 * listener; without one it opens the item's schema URL with tracking parameters.
 */
package com.ralvadex.news.widget.item;

import presenter2.NewsPrefs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.EncryptUtils;
import presenter2.PhoneValidator;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.ShareUrlBuilder;
import com.ralvadex.news.widget.comm.InquiryView;

import java.util.List;

public class ItemViewInquiryView extends InquiryView implements NewsItemView<INewsData> {

    private NewsItemWidget listener;
    private int position;
    private News news;

    public ItemViewInquiryView(Context context) {
        super(context);
    }

    public ItemViewInquiryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewInquiryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void bindData(int position, INewsData newsData, NewsItemWidget listener) {
        this.position = position;
        this.listener = listener;
        // No type check is made here, so newsData must be a non-null News.
        this.news = (News) newsData;
        List<String> coverImgs = news.coverImgs;
        // Only the first cover image is loaded, with an 8dp radius.
        ImageLoader.loadLightNormal(CollectionUtils.isEmpty(coverImgs) ? "" : coverImgs.get(0),
                ResourceUtils.dp2px(8), mCarImageIv);
        if (!StringUtils.isEmpty(news.title)){
            mInquiryTitleTv.setVisibility(VISIBLE);
            mInquiryTitleTv.setText(news.title);
        }else {
            mInquiryTitleTv.setVisibility(GONE);
        }
        mCarTitleTv.setText(news.serialName);
        String reducePrice = news.reducePrice;
        // The price-cut line shows only for a non-empty reducePrice. Its text is a fixed prefix
        // followed by that value.
        int visibility = StringUtils.isEmpty(reducePrice) ? GONE : VISIBLE;
        mReducePriceTv.setVisibility(visibility);
        if (visibility == VISIBLE) {
            mReducePriceTv.setText("本地报价直降" + reducePrice);
        }
        // The agreement box is checked again on every bind, so an uncheck on a reused row does not
        // carry over to another item.
        mInquiryTipCb.setChecked(true);
        setupInquiryTip();
        updatePhoneNumberDisplay();
    }

    @OnClick({R2.id.itemInquiryPhoneNumberClearIb, R2.id.itemInquiryPhoneNumberDisplayIb, R2.id.itemInquiryBt, R2.id.itemInquiryCarImageLayout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.itemInquiryCarImageLayout) {
            onCarImageClicked();
        } else if (id == R.id.itemInquiryPhoneNumberClearIb) {
            resetPhoneNumber();
        } else if (id == R.id.itemInquiryPhoneNumberDisplayIb) {
            togglePhoneNumberVisibility();
        } else if (id == R.id.itemInquiryBt) {
            onInquiryClicked();
        }
    }

    private void onCarImageClicked() {
        // Both a bound item and a listener are needed before tracking and opening the series page.
        if (news == null || listener == null) {
            return;
        }
        listener.trackRecommend(news, position);
        openInquiryPage(news.serialId + "", news.serialName);
    }

    private void onInquiryClicked() {
        if (news == null) {
            return;
        }
        // The checks run in order: agreement, a non-empty number, then a valid number. The first
        // one that fails shows a toast and stops.
        if (!mInquiryTipCb.isChecked()) {
            ToastUtils.show(R.string.news_inquiry_tip_unchoose);
            return;
        }
        String originalNumber = mPhoneNumberEt.getText().toString();
        if (StringUtils.isEmpty(originalNumber)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (!PhoneValidator.isValidPhone(originalNumber)) {
            ToastUtils.show("请填写正确的11位手机号");
            return;
        }
        // The name is stored in preferences before branching, even when it is empty.
        String inquiryName = getInquiryName();
        NewsNavigator.saveCluesMobile((Activity) getContext(), originalNumber);
        NewsPrefs.putString("CAR_MODEL_CAR_PARAMS_NAME", inquiryName);
        // In this branch the listener must be set. The number and the name are each encrypted with
        // EncryptUtils before submitInquiry, and serialId is sent as a string.
        if (!StringUtils.isEmpty(inquiryName)) {
            NewsEventTracker.trackCarPriceCard(news.serialId, "lijixunjia");
            notifyParentListChanged();
            ToastUtils.show("询价成功");
            String desNumber = EncryptUtils.encrypt(originalNumber, "YOUR_ENCRYPT_KEY");
            listener.submitInquiry(news.serialId + "", desNumber, EncryptUtils.encrypt(inquiryName, "YOUR_ENCRYPT_KEY"));
        } else {
            NewsEventTracker.trackCarPriceCard(news.serialId, "xundijia");
            // Without a name, the tracking event is still sent, but nothing opens if the schema is
            // empty.
            String applyBuyUrl = news.schema;
            if (!StringUtils.isEmpty(applyBuyUrl)) {
                Router2.build(new ShareUrlBuilder.Builder(applyBuyUrl)
                        .setCTitle("xundijia")
                        .setPTitle("shouye")
                        .setCRegion("chexixunjiakapian")
                        .build().getUrl()).go(getContext());
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
