/*
 * Holds three image slots from carmodel_car_seller_image_layout, but setImageList fills only the
 * first. It loads the list's first URL center-cropped into image1 and hides the other two.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class CarSellerImageLayout extends FrameLayout {
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;

    public CarSellerImageLayout(Context context) {
        super(context);
        initView();
    }

    public CarSellerImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarSellerImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.carmodel_car_seller_image_layout, this);
        image1 = (ImageView) findViewById(R.id.carmodel_image_1);
        image2 = (ImageView) findViewById(R.id.carmodel_image_2);
        image3 = (ImageView) findViewById(R.id.carmodel_image_3);
    }

    /**
     * The list must hold at least one entry, since get(0) on an empty list throws
     * IndexOutOfBoundsException. Entries after the first are ignored.
     */
    public void setImageList(List<String> imageList) {
        ImageLoaderFacade.load(imageList.get(0)).centerCrop(true).into(image1);
        image1.setVisibility(VISIBLE);
        image2.setVisibility(GONE);
        image3.setVisibility(GONE);
    }
}
