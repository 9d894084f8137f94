/*
 * Shows similar cars in pairs after a successful inquiry and lets the user start a new inquiry for
 * either car. setData must be called after construction with the list, an optional title and a
 * source id, and it shows the first two entries. Each refresh tap moves to the next pair, cycling
 * through positions 0–1, 2–3 and 4–5. Choosing a car opens the price-ask screen for its csId,
 * closes this dialog and finishes the host activity.
 */
package com.ralvadex.clues.view.dialog;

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

import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.common.PriceAskNavigator;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.data.Eventor;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class AskPriceSuccessDialog extends Dialog {
    /**
     * Used to start the next screen, and finished once a car is chosen.
     */
    private final Activity activity;
    @BindView(R2.id.clues_iv_top_car_img)
    ImageView mIvTopCarImg;
    @BindView(R2.id.clues_tv_top_car_name)
    TextView mTvTopCarName;
    @BindView(R2.id.clues_tv_top_car_price)
    TextView mTvTopCarPrice;
    @BindView(R2.id.clues_iv_bottom_car_img)
    ImageView mIvBottomCarImg;
    @BindView(R2.id.clues_tv_bottom_car_name)
    TextView mTvBottomCarName;
    @BindView(R2.id.clues_tv_bottom_car_price)
    TextView mTvBottomCarPrice;
    @BindView(R2.id.clues_dialog_title)
    TextView mTvTitle;
    @BindView(R2.id.clues_iv_shuaxin)
    ImageView mIvShuaxin;
    /**
     * Counts refresh taps; only its value modulo 3 selects the pair.
     */
    private int currentIndex = 0;
    private List<InquiryAddBean.SimilarCarsBean> similarCars;
    private View contentView;
    private InquiryAddBean.SimilarCarsBean bottomCar;
    private InquiryAddBean.SimilarCarsBean topCar;
    private String title;
    /**
     * Sent as the reference id of the refresh click event.
     */
    private String source;

    public AskPriceSuccessDialog(@NonNull Activity context) {
        super(context, R.style.clues_dialog);
        this.activity = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.clues_dialog_ask_price_success, null, true);
        setContentView(contentView);
        // Binds against the dialog's own window, so setContentView must come first.
        ButterKnife.bind(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) getContext().getResources().getDimension(R.dimen.x295);
        getWindow().setAttributes(attributes);
        // A touch outside the window closes this dialog.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // Errors from closing are printed and otherwise ignored.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads positions currentIndex and currentIndex + 1, which are 0 and 1 on a fresh dialog. A
     * list with fewer than two entries makes get throw.
     */
    public void setData(List<InquiryAddBean.SimilarCarsBean> similarCars, String title, String source) {
        this.similarCars = similarCars;
        topCar = this.similarCars.get(currentIndex);
        bottomCar = this.similarCars.get(currentIndex + 1);
        this.title = title;
        this.source = source;
        bindCars();
    }

    @OnClick({R2.id.clues_ll_shuaxin, R2.id.clues_tv_top_ask_price, R2.id.clues_tv_bottom_ask_price, R2.id.clues_iv_close})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Spins the refresh icon and shows the next pair.
        if (i == R.id.clues_ll_shuaxin) {
            rotateView(mIvShuaxin);
            showNextCars();
        } else if (i == R.id.clues_tv_top_ask_price) {
            // Records the click with the car's csId, opens the price-ask screen, closes this
            // dialog and finishes the activity. A null car makes the tap do nothing; the bottom
            // button does the same for its car.
            if (topCar != null) {
                String csId = topCar.getCsId();
                EventorUtils2.trackClickRefId("xundijia", csId);
                activity.startActivity(PriceAskNavigator.buildPriceAskIntent((Context) activity, csId, "", "xundijia", StringDefaults.orEmpty(Eventor.getCurrentPage()), ""));
                dismiss();
                activity.finish();
            }
        } else if (i == R.id.clues_tv_bottom_ask_price) {
            if (bottomCar != null) {
                String csId = bottomCar.getCsId();
                EventorUtils2.trackClickRefId("xundijia", csId);
                activity.startActivity(PriceAskNavigator.buildPriceAskIntent((Context) activity, csId, "", "xundijia", StringDefaults.orEmpty(Eventor.getCurrentPage()), ""));
                dismiss();
                activity.finish();
            }
        } else if (i == R.id.clues_iv_close) {
            dismiss();
        }
    }

    public void rotateView(View view) {
        // Half-turn about the view's centre over 500 ms; the end state is not kept, so the icon
        // returns to its starting angle.
        Animation rotate = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        view.startAnimation(rotate);
    }

    // Cycles through three pairs of similar cars
    private void showNextCars() {
        currentIndex++;
        // Example: the first tap makes currentIndex 1, so index is 2 and entries 2 and 3 show. The
        // third tap gives 3 % 3 * 2 = 0, back to entries 0 and 1. Reaching index 5 needs at least
        // six entries.
        int index = currentIndex % 3 * 2;
        topCar = similarCars.get(index);
        bottomCar = similarCars.get(index + 1);
        bindCars();
        EventorUtils2.trackClickRefId("xundijia", source);
    }

    /**
     * Fills each half only when its car is set, and a null name or price shows as empty text. An
     * empty title keeps whatever title the layout already shows.
     */
    private void bindCars() {
        if (topCar != null) {
            String pic = topCar.getPic();
            String showName = topCar.getShowName();
            String priceRange = topCar.getPriceRange();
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
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(String.format("%s 询价成功", title));
        }
    }
}
