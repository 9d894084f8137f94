/*
 * Binds an AutoShowNews advertisement into a row of three images, and reports its events. bindItem
 * splits the first picture string on ';' and writes the pieces back into news.coverImgs. It then
 * fills up to three image views from that list and passes an empty URL to the rest. A click
 * forwards the ad to the callback's onAdClick, ignoring clicks until an item with an ad is bound.
 * An analytics event goes through AdTracker and EventParamsBuilder either on attach (when
 * getMode() is 1) or from hideAt (any other mode).
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.AdTracker;
import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.widget.comm.ItemAdTripleImage;
import com.ralvadex.news.widget.item.AutoShowItemActions;

import java.util.Arrays;
import java.util.List;

public class ItemAutoAdTripleImage extends ItemAdTripleImage implements DisplayTarget,AutoShowItemView<IAutoShowData> {
    /**
     * Each constructor stores this as the view tag through initTag.
     */
    public static final String TAG = "ItemAutoAdTripleImage";
    private AutoShowNews news;
    private AutoShowItemActions clickListener;

    public ItemAutoAdTripleImage(@NonNull Context context) {
        super(context);
        initTag();
    }

    public ItemAutoAdTripleImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTag();
    }

    public ItemAutoAdTripleImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTag();
    }

    private void initTag() {
        setTag(TAG);
    }


    @Override
    public void bindItem(int position, IAutoShowData statable, AutoShowItemActions actions) {
        // An item that is not an AutoShowNews is ignored, and any earlier binding stays in place.
        if (statable == null || !(statable instanceof AutoShowNews)) {
            return;
        }
        news = (AutoShowNews) statable;
        clickListener = actions;

        if (news.adBean != null) {
            mTitleView.setText(news.adBean.getTitle());
            if (news.adBean.getPicUrls() != null && news.adBean.getPicUrls().length > 0) {
                // Only the first entry of getPicUrls is used, split on ';' into up to three image
                // URLs.
                String[] picUrls = news.adBean.getPicUrls()[0].split(";");
                // This replaces the bound item's coverImgs with a fixed-size list backed by the
                // split array, so the model now holds these ad URLs.
                news.coverImgs = Arrays.asList(picUrls);
                List<String> images = news.coverImgs;
                int imgLength = images.size();
                // At most three URLs are loaded, into mImages[0..2]. With 5 URLs only the first 3
                // load. With 2, the third image view is cleared.
                if (imgLength > 3) {
                    imgLength = 3;
                }
                for (int i = 0; i < imgLength; i++) {
                    ImageLoader.loadLightNormal(images.get(i), 0, mImages[i]);
                }
                for (int i = imgLength; i < 3; i++) {
                    ImageLoader.loadLightNormal("", 0, mImages[i]);
                }

            }

        }
        this.clickListener = actions;
    }


    @Override
    public void onClick(View v) {
        if (news == null || news.adBean == null) {
            return;
        }
        // A pid equal to TAB_AUTOSHOW_LIST_NEWS_AD_5 gives ctpos 5, and 4 is passed to onAdClick;
        // any other pid gives 6, and 5 is passed.
        int ctpos = news.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_NEWS_AD_5.getPid() ? 5 : 6;
        clickListener.onAdClick(getContext(), news.adBean, "", "ad_xinxiliu", ctpos - 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (news != null && news.adBean != null) {
            // The event is sent on attach only in mode 1; in other modes hideAt sends it instead.
            if (clickListener != null && clickListener.getMode() == 1) {
                reportAdExposure();
            }

        }

    }

    @Deprecated
    public void reportAdExposure() {
        // This reads news.adBean without a null check, so an item carrying an ad must be bound
        // first, as onAttachedToWindow ensures.
        AdTracker.getInstance().reportClose(news.adBean);
        EventParamsBuilder builder = EventParamsBuilder.create();
        builder.setCtid(news.adBean.getCreativeId())
                .setCttitle("ad_xinxiliu_content")
                .setCtrgn("xinchesudi")
                .setDtype("ad_default");
        // The pid is matched against TAB_AUTOSHOW_NEWS_5 and _6 to pick ctpos 5 or 6; any other
        // pid sends no ctpos.
        if (news.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_NEWS_5.getPid()) {
            builder.setCtpos(5);
        } else if (news.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_NEWS_6.getPid()) {
            builder.setCtpos(6);
        }
        builder.sendContent();
    }

    @Override
    public void hideAt(int position) {
        if (news != null && news.adBean != null) {
            // This runs only when the mode is not 1, so for a given mode either attach or hideAt
            // reports, never both.
            if (clickListener != null && clickListener.getMode() != 1) {
                AdTracker.getInstance().reportClose(news.adBean);
                EventParamsBuilder builder = EventParamsBuilder.create();
                builder.setCtid(news.adBean.getCreativeId())
                        .setCtrgn("ad_xinxiliu");
                // These are the LIST_NEWS_AD constants that onClick uses, not the
                // TAB_AUTOSHOW_NEWS ones in reportAdExposure.
                if (news.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_NEWS_AD_5.getPid()) {
                    builder.setCtpos(5);
                } else if (news.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_NEWS_AD_6.getPid()) {
                    builder.setCtpos(6);
                }
                builder.sendContent();
            }
        }
    }

    @Override
    public void showAt(int position) {
        DisplayHelper.hideAt(this, position);
    }

    @Override
    public boolean isShowing() {
        // DisplayHelper decides visibility from this view alone.
        return DisplayHelper.isShowing(this);
    }

    @Override
    public View getView() {
        return this;
    }
}
