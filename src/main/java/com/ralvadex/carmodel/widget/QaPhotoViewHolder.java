/*
 * Inflates a three-image layout into the given parent and fills it from a list of photos, loading
 * each path into its slot with corners chosen by how many photos are shown. The constructor looks
 * up every view once, and each bind call reuses them. A null parent leaves every view field null,
 * and getView then returns null.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QaPhoto;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

import javax.annotation.Nullable;

public class QaPhotoViewHolder {

    private View rootView;
    private Context context;

    private TextView picNumText;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    FrameLayout frameImage3;

    public QaPhotoViewHolder(@Nullable ViewGroup parent) {
        if (parent == null) {
            return;
        }
        this.context = parent.getContext();
        rootView = ResourceUtils.inflate(context, R.layout.carmodel_qa_item_pic_layout, parent, true);
        image1 = (ImageView) rootView.findViewById(R.id.image_1);
        image2 = (ImageView) rootView.findViewById(R.id.image_2);
        image3 = (ImageView) rootView.findViewById(R.id.image_3);
        frameImage3 = (FrameLayout) rootView.findViewById(R.id.fl_image3);
        picNumText = (TextView) rootView.findViewById(R.id.tv_picnum);

    }

    public void bind(List<QaPhoto> photos) {
        // An empty list returns before touching any view, so images from an earlier bind stay on
        // screen.
        if (CollectionUtils.isEmpty(photos)) {
            return;
        }

        // Example: five photos show the label "5图" and bind only the first three; three or fewer
        // photos hide the label.
        if (photos.size() > 3) {
            picNumText.setVisibility(View.VISIBLE);
            picNumText.setText(photos.size() + "图");
            photos = photos.subList(0, 3);
        } else {
            picNumText.setVisibility(View.GONE);
        }

        int size = ResourceUtils.dpToPx(16f);

        // Unused slots are made INVISIBLE rather than GONE, so they still take up their space.
        if (photos.size() == 1) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.INVISIBLE);
            frameImage3.setVisibility(View.INVISIBLE);
            QaPhoto photo = photos.get(0);

            ImageLoaderFacade.load(photo.path).setCacheable(false).corner(size, CornerType.ALL).into(image1);
        } else if (photos.size() == 2) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            frameImage3.setVisibility(View.INVISIBLE);
            QaPhoto photo1 = photos.get(0);
            QaPhoto photo2 = photos.get(1);

            ImageLoaderFacade.load(photo1.path).setCacheable(false).corner(size, CornerType.LEFT).into(image1);
            ImageLoaderFacade.load(photo2.path).setCacheable(false).corner(size, CornerType.RIGHT).into(image2);
        } else if (photos.size() == 3) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            frameImage3.setVisibility(View.VISIBLE);
            QaPhoto photo1 = photos.get(0);
            QaPhoto photo2 = photos.get(1);
            QaPhoto photo3 = photos.get(2);

            ImageLoaderFacade.load(photo1.path).setCacheable(false).corner(size, CornerType.LEFT).into(image1);
            ImageLoaderFacade.load(photo2.path).setCacheable(false).placeholder(0).into(image2);
            ImageLoaderFacade.load(photo3.path).setCacheable(false).corner(size, CornerType.RIGHT).into(image3);
        }
    }

    public View getView() {
        return rootView;
    }
}
