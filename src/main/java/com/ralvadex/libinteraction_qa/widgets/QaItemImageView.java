/*
 * Shows up to three photos for a Q&A item in one row. The constructor inflates and binds the
 * slots, and setImageData sets visibility and corner rounding by photo count. When there are more
 * than three photos it also shows the total count.
 */
package com.ralvadex.libinteraction_qa.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

import javax.annotation.Nullable;

public class QaItemImageView {
    private View view;
    private Context mContext;

    ImageView image1;
    ImageView image2;
    ImageView image3;
    FrameLayout flImage3;
    private TextView tvPicnum;

    /**
     * With a null parent nothing is inflated, so getView returns null and the image fields stay
     * null.
     */
    public QaItemImageView(@Nullable ViewGroup parent) {
        if (null == parent) {
            return;
        }
        mContext = parent.getContext();
        view = ResourceUtils.inflate(mContext,
                R.layout.interaction_qa_item_pic_layout, parent, false);
        image1 = (ImageView) view.findViewById(R.id.image_1);
        image2 = (ImageView) view.findViewById(R.id.image_2);
        image3 = (ImageView) view.findViewById(R.id.image_3);
        flImage3 = (FrameLayout) view.findViewById(R.id.fl_image3);
        tvPicnum = (TextView) view.findViewById(R.id.tv_picnum);
    }

    public void setImageData(List<QaPhoto> photo1List) {
        // A null or empty list returns early, so the images and label from an earlier call stay
        // visible.
        if (CollectionUtils.isEmpty(photo1List)) {
            return;
        }
        // E.g. 5 photos shows "5图" and keeps only the first three.
        if (photo1List.size() > 3) {
            tvPicnum.setVisibility(View.VISIBLE);
            tvPicnum.setText(String.format("%d图", photo1List.size()));
            photo1List = photo1List.subList(0, 3);
        } else {
            tvPicnum.setVisibility(View.GONE);
        }
        int radius = ResourceUtils.dp2px(8.0F);
        // A single photo has all corners rounded; the other slots are INVISIBLE, so they keep
        // their space.
        if (photo1List.size() == 1) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.INVISIBLE);
            flImage3.setVisibility(View.INVISIBLE);

            ImageLoaderFacade.load(photo1List.get(0).path)
                    .roundedCorners(radius, CornerType.ALL)
                    .into(image1);
        } else if (photo1List.size() == 2) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            flImage3.setVisibility(View.INVISIBLE);
            // Left corners on the first image and right corners on the second make the pair look
            // like one rounded strip.
            ImageLoaderFacade.load(photo1List.get(0).path)
                    .roundedCorners(radius, CornerType.LEFT)
                    .into(image1);
            ImageLoaderFacade.load(photo1List.get(1).path)
                    .roundedCorners(radius, CornerType.RIGHT)
                    .into(image2);
        } else if (photo1List.size() == 3) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            flImage3.setVisibility(View.VISIBLE);
            ImageLoaderFacade.load(photo1List.get(0).path)
                    .roundedCorners(radius, CornerType.LEFT)
                    .into(image1);
            // The middle of three photos stays square between the rounded ends.
            ImageLoaderFacade.load(photo1List.get(1).path)
                    .roundRadius(0)
                    .into(image2);
            ImageLoaderFacade.load(photo1List.get(2).path)
                    .roundedCorners(radius, CornerType.RIGHT)
                    .into(image3);
        }
    }

    public View getView() {
        return view;
    }
}
