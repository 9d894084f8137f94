/*
 * Shows a dialog after a successful price inquiry that offers similar cars two at a time, in a top
 * slot and a bottom slot. A caller builds it with the host Activity, which inflates and binds the
 * layout, then calls setCarData to store the list and fill both slots before the refresh control
 * can cycle pairs. The fields topCar, bottomCar and pageIndex are shared state: showNextPair
 * advances them and refreshCarViews draws whatever they hold. Tapping either slot's ask-price
 * control reports an event, opens the price-ask screen for that car's csId, and closes both the
 * dialog and the host Activity.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.data.Eventor;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class AskPriceSuccessDialog extends Dialog {
    /**
     * Host Activity that launches the price-ask screen and is finished once a slot is chosen.
     */
    private final Activity activity;
    private View contentView;
    @BindView(R2.id.carmodel_dialog_title)
    TextView mTvTitle;
    @BindView(R2.id.carmodel_iv_top_car_img)
    ImageView mIvTopCarImg;
    @BindView(R2.id.carmodel_tv_top_car_name)
    TextView mTvTopCarName;
    @BindView(R2.id.carmodel_tv_top_car_price)
    TextView mTvTopCarPrice;
    @BindView(R2.id.carmodel_iv_bottom_car_img)
    ImageView mIvBottomCarImg;
    @BindView(R2.id.carmodel_tv_bottom_car_name)
    TextView mTvBottomCarName;
    @BindView(R2.id.carmodel_tv_bottom_car_price)
    TextView mTvBottomCarPrice;
    @BindView(R2.id.carmodel_iv_shuaxin)
    ImageView mIvShuaxin;
    private String carName;
    private List<InquiryAddBean.SimilarCarsBean> similarCars;
    /**
     * Count of refresh taps. showNextPair maps it onto the start index of a pair, and setCarData
     * reads it directly as the top slot's index.
     */
    private int pageIndex = 0;
    /**
     * Cars currently shown; both are null until setCarData runs, and while null, refreshCarViews
     * and the click handler skip that slot.
     */
    private InquiryAddBean.SimilarCarsBean topCar;
    private InquiryAddBean.SimilarCarsBean bottomCar;
    /**
     * Sent with the event reported on each refresh instead of a car's csId.
     */
    private String trackingId;

    public AskPriceSuccessDialog(@NonNull Activity activity) {
        super(activity, R.style.carmodel_dialog);
        this.activity = activity;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_dialog_ask_price_success, null, true);
        setContentView(contentView);
        // Binding must come after setContentView, because ButterKnife looks up the annotated views
        // in the dialog's content.
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Fixes the dialog width to the x295 dimension; the height is left as the window gives it.
        params.width = (int) getContext().getResources().getDimension(R.dimen.x295);
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // Any exception from super.dismiss is printed instead of thrown, so the ask-price branches
        // still reach activity.finish after calling dismiss.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs at least two cars, or get throws IndexOutOfBoundsException. The list is kept for later
     * refreshes, and the views are filled at once.
     */
    public void setCarData(List<InquiryAddBean.SimilarCarsBean> similarCars, String carName, String trackingId) {
        this.similarCars = similarCars;
        topCar = this.similarCars.get(pageIndex);
        bottomCar = this.similarCars.get(pageIndex + 1);
        this.carName = carName;
        this.trackingId = trackingId;
        refreshCarViews();
    }

    /**
     * One handler serves all four controls and dispatches on the view id.
     */
    @OnClick({R2.id.carmodel_ll_shuaxin, R2.id.carmodel_tv_top_ask_price, R2.id.carmodel_tv_bottom_ask_price, R2.id.carmodel_iv_close})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.carmodel_ll_shuaxin) {
            rotateView(mIvShuaxin);
            showNextPair();

        } else if (i == R.id.carmodel_tv_top_ask_price) {
            if (topCar != null) {
                String csId = topCar.getCsId();
                EventReporter.trackRefClick("xundijia", csId);
                // Opens the price-ask screen for this slot's csId, passing the current page name
                // or an empty string if it is null. The dialog is then dismissed and the host
                // Activity finished. The bottom branch below does the same for bottomCar.
                activity.startActivity(PriceAskIntents.createPriceAskIntent((Context) activity, csId, "", "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), ""));
                dismiss();
                activity.finish();
            }

        } else if (i == R.id.carmodel_tv_bottom_ask_price) {
            if (bottomCar != null) {
                String csId = bottomCar.getCsId();
                EventReporter.trackRefClick("xundijia", csId);
                activity.startActivity(PriceAskIntents.createPriceAskIntent((Context) activity, csId, "", "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), ""));
                dismiss();
                activity.finish();
            }

        } else if (i == R.id.carmodel_iv_close) {
            // Closing only dismisses the dialog and leaves the host Activity running.
            dismiss();
        }
    }


    public void rotateView(View view) {
        // Half turn about the view's centre over 500 ms; no fill-after is set, so the icon snaps
        // back to its start angle when the animation ends.
        Animation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        view.startAnimation(rotate);
    }

    private void showNextPair() {
        pageIndex++;
        // cycles through up to three pairs of similar cars
        int index = (pageIndex % Math.min(3, similarCars.size() / 2)) * 2;

        topCar = similarCars.get(index);
        bottomCar = similarCars.get(index + 1);
        refreshCarViews();
        EventReporter.trackRefClick("xundijia",trackingId);
    }

    private void refreshCarViews() {

        if (topCar != null) {
            String pic = topCar.getPic();
            String showName = topCar.getShowName();
            String priceRange = topCar.getPriceRange();
            // Loads each slot's picture into its ImageView; null names and null price ranges are
            // shown as empty text.
            ImageLoaderFacade.load(pic).into(mIvTopCarImg);
            mTvTopCarName.setText(showName == null ? "" : showName);
            mTvTopCarPrice.setText(priceRange == null ? "" : priceRange);
        }

        if (bottomCar != null) {
            String pic = bottomCar.getPic();
            String showName = bottomCar.getShowName();
            String priceRange = bottomCar.getPriceRange();
            ImageLoaderFacade.load(pic).into(mIvBottomCarImg);
            mTvBottomCarName.setText(showName == null ? "" : showName);
            mTvBottomCarPrice.setText(priceRange == null ? "" : priceRange);
        }

        // The title changes only when carName is non-empty; otherwise the layout's own title text
        // stays.
        if (!TextUtils.isEmpty(carName)) {
            mTvTitle.setText(String.format("%s 询价成功", carName));
        }
    }
}
