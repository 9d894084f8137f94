/*
 * Shows a vendor's rounded avatar and name in a horizontal row sized as a full-width RecyclerView
 * item. init inflates the layout, binds the two child views, then sets orientation and layout
 * params. setDataToView fills the row from a VendorInfo and returns early on null.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.conetentmodel.VendorInfo;

public class DetailVendorView extends LinearLayout {

    @BindView(R.id.user_image)
    ImageView mVendorImage;
    @BindView(R.id.vendor_name)
    TextView mVendorName;

    public DetailVendorView(Context context) {
        super(context);
        init(context);
    }

    public DetailVendorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailVendorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing attachToRoot true adds the layout's views as children of this LinearLayout,
        // which must happen before ButterKnife.bind can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.news_detial_vendorinfo_view, this, true);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setDataToView(VendorInfo vendor) {
        // A null vendor leaves the avatar and name from any earlier call unchanged.
        if (vendor == null) {
            return;
        }
        ImageLoader.loadRounded(vendor.mVendorIamge, mVendorImage, R.drawable.news_image_shouye);
        mVendorName.setText(vendor.mVendorName);
    }

}
