/*
 * Header cell for a car comparison list that shows one CarSummary's title, reference price and
 * series image, and reports taps to a CompareActionListener. setCarCompareData fills the views and
 * registers this view as click handler for itself and the delete button. Only the second
 * constructor supplies a listener, so an instance inflated from XML reports no taps. animateHeader
 * switches between a tall layout with the image and a short one without it, either at once or by
 * animating the image scale and the text offset. Every callback receives the index stored through
 * setIndexInHead.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import presenter2.SerialDao2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.database.model.Serial;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.regex.Pattern;

public class CarCompareTitleItemView extends FrameLayout implements View.OnClickListener {

    private TextView titleText;

    private ImageView carImage;

    private TextView priceText;

    private ImageView deleteButton;

    private TextView addCompareText;



    private CarSummary carSummary;
    /**
     * When true, setCarCompareData leaves carImage untouched, so it keeps its previous image; it
     * must be set before binding to have an effect.
     */
    private boolean displayTxt = false;

    /**
     * Stays -1 until setIndexInHead is called, and is passed unchanged to every listener callback.
     */
    private int indexInHead = -1;

    public void setDisplayTxt(boolean display) {
        this.displayTxt = display;
    }

    private CompareActionListener listener;

    public CarCompareTitleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarCompareTitleItemView(@NonNull Context context, CompareActionListener listener) {
        super(context);
        this.listener = listener;
        initView();
    }

    /**
     * Because inflate is called with attachToRoot true, it returns this FrameLayout itself, so
     * applyItemSize resizes the whole cell.
     */
    private View contentView;

    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);
        contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.carmodel_adapter_header_car_param2, this, true);
        titleText = (TextView) findViewById(R.id.car_txt);
        carImage = findViewById(R.id.car_image);
        priceText = findViewById(R.id.param_car_price);
        deleteButton = findViewById(R.id.delete_car);
        addCompareText = findViewById(R.id.add_compare);
    }

    /**
     * Null data returns early, so the views keep whatever an earlier bind put in them.
     */
    public void setCarCompareData(CarSummary data) {
        if (data == null) {
            return;
        }
        setOnClickListener(this);
        // Each bind restores the tall 142dp size with the image visible, so a recycled cell that
        // was collapsed expands again.
        applyItemSize(true);
        this.carSummary = data;
        if (!TextUtils.isEmpty(data.getName())) {
            // Pattern.matches must match the whole name, so only names ending in digits followed
            // by 款, with at least one character before them, are shown unchanged.
            boolean matches = Pattern.matches(".+\\d+款", data.getName());
            if (matches) {
                titleText.setText(data.getName());
            } else {
                // Build "<series> <name> <yy>款" from the model year
                String carName = "";
                if (!TextUtils.isEmpty(data.getYear())) {
                    carName = data.getYear();
                    // A four-character year keeps its last two characters. For example, series
                    // "A", name "B" and year "2019" give "A B 19款". Years of other lengths are
                    // kept whole, and an empty year leaves only the 款 suffix.
                    if (carName.length() == 4) {
                        carName = carName.substring(2, carName.length());
                    }
                }
                carName = data.getmSeriesName() + " " + data.getName() + " " + carName + "款";
                titleText.setText(carName);
            }
        }
        // INVISIBLE rather than GONE keeps the price row's space, so cells with and without a
        // price stay aligned.
        if (TextUtils.isEmpty(data.getReferPrice())) {
            priceText.setVisibility(INVISIBLE);
        } else {
            priceText.setVisibility(VISIBLE);
            priceText.setText(data.getReferPrice());
        }
        // The image comes first from the series image URL, then from the picture of the Serial
        // found by series id, and otherwise from the placeholder drawable.
        if (!displayTxt) {
            String mSeriesImage = data.getmSeriesImage();
            if (TextUtils.isEmpty(mSeriesImage)) {
                String serierId = data.getmSerierId();
                if (!TextUtils.isEmpty(serierId)) {
                    Serial serial = SerialDao2.getInstance().findSerialById(serierId);
                    if (serial != null) {
                        ImageLoaderFacade.load(ImageUrlUtils.getUrl(serial.picture, "1"))
                                .into(carImage);
                    } else {
                        carImage.setImageResource(R.drawable.carmodel_series_photo_bg);
                    }
                } else {
                    carImage.setImageResource(R.drawable.carmodel_series_photo_bg);
                }
            } else {
                ImageLoaderFacade.load(ImageUrlUtils.getUrl(mSeriesImage, "1"))
                        .into(carImage);
            }
        }
        deleteButton.setOnClickListener(this);
    }

    /**
     * With unLoad true the image is shown and the cell is 92x142dp. With false the image is GONE
     * and the cell is 92x92dp. The params are RecyclerView.LayoutParams, so the cell is sized for
     * a RecyclerView parent.
     */
    private void applyItemSize(boolean unLoad) {
        if (unLoad) {
            carImage.setVisibility(VISIBLE);
            RecyclerView.LayoutParams params =
                    new RecyclerView.LayoutParams(ResourceUtils.dip2px(92), ResourceUtils.dip2px(142));
            contentView.setLayoutParams(params);
        } else {
            carImage.setVisibility(GONE);
            RecyclerView.LayoutParams params =
                    new RecyclerView.LayoutParams(ResourceUtils.dip2px(92), ResourceUtils.dip2px(92));
            contentView.setLayoutParams(params);
        }
    }

    /**
     * Puts the add text into its added state: an 8dp icon, grey text at half alpha, and no longer
     * clickable.
     */
    private void markAlreadyAdded() {
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.carmodel_icon_param_already_add);
        drawable.setBounds(0, 0, ResourceUtils.dp2px(8), ResourceUtils.dp2px(8));
        addCompareText.setCompoundDrawables(drawable, null, null, null);
        addCompareText.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_A7A7A7));
        addCompareText.setAlpha(0.5f);
        addCompareText.setClickable(false);
        addCompareText.setText("已加");
    }

    /**
     * The tapped view is chosen by identity. Delete and body taps need both a bound summary and a
     * listener. The add tap marks the cell as added even when there is no listener.
     */
    @Override
    public void onClick(View v) {
        if (v == deleteButton) {
            if (carSummary != null && listener != null) {
                listener.onDeleteClick(getIndexInHeadLayout(), carSummary);
            }
        } else if (v == this) {
            if (carSummary != null && listener != null) {
                listener.onViewClick(getIndexInHeadLayout(), carSummary);
            }
        } else if (v == addCompareText) {
            if (carSummary == null) {
                return;
            }
            markAlreadyAdded();
            if (listener != null) {
                listener.onAddClick(getIndexInHeadLayout());
            }
        }
    }

    public void setIndexInHead(int indexInHead) {
        this.indexInHead = indexInHead;
    }

    public int getIndexInHeadLayout() {
        return indexInHead;
    }

    /**
     * With animate false the size changes at once: actionUp collapses the cell to 92dp without the
     * image, and otherwise it expands. With animate true only scale and translation change, and
     * the layout size stays as it was.
     */
    public void animateHeader(boolean actionUp, boolean animate) {
        if (animate) {
            animateTitle(actionUp);
        } else {
            if (actionUp) {
                applyItemSize(false);
            } else {
                applyItemSize(true);
            }
        }
    }

    /**
     * actionUp shrinks the image to scale 0 and lifts the title and price by 41dp. Otherwise the
     * image returns to scale 1 and the texts move to +1dp.
     */
    private void animateTitle(boolean actionUp) {
        if (!actionUp) {
            animateTranslation(1, ResourceUtils.dip2px(1));
        } else {
            animateTranslation(0, -ResourceUtils.dip2px(41));
        }
    }

    /**
     * The pivot sits at the top centre, so the image shrinks toward its top edge. The four
     * animators run together for 400ms, and each call builds a new AnimatorSet.
     */
    private void animateTranslation(float scale, float dy) {
        ObjectAnimator carScaleY = ObjectAnimator.ofFloat(carImage, "scaleY", scale);
        ObjectAnimator carScaleX = ObjectAnimator.ofFloat(carImage, "scaleX", scale);
        ObjectAnimator carTranslationY = ObjectAnimator.ofFloat(titleText, "translationY", dy);
        ObjectAnimator priceTranslationY = ObjectAnimator.ofFloat(priceText, "translationY", dy);
        carImage.setPivotX(carImage.getWidth() / 2);
        carImage.setPivotY(0);
        carImage.invalidate();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(carScaleY).with(carScaleX).with(carTranslationY).with(priceTranslationY);
        animatorSet.setDuration(400).start();
    }

    /**
     * Callbacks receive the head index from getIndexInHeadLayout along with the bound summary,
     * except onAddClick, which receives only the index.
     */
    public interface CompareActionListener {

        void onViewClick(int position, CarSummary summary);

        void onDeleteClick(int position, CarSummary summary);

        void onAddClick(int position);
    }
}
