/*
 * Shows up to three related car pictures in one of three layouts, plus a picture count, and opens
 * the car image screen when a picture is tapped. setData checks the bean chain and hides the whole
 * view when there is nothing to show. Otherwise it works out a display name for the car, picks a
 * layout from the number of images and hands off to showImages. showImages makes one of the three
 * layout groups visible, loads each non-null image into its slot, and gives each slot a click
 * handler that starts the activity and reports a click event. The bound fields exist only after
 * the constructor has run initView.
 */
package com.ralvadex.carmodel.widget;

import presenter2.BrandTypeDao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.InvoiceRecommendBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.data.Eventor;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class InvoiceRelatedPicturesView extends LinearLayout {
    /**
     * Views of the three-image group inside mLlThree, filled from the first, second and third list
     * entries.
     */
    @BindView(R.id.carmodel_three_left)
    RoundedImageView mThreeLeft;
    @BindView(R.id.carmodel_three_right_top)
    RoundedImageView mThreeRightTop;
    @BindView(R.id.carmodel_three_right_bottom)
    RoundedImageView mThreeRightBottom;
    @BindView(R.id.carmodel_ll_three)
    LinearLayout mLlThree;
    /**
     * Views of the two-image group inside mLlTwo, filled from the first and second entries.
     */
    @BindView(R.id.carmodel_two_left)
    RoundedImageView mTwoLeft;
    @BindView(R.id.carmodel_two_right)
    RoundedImageView mTwoRight;
    @BindView(R.id.carmodel_ll_two)
    LinearLayout mLlTwo;
    /**
     * Image shown alone when the list holds exactly one entry.
     */
    @BindView(R.id.carmodel_riv_one)
    RoundedImageView mRivOne;
    /**
     * Shows the album's reported image count, which can differ from the number of thumbnails
     * displayed.
     */
    @BindView(R.id.carmodel_tv_pic_count)
    TextView mTvPicCount;
    /**
     * Kept from the constructor and used by the click handlers to start the image activity.
     */
    private Context context;

    public InvoiceRelatedPicturesView(@NonNull Context context) {
        // All constructors lead to the three-argument one, so initView runs once per instance.
        this(context, null);
    }

    public InvoiceRelatedPicturesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceRelatedPicturesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Must run before any setData call, because setData and showImages dereference the bound
        // fields.
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as root attaches the layout to this LinearLayout and returns this,
        // so the bind below targets the widget itself.
        View view = inflate(getContext(), R.layout.carmodel_view_invoice_related_pictures, this);
        ButterKnife.bind(view);
    }

    private enum ViewType {
        THREE, TWO, ONE
    }

    /**
     * Hides the view for a null bean, a null relateImage, or a null or empty image list. Otherwise
     * it sets VISIBLE again, so a reused instance hidden by an earlier empty call shows again.
     */
    public void setData(String eventPageId, InvoiceRecommendBean invoiceRecommendBean) {
        if (invoiceRecommendBean == null) {
            setVisibility(GONE);
        } else {
            InvoiceRecommendBean.RelateImageBean relateImage = invoiceRecommendBean.getRelateImage();
            if (relateImage == null) {
                setVisibility(GONE);
            } else {
                List<InvoiceRecommendBean.RelateImageBean.ImagesBean> images = relateImage.getImages();
                if (images == null || images.size() == 0) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    // The text uses getImageCount, not images.size(). An album reporting 24 images
                    // with three thumbnails shows 24 here.
                    mTvPicCount.setText(String.format("%d图", relateImage.getImageCount()));
                    String carName = "";
                    // Looks the car up by its id as a string. When it is found, the name is the
                    // model year, the literal in the code, and the model name joined together;
                    // otherwise the album name is used.
                    CarSummary model = BrandTypeDao.getInstance().getCar(String.valueOf(relateImage.getCarId()));
                    if (model != null) {
                        carName = model.getYear() + "款 " + model.getName();
                    } else {
                        carName = relateImage.getAlbumName();
                    }
                    // Ids are turned into strings once here and captured by every click handler
                    // built in showImages.
                    showImages(String.valueOf(relateImage.getSerialId()), String.valueOf(relateImage.getCarId()), carName, getViewType(images), images);
                }
            }
        }
    }

    /**
     * One entry gives ONE, two give TWO, and any larger count gives THREE, which displays only the
     * first three. Five images yield THREE, with entries 0 to 2 shown. The list cannot be empty
     * here because setData returns earlier in that case.
     */
    private ViewType getViewType(List<InvoiceRecommendBean.RelateImageBean.ImagesBean> images) {
        if (images.size() == 1) {
            return ViewType.ONE;
        } else if (images.size() == 2) {
            return ViewType.TWO;
        } else {
            return ViewType.THREE;
        }
    }

    /**
     * Hides the other two groups before filling slots, so a reused view switching from three
     * images to one keeps no earlier group visible.
     */
    private void showImages(String serialId, String carId, String carName, ViewType viewType, List<InvoiceRecommendBean.RelateImageBean.ImagesBean> images) {
        if (viewType == ViewType.THREE) {
            mLlTwo.setVisibility(GONE);
            mRivOne.setVisibility(GONE);
            mLlThree.setVisibility(View.VISIBLE);
            InvoiceRecommendBean.RelateImageBean.ImagesBean imagesBeanLeft = images.get(0);
            InvoiceRecommendBean.RelateImageBean.ImagesBean imagesBeanRightTop = images.get(1);
            InvoiceRecommendBean.RelateImageBean.ImagesBean imagesBeanRightBottom = images.get(2);
            // A null entry is skipped, which leaves that slot's earlier image and click handler as
            // they were.
            if (imagesBeanLeft != null) {
                // A null URL becomes empty before the "{0}" placeholder is replaced with a fixed
                // value. Only this left slot uses the big light default type.
                ImageLoaderFacade.load(nullToEmpty(imagesBeanLeft.getPhotoUrl()).replace("{0}", "12")).defaultType(ImageDetaultType.IMGTYPE_LIGHT_BIG).into(mThreeLeft);
                // A tap opens the image activity for this series and car with an empty second
                // argument, then reports a click event keyed on the series id.
                mThreeLeft.setOnClickListener(v -> {
                    // 车图
                    context.startActivity(CarImageVideoVrActivity.createStyleIntent(context, serialId, "", carId, carName));
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setPfromId(serialId)
                            .setCrgn("xiangguantupian")
                            .setRefid(serialId)
                            .setPid("car_model")
                            .setReftitle("car_album")
                            .build()
                            .report();
                });
            }
            if (imagesBeanRightTop != null) {
                ImageLoaderFacade.load(nullToEmpty(imagesBeanRightTop.getPhotoUrl()).replace("{0}", "12")).defaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(mThreeRightTop);
                mThreeRightTop.setOnClickListener(v -> {
                    // 车图
                    context.startActivity(CarImageVideoVrActivity.createStyleIntent(context, serialId, "", carId, carName));
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setPfromId(serialId)
                            .setCrgn("xiangguantupian")
                            .setRefid(serialId)
                            .setPid("car_model")
                            .setReftitle("car_album")
                            .build()
                            .report();
                });
            }
            if (imagesBeanRightBottom != null) {
                ImageLoaderFacade.load(nullToEmpty(imagesBeanRightBottom.getPhotoUrl()).replace("{0}", "12")).defaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(mThreeRightBottom);
                mThreeRightBottom.setOnClickListener(v -> {
                    // 车图
                    context.startActivity(CarImageVideoVrActivity.createStyleIntent(context, serialId, "", carId, carName));
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setPfromId(serialId)
                            .setCrgn("xiangguantupian")
                            .setRefid(serialId)
                            .setPid("car_model")
                            .setReftitle("car_album")
                            .build()
                            .report();
                });
            }
        } else if (viewType == ViewType.TWO) {
            // Two-image case: both slots use the normal default type and the same click behaviour
            // as the three-image slots.
            mRivOne.setVisibility(GONE);
            mLlThree.setVisibility(GONE);
            mLlTwo.setVisibility(View.VISIBLE);
            InvoiceRecommendBean.RelateImageBean.ImagesBean imagesBeanLeft = images.get(0);
            InvoiceRecommendBean.RelateImageBean.ImagesBean imagesBeanRight = images.get(1);
            if (imagesBeanLeft != null) {
                ImageLoaderFacade.load(nullToEmpty(imagesBeanLeft.getPhotoUrl()).replace("{0}", "12")).defaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(mTwoLeft);
                mTwoLeft.setOnClickListener(v -> {
                    // 车图
                    context.startActivity(CarImageVideoVrActivity.createStyleIntent(context, serialId, "", carId, carName));
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setPfromId(serialId)
                            .setCrgn("xiangguantupian")
                            .setRefid(serialId)
                            .setPid("car_model")
                            .setReftitle("car_album")
                            .build()
                            .report();
                });
            }
            if (imagesBeanRight != null) {
                ImageLoaderFacade.load(nullToEmpty(imagesBeanRight.getPhotoUrl()).replace("{0}", "12")).defaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(mTwoRight);
                mTwoRight.setOnClickListener(v -> {
                    // 车图
                    context.startActivity(CarImageVideoVrActivity.createStyleIntent(context, serialId, "", carId, carName));
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setPfromId(serialId)
                            .setCrgn("xiangguantupian")
                            .setRefid(serialId)
                            .setPid("car_model")
                            .setReftitle("car_album")
                            .build()
                            .report();
                });
            }
        } else if (viewType == ViewType.ONE) {
            // Single-image case uses mRivOne alone, while the count text still shows the album
            // total.
            mLlThree.setVisibility(GONE);
            mLlTwo.setVisibility(GONE);
            mRivOne.setVisibility(View.VISIBLE);
            InvoiceRecommendBean.RelateImageBean.ImagesBean imagesBeanLeft = images.get(0);
            if (imagesBeanLeft != null) {
                ImageLoaderFacade.load(nullToEmpty(imagesBeanLeft.getPhotoUrl()).replace("{0}", "12")).defaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(mRivOne);
                mRivOne.setOnClickListener(v -> {
                    // 车图
                    context.startActivity(CarImageVideoVrActivity.createStyleIntent(context, serialId, "", carId, carName));
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setPfromId(serialId)
                            .setCrgn("xiangguantupian")
                            .setRefid(serialId)
                            .setPid("car_model")
                            .setReftitle("car_album")
                            .build()
                            .report();
                });
            }
        }
    }

    /**
     * Applied before replace, so a missing photo URL gives an empty string instead of a
     * NullPointerException.
     */
    private String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
