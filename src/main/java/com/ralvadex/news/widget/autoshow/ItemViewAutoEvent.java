/*
 * A clickable banner row that loads an AutoShowEventBanner image and reports clicks and exposures
 * through the bound AutoShowItemActions. bindItem stores the banner and the handler, and onClick
 * and showAt return early until both are set. In mode 1, clicks carry a fixed region label and
 * showAt sends nothing. In any other mode, clicks carry the banner's crgn and showAt sends a
 * content event.
 */
package com.ralvadex.news.widget.autoshow;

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
import com.ralvadex.news.model.autoshow.AutoShowEventBanner;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActions;

public class ItemViewAutoEvent extends LinearLayout implements DisplayTarget, View.OnClickListener, AutoShowItemView<IAutoShowData> {
    @BindView(R.id.iv_news_single)
    ImageView mImageView;
    private AutoShowEventBanner banner;
    AutoShowItemActions actionHandler;

    public ItemViewAutoEvent(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewAutoEvent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewAutoEvent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.news_autoshow_item_event, this);
        // Padding of 20 dp on the left, right and bottom, and none on top.
        setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(20.0F));
        ButterKnife.bind(this);
        setOnClickListener(this);
        // RecyclerView.LayoutParams lets the row fill the width and wrap its height when it is
        // placed directly in a RecyclerView.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindItem(int pos, IAutoShowData data, AutoShowItemActions handler) {
        // Data of another type leaves the previous banner and handler bound.
        if (data == null || !(data instanceof AutoShowEventBanner)) {
            return;
        }
        this.actionHandler = handler;
        banner = (AutoShowEventBanner) data;
        ImageLoader.loadLightNormal(banner.image, 0, mImageView);
    }

    @Override
    public void onClick(View v) {
        if (actionHandler == null || banner == null) {
            return;
        }

        // The two branches differ only in the region arguments: mode 1 passes a fixed literal,
        // while other modes pass the banner's crgn in a later slot.
        if (actionHandler.getMode() == 1) {
            actionHandler.trackGenericClick(getContext(), banner.url, "", "chezhanhuodong", "", "", banner.position);
        } else {

            actionHandler.trackGenericClick(getContext(), banner.url, "", "", "", banner.crgn, banner.position);
        }
    }


    @Override
    public void showAt(int pos) {
        if (actionHandler == null || banner == null) {
            return;
        }
        // In mode 1 no exposure is sent from here.
        if (actionHandler.getMode() == 1) {
            return;
        }
        // cpos is 1-based: a banner at position 0 is sent as 1.
        EventParamsBuilder.create().setCtrgn(banner.crgn)
                .setCpos(banner.position + 1)
                .sendContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public boolean isShowing() {
        return DisplayHelper.isShowing(this);
    }


    @Override
    public void hideAt(int pos) {
        DisplayHelper.showAt(this, pos);
    }

    @Override
    public View getView() {
        return this;
    }
}
