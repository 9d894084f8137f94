/*
 * An ad banner row that shows the first picture of an AutoShowImageAd's ad bean and reports clicks
 * and exposures for it. bindItem stores the ad and the handler, and onClick, onAttachedToWindow
 * and hideAt all return early until an ad with a bean and a handler is bound. The handler's mode
 * picks the exposure path: mode 1 reports when the view is attached to a window, and any other
 * mode reports from hideAt. The bean's pid is compared with AdSDKManager positions to choose the
 * position values sent.
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.AdTracker;
import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowImageAd;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.net.AdSDKManager;
import com.ralvadex.news.widget.item.AutoShowItemActions;

public class ItemViewAutoImageAd extends LinearLayout implements DisplayTarget, View.OnClickListener, AutoShowItemView<IAutoShowData> {
    public static final String TAG = "ItemViewAutoImageAd";
    @BindView(R.id.iv_news_single)
    ImageView mImageView;
    private AutoShowImageAd imageAd;
    private AutoShowItemActions actionHandler;


    public ItemViewAutoImageAd(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewAutoImageAd(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewAutoImageAd(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.news_autoshow_item_adbanner, this);
        // Padding of 20 dp on all four sides.
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(20.0F));
        ButterKnife.bind(this);
        setOnClickListener(this);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The view's tag is set to the TAG string.
        setTag(TAG);
    }

    @Override
    public void bindItem(int pos, IAutoShowData data, AutoShowItemActions handler) {
        if (data == null || !(data instanceof AutoShowImageAd)) {
            return;
        }
        this.actionHandler = handler;
        imageAd = (AutoShowImageAd) data;
        // If there is no bean or no picture URLs, nothing is loaded and mImageView keeps whatever
        // image it already had.
        if (imageAd.adBean != null) {
            String[] urls = imageAd.adBean.getPicUrls();
            if (urls != null && urls.length > 0) {
                ImageLoader.loadLightNormal(urls[0], 0, mImageView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (imageAd == null || imageAd.adBean == null || actionHandler == null) {
            return;
        }
        // Set to 1 only when the bean's pid matches the list full-span ad 2 position, and 0 for
        // any other pid.
        int isSpan2 = imageAd.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_FULL_SPAN_AD_2.getPid() ? 1 : 0;
        actionHandler.onAdClick(getContext(), imageAd.adBean, "", "ad_tonglan", isSpan2);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached before bindItem reports nothing on that attach.
        if (imageAd == null || imageAd.adBean == null || actionHandler == null) {
            return;
        }
        // Only mode 1 reports on attach; other modes report through hideAt.
        if (actionHandler.getMode() != 1) {
            return;
        }
        reportAdShown();
    }

    @Deprecated
    public void reportAdShown() {
        AdTracker.getInstance().reportClose(imageAd.adBean);
        EventParamsBuilder builder = EventParamsBuilder.create();
        builder.setCtid(imageAd.adBean.getCreativeId())
                .setCttitle("ad_tonglan")
                .setCtrgn("tonglan")
                .setDtype("ad_default");
        // ctpos is 1 or 2 for the two full-span positions; any other pid leaves it unset.
        if (imageAd.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_FULL_SPAN_1.getPid()) {
            builder.setCtpos(1);
        } else if (imageAd.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_FULL_SPAN_2.getPid()) {
            builder.setCtpos(2);
        }
        builder.sendContent();
    }

    @Override
    public void hideAt(int pos) {
        if (imageAd == null || imageAd.adBean == null || actionHandler == null) {
            return;
        }
        // Mode 1 returns here, because its exposure is sent from onAttachedToWindow.
        if (actionHandler.getMode() == 1) {
            return;
        }
        AdTracker.getInstance().reportClose(imageAd.adBean);
        EventParamsBuilder builder = EventParamsBuilder.create();
        builder.setCtid(imageAd.adBean.getCreativeId())
                .setCtrgn("ad_tonglan");
        // Compares against the list full-span ad positions, which are not the positions checked in
        // reportAdShown, and leaves ctpos unset for any other pid.
        if (imageAd.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_FULL_SPAN_AD_1.getPid()) {
            builder.setCtpos(1);
        } else if (imageAd.adBean.getPid() == AdSDKManager.Position.TAB_AUTOSHOW_LIST_FULL_SPAN_AD_2.getPid()) {
            builder.setCtpos(2);
        }
        builder.sendContent();
    }

    @Override
    public void showAt(int pos) {
        DisplayHelper.hideAt(this, pos);
    }

    @Override
    public boolean isShowing() {
        return DisplayHelper.isShowing(this);
    }

    @Override
    public View getView() {
        return this;
    }

}
