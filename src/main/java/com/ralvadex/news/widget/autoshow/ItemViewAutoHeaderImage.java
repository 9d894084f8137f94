/*
 * A header row that shows a large header image and an optional ad image, forwarding ad taps to the
 * bound handler. bindItem loads the header image each time and shows or hides the ad image
 * depending on whether an ad image URL is present. Only the ad image has a click listener, so
 * onClick acts only on ad taps and passes the model's url.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoHeaderModel;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActions;

public class ItemViewAutoHeaderImage extends LinearLayout implements View.OnClickListener, AutoShowItemView<IAutoShowData> {
    @BindView(R.id.itemAutoshowHeaderIv)
    ImageView mHeaderIv;
    @BindView(R.id.itemAutoshowHeaderAdIv)
    ImageView mHeaderAdIv;

    private AutoShowItemActions actionHandler;
    private AutoHeaderModel headerModel;

    public ItemViewAutoHeaderImage(Context context) {
        // Every constructor chains to the three-argument one, so initView runs exactly once per
        // instance.
        this(context, null);
    }

    public ItemViewAutoHeaderImage(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewAutoHeaderImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_autoshow_item_header, this, true);
        ButterKnife.bind(this);
        // Only the ad image listens for clicks; taps on the header image are not handled.
        mHeaderAdIv.setOnClickListener(this);
    }

    @Override
    public void bindItem(int pos, IAutoShowData data, AutoShowItemActions handler) {
        this.actionHandler = handler;
        // The cast expects an AutoHeaderModel: another type throws ClassCastException, and null
        // fails with a NullPointerException on the next line.
        headerModel = (AutoHeaderModel) data;
        ImageLoader.loadLightBig(headerModel.headerImage, 0, mHeaderIv);
        String adImage = headerModel.adImage;
        // GONE takes the ad image out of the layout when it has no URL. VISIBLE is set again in
        // the other branch because a rebound view may have been hidden earlier.
        if (TextUtils.isEmpty(adImage)) {
            mHeaderAdIv.setVisibility(GONE);
        } else {
            mHeaderAdIv.setVisibility(VISIBLE);
            ImageLoader.loadLightNormal(adImage, 0, mHeaderAdIv);
        }
    }

    @Override
    public void onClick(View v) {
        if (actionHandler == null || headerModel == null) {
            return;
        }
        if (v == mHeaderAdIv) {
            actionHandler.onAdTituClick(getContext(), headerModel.url);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
