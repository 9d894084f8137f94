/*
 * Binds an AutoShowNews advertisement into a row with one image on the right, and reports its
 * events. bindItem stores the news, the action callback and the position. It then sets the title
 * and loads the first piece of the first semicolon-separated picture string, with 8dp rounding. A
 * click forwards the ad to the callback's onAdClick, and an analytics event goes out through
 * AdTracker and EventParamsBuilder either on attach (when the callback's getMode() is 1) or from
 * hideAt (any other mode). The click, attach and hideAt paths all check the fields set by
 * bindItem, so they do nothing until an item with a non-null adBean has been bound.
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.AdTracker;
import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.widget.comm.ItemAdRightImage;
import com.ralvadex.news.widget.item.AutoShowItemActions;

/**
 * 右侧小采集图
 */
public class ItemAutoAdRightImage extends ItemAdRightImage implements DisplayTarget,AutoShowItemView<IAutoShowData> {
    /**
     * Each constructor stores this as the view tag through initTag.
     */
    public static final String TAG = "ItemAutoAdRightImage";
    private AutoShowNews news;
    private AutoShowItemActions clickListener;
    private int position;

    public ItemAutoAdRightImage(Context context) {
        super(context);
        initTag();
    }

    public ItemAutoAdRightImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTag();
    }

    public ItemAutoAdRightImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTag();
    }

    private void initTag() {
        setTag(TAG);
    }


    @Override
    public void onClick(View v) {
        // A click before any bind, or on a bound item with no ad, is ignored.
        if (news == null || news.adBean == null) {
            return;
        }
        // A pid equal to TAB_AUTOSHOW_LIST_NEWS_AD_5 gives ctpos 5, and 4 is passed to onAdClick;
        // any other pid gives 6, and 5 is passed.
        int ctpos = news.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_NEWS_AD_5.getPid() ? 5 : 6;
        clickListener.onAdClick(getContext(), news.adBean, "", "ad_xinxiliu", ctpos - 1);
    }

    @Override
    public void bindItem(int position, IAutoShowData statable, AutoShowItemActions actions) {
        // An item that is not an AutoShowNews is ignored, and any earlier binding stays in place.
        if(statable==null||!(statable instanceof AutoShowNews)){
            return;
        }
        news = (AutoShowNews) statable;
        clickListener = actions;
        this.position = position;
        if (news.adBean != null) {
            mTitleView.setText(news.adBean.getTitle());
            if (news.adBean.getPicUrls() != null && news.adBean.getPicUrls().length > 0) {
                // Only the first entry of getPicUrls is used: it is split on ';' and only its
                // first piece is loaded, so for "a;b" only "a" is loaded.
                String[] picUrls = news.adBean.getPicUrls()[0].split(";");
                ImageLoader.loadLightNormal(picUrls[0], ResourceUtils.dp2px(8.0F), mPicCoverView);
            }

        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (news != null && news.adBean != null) {
            // The event is sent on attach only when the callback reports mode 1; in other modes
            // hideAt sends it instead.
            if (clickListener != null && clickListener.getMode() == 1) {
                reportAdExposure();
            }
        }

    }

    @Deprecated
    public void reportAdExposure() {
        // This reads news.adBean without a null check, so callers must bind an item that carries
        // an ad first, as onAttachedToWindow ensures.
        AdTracker.getInstance().reportClose(news.adBean);
        EventParamsBuilder builder = EventParamsBuilder.create();
        builder.setCtid(news.adBean.getCreativeId())
                .setCttitle("ad_xinxiliu_content")
                .setCtrgn("xinchesudi")
                .setDtype("ad_default");
        // The pid is compared against TAB_AUTOSHOW_NEWS_5 and _6 to pick ctpos 5 or 6; any other
        // pid sends the event without a ctpos.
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
            // This runs only when the mode is not 1, the complement of the attach path, so for a
            // given mode only one of the two paths reports.
            if (clickListener != null && clickListener.getMode() != 1) {
                AdTracker.getInstance().reportClose(news.adBean);
                EventParamsBuilder builder = EventParamsBuilder.create();
                builder.setCtid(news.adBean.getCreativeId())
                        .setCtrgn("ad_xinxiliu");
                // Here the pid is matched against the LIST_NEWS_AD constants that onClick uses,
                // not the TAB_AUTOSHOW_NEWS ones in reportAdExposure.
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
