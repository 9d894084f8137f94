/*
 * Header cell for a parameter table that shows one car next to a "front" car. It shows a
 * CompareTextView title set against the front car's title, the reference price, and the price
 * difference, along with delete, fixed and compare buttons. bindData fills all of these and
 * registers taps on delete and fixed. The compare button is shown only when compareEnabled is
 * true, and becomes tappable while the car's id is absent from compareCarIds. Tapping compare
 * saves the car through BrandTypeDao, switches the button to its added state, and then notifies
 * the ParamTitleListener. The listener receives the index set by setIndexInHead, which is -1 by
 * default.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import presenter2.BrandTypeDao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.CompareTextView;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.math.BigDecimal;
import java.util.List;

public class CarParamTitleItemView extends FrameLayout implements View.OnClickListener {

    private CompareTextView titleText;
    private TextView diffPriceText;

    private ImageView carImage;

    private TextView priceText;

    private ImageView deleteButton;

    private TextView compareButton;
    private TextView fixedText;


    private CarSummary carSummary;
    /**
     * Only the three-argument constructor sets this; when it is false, updateCompareState hides
     * the compare button.
     */
    private boolean compareEnabled = false;

    private int indexInHead = -1;

    private ParamTitleListener listener;

    public CarParamTitleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarParamTitleItemView(@NonNull Context context, boolean compareEnabled, ParamTitleListener listener) {
        super(context);
        this.compareEnabled = compareEnabled;
        this.listener = listener;
        initView();
    }

    private View contentView;

    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);
        contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.carmodel_adapter_header_car_param, this, true);
        titleText = (CompareTextView) findViewById(R.id.car_txt);
        diffPriceText = (TextView) findViewById(R.id.tv_diff_price);
        carImage = findViewById(R.id.car_image);
        priceText = findViewById(R.id.param_car_price);
        deleteButton = findViewById(R.id.delete_car);
        compareButton = findViewById(R.id.add_compare);
        fixedText = findViewById(R.id.tv_fixed);
    }

    /**
     * frontCar and both cars' years must be non-null, or the title lines throw a
     * NullPointerException; only a null data is ignored. isLast decides whether the difference
     * text is visible, but the difference is computed in every case.
     */
    public void bindData(CarSummary data, List<String> compareCarIds, CarSummary frontCar, boolean isLast) {
        if (data == null) {
            return;
        }
        carSummary = data;
        // A leading "20" in the year is removed, e.g. "2019" becomes "19", giving "19款 <name>".
        String title = (data.getYear().startsWith("20") ? data.getYear().substring(2) : data.getYear()) + "款 " + data.getName();
        // The front car's title is built the same way and passed first, so CompareTextView renders
        // this car's title relative to it.
        String frontTitle = (frontCar.getYear().startsWith("20") ? frontCar.getYear().substring(2) : frontCar.getYear()) + "款 " + frontCar.getName();
        titleText.setCompareText(frontTitle, title);
        if (TextUtils.isEmpty(data.getReferPrice())) {
            priceText.setVisibility(INVISIBLE);
        } else {
            priceText.setVisibility(VISIBLE);
            priceText.setText(data.getReferPrice());
        }

        String carImagePrice = data.getReferPrice();
        String frontCarPrice = frontCar.getReferPrice();

        if (isLast) {
            showDiffPrice();
        } else {
            hideDiffPrice();
        }

        // Show how much more or less this car costs than the front car (prices in units of 万)
        diffPriceText.setText("");
        if (!TextUtils.isEmpty(carImagePrice) && !TextUtils.isEmpty(frontCarPrice)) {
            // Removing 万 lets BigDecimal parse the rest. For example, "12.50万" against "10.00万"
            // gives 2.50 and "贵2.50万", while "9.8万" against "10.0万" gives -0.2 and "少0.2万".
            // toString keeps the scale of the inputs.
            carImagePrice = carImagePrice.replace("万", "");
            frontCarPrice = frontCarPrice.replace("万", "");
            String showPrice = "";
            try {
                BigDecimal diff = calcPriceDiff(carImagePrice, frontCarPrice);
                // compareTo ignores scale, so "10.0" against "10.00" counts as equal and shows no
                // text.
                final int compare = diff.compareTo(BigDecimal.ZERO);
                if (compare > 0) {
                    showPrice = "贵" + diff.abs().toString() + "万";
                } else if (compare < 0) {
                    showPrice = "少" + diff.abs().toString() + "万";
                } else {
                    showPrice = "";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            diffPriceText.setText(showPrice);
        }
        // The tag carries the bound summary on the delete button for code that reads it from the
        // view.
        deleteButton.setTag(data);
        deleteButton.setOnClickListener(this);
        fixedText.setOnClickListener(this);

        updateCompareState(data, compareCarIds);
    }

    /**
     * A null or empty id list counts as not compared; otherwise the car is compared when its carId
     * appears in the list.
     */
    private void updateCompareState(CarSummary compareCar, List<String> compareCarIds) {
        if (!compareEnabled) {
            compareButton.setVisibility(GONE);
            return;
        }
        compareButton.setVisibility(VISIBLE);
        boolean compared = false;
        if (!CollectionUtils.isEmpty(compareCarIds)) {
            compared = compareCarIds.contains(compareCar.getCarId());
        }
        setCompareBtn(compared);
    }

    /**
     * The added state disables taps with setClickable(false). In the other branch,
     * View.setOnClickListener makes the button clickable again, so a recycled cell regains its
     * tap.
     */
    private void setCompareBtn(boolean compared) {
        if (compared) {
            compareButton.setText("已加");
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.carmodel_icon_param_already_add);
            drawable.setBounds(0, 0, ResourceUtils.dp2px(8), ResourceUtils.dp2px(8));
            compareButton.setCompoundDrawables(drawable, null, null, null);
            compareButton.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_A7A7A7));
            compareButton.setAlpha(0.5f);
            compareButton.setClickable(false);
        } else {
            compareButton.setText("对比");
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.carmodel_icon_param_add);
            drawable.setBounds(0, 0, ResourceUtils.dp2px(8), ResourceUtils.dp2px(8));
            compareButton.setCompoundDrawables(drawable, null, null, null);
            compareButton.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_3377FF));
            compareButton.setAlpha(1.0f);

            compareButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == deleteButton) {
            if (carSummary != null && listener != null) {
                listener.onDeleteClick(getIndexInHeadLayout(), carSummary);
            }
        }else if (v == this) {
            if (carSummary != null && listener != null) {
                listener.onViewClick(getIndexInHeadLayout(), carSummary);
            }
        } else if (v == compareButton) {
            if (carSummary == null) {
                return;
            }
            // The last argument is true only while countCompareCars(true) is below 10. The button
            // is switched to its added state before the listener hears about the tap.
            BrandTypeDao.getInstance().saveCarAndCompare(carSummary, carSummary.getmSerierId(), carSummary.getmSeriesName(), null, BrandTypeDao.getInstance().countCompareCars(true) < 10);
            setCompareBtn(true);
            if (listener != null) {
                listener.onCompareClick(getIndexInHeadLayout(), v, carSummary);
            }
        } else if (v == fixedText) {
            Log.i("CarParamTitleItem", "CarParamTitleItem.onClick--->mTvFixed");
            if (carSummary == null) {
                return;
            }
            if (listener != null) {
                listener.onFixedClick(getIndexInHeadLayout(), carSummary);
            }
        }
    }

    public void setIndexInHead(int indexInHead) {
        this.indexInHead = indexInHead;
    }

    public int getIndexInHeadLayout() {
        return indexInHead;
    }

    public void showDiffPrice() {
        diffPriceText.setVisibility(VISIBLE);
    }

    public void hideDiffPrice() {
        diffPriceText.setVisibility(GONE);
    }

    /**
     * Returns carPrice minus frontPrice, so a positive result means this car costs more. An empty
     * or non-numeric string throws NumberFormatException.
     */
    public static BigDecimal calcPriceDiff(String carPrice, String frontPrice) {
        final BigDecimal bigDecimalA = new BigDecimal(carPrice);
        final BigDecimal bigDecimalB = new BigDecimal(frontPrice);
        final BigDecimal sub = bigDecimalA.subtract(bigDecimalB);
        return sub;
    }

    public interface ParamTitleListener {
        void onDeleteClick(int position, CarSummary summary);

        void onViewClick(int position, CarSummary summary);

        void onCompareClick(int position, View view, CarSummary summary);

        void onFixedClick(int position, CarSummary summary);
    }
}
