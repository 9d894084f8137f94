/*
 * Shows one VR entry as an image card that reports a click and an exposure event. The constructors
 * chain into one that inflates the layout and binds the image view. bindItem stores an
 * AutoShowVrItem, loads its image and sets a click listener on the whole view. showAt sends the
 * exposure for whichever item is stored.
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowVr;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActions;
import com.ralvadex.news.widget.view.RatioImageView;

public class ItemViewAutoVr extends LinearLayout implements DisplayTarget, AutoShowItemView<IAutoShowData> {

    @BindView(R2.id.iv_item_vr_image_container)
    RatioImageView mWebViewVr;

    /**
     * Last bound VR item. It stays null until bindItem receives one, which keeps showAt from
     * sending anything.
     */
    private AutoShowVr.AutoShowVrItem vrItem;

    public ItemViewAutoVr(Context context) {
        this(context, null);
    }

    public ItemViewAutoVr(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewAutoVr(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_autoshow_item_vr, this, true);

        ButterKnife.bind(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void bindItem(int position, final IAutoShowData data, final AutoShowItemActions actions) {
        // Any other data type leaves the image, the listener and the stored item unchanged.
        if (data instanceof AutoShowVr.AutoShowVrItem) {
            this.vrItem = (AutoShowVr.AutoShowVrItem) data;
            ImageLoader.loadLightBig(vrItem.image, ResourceUtils.dip2px(16), mWebViewVr);
            // The listener reads the vrItem field at tap time, so after a rebind it reports the
            // newest item. Empty strings go in the two middle text arguments.
            setOnClickListener(view -> {
                if (null != actions) {
                    actions.trackGenericClick(getContext(),vrItem.url,vrItem.id,"","",vrItem.crgn,vrItem.position);
                }
            });
        }
    }

    @Override
    public void showAt(int offset) {
        // The exposure carries only the item's id and region, with no position.
        if(null != vrItem) {
            EventParamsBuilder.create()
                    .setCtid(vrItem.id)
                    .setCtrgn(vrItem.crgn)
                    .sendContent();
        }
    }

    @Override
    public boolean isShowing() {
        return DisplayHelper.isShowing(this);
    }

    @Override
    public void hideAt(int offset) {
        DisplayHelper.showAt(this,offset);
    }

    @Override
    public View getView() {
        return this;
    }
}
