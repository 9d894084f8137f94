/*
 * A title bar loaded from the news_title_detail_partner layout, with back and more buttons and a
 * vendor logo and name whose fields ButterKnife binds. Callers fill the logo and name with
 * setDataToView, show or hide them with setTitleVisible, and register a listener for the more
 * button. The back button finishes the host Activity.
 */
package com.ralvadex.news.widget.comm;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.VendorModel;

/**
 * 文件描述：title栏
 */

public class TitleDetialPartnerView extends RelativeLayout {
    /**
     * Kept for the back button, which casts it to Activity.
     */
    private Context context;
    @BindView(R2.id.more)
    ImageButton mSetBtn;
    @BindView(R2.id.back)
    ImageButton mBackView;
    @BindView(R2.id.image)
    ImageView mVendorImage;
    @BindView(R2.id.vendor_name)
    TextView mVendorName;

    public TitleDetialPartnerView(Context context) {
        super(context);
        initView(context);
    }

    public TitleDetialPartnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleDetialPartnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * inflate must run before bind, because binding looks up the child ids that the layout adds to
     * this view.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(this.context, R.layout.news_title_detail_partner, this);
        ButterKnife.bind(this);
    }

    /**
     * A null model leaves the current logo and name unchanged; news_image_shouye is passed to
     * ImageLoader.loadRounded with the logo URL.
     */
    public void setDataToView(VendorModel vendorModel){
        if (vendorModel == null) {
            return;
        }
        ImageLoader.loadRounded(vendorModel.mainBrandLogoUrl, mVendorImage, R.drawable.news_image_shouye);
        mVendorName.setText(vendorModel.vendorName);
    }

    /**
     * GONE removes the logo and name from the layout instead of only hiding them; the back and
     * more buttons are not affected.
     */
    public void setTitleVisible(boolean isVisible) {
        int visible=isVisible?View.VISIBLE:View.GONE;
        mVendorImage.setVisibility(visible);
        mVendorName.setVisibility(visible);
    }

    /**
     * A back click throws ClassCastException if the context is not an Activity. A more click does
     * nothing until a listener is set.
     */
    @OnClick({R2.id.back, R2.id.more})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            ((Activity) context).finish();
        } else if (i == R.id.more) {
            if(moreListener != null) {
                moreListener.onMoreClick();
            }
        }
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    /**
     * Holds one listener; each setter call replaces it, and null disables the more button's
     * action.
     */
    private OnMoreClickListener moreListener;
    public void setOnChangeNewsFontSizeListener(OnMoreClickListener l) {
        moreListener = l;
    }

}
