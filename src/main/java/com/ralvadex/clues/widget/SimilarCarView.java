/*
 * Shows two similar cars at a time, in a top and a bottom slot, drawn from a list, with a refresh
 * control that steps through pairs. setCars must be called first: it resets to cars 0 and 1 and
 * puts the same label on both ask-price buttons. Each refresh tap spins the icon and moves to the
 * next of three pairs in a repeating cycle. A tap on an ask-price button passes that slot's
 * current car to the OnCarClickListener, if one is set.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class SimilarCarView extends LinearLayout {
    /**
     * topCar and bottomCar hold the cars currently on screen, and the click handlers read them, so
     * a click always reports the car that is shown.
     */
    private InquiryAddBean.SimilarCarsBean topCar;

    private InquiryAddBean.SimilarCarsBean bottomCar;

    ImageView topCarImage;
    TextView topCarName;
    TextView topCarPrice;
    TextView topAskPrice;

    ImageView bottomCarImage;
    TextView bottomCarName;
    TextView bottomCarPrice;
    TextView bottomAskPrice;

    LinearLayout refreshLayout;
    ImageView refreshImage;

    private List<InquiryAddBean.SimilarCarsBean> cars;

    /**
     * Counts refresh taps since setCars. Only its value mod 3 is used to pick a pair.
     */
    private int pairIndex = 0;

    private Context context;


    public SimilarCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public SimilarCarView(@NonNull Context context) {
        this(context, null);
    }

    public SimilarCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        setOrientation(VERTICAL);
        setPadding((int)context.getResources().getDimension(R.dimen.x20), 0, (int)context.getResources().getDimension(R.dimen.x20), 0);
        inflate(getContext(), R.layout.clues_view_similar_car, this);
        topCarImage = findViewById(R.id.clues_iv_top_car_img);
        topCarName = findViewById(R.id.clues_tv_top_car_name);
        topCarPrice = findViewById(R.id.clues_tv_top_car_price);
        topAskPrice = findViewById(R.id.clues_tv_top_ask_price);
        bottomCarImage = findViewById(R.id.clues_iv_bottom_car_img);
        bottomCarName = findViewById(R.id.clues_tv_bottom_car_name);
        bottomCarPrice = findViewById(R.id.clues_tv_bottom_car_price);
        bottomAskPrice = findViewById(R.id.clues_tv_bottom_ask_price);
        refreshImage = findViewById(R.id.clues_iv_shuaxin);
        refreshLayout = findViewById(R.id.clues_ll_shuaxin);
        refreshLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateView(refreshImage);
                // showNextPair throws if the list is null or too short for the chosen pair. The
                // exception is caught and printed, so the tap doesn't crash, though the icon still
                // spins.
                try {
                    showNextPair();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        topAskPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != topCar){
                    if(null != listener){
                        listener.onCarClick(topCar);
                    }
                }
            }
        });

        bottomAskPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != bottomCar){
                    if(null != listener){
                        listener.onCarClick(bottomCar);
                    }
                }
            }
        });
    }

    /**
     * Needs a non-null list with at least two cars, or get throws here with nothing to catch it.
     * Six cars are needed for refresh to reach every pair.
     */
    public void setCars(List<InquiryAddBean.SimilarCarsBean> cars, String bottomText) {
        this.cars = cars;
        pairIndex = 0;
        topCar = cars.get(pairIndex);
        bottomCar = cars.get(pairIndex + 1);
        topAskPrice.setText(bottomText);
        bottomAskPrice.setText(bottomText);
        refreshCars();
    }

    public void rotateView(View view) {
        // Turns the view 0 to 180 degrees about its own centre over 500 ms. Without fillAfter, the
        // view returns to its start angle when the animation ends.
        Animation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        view.startAnimation(rotateAnimation);
    }

    private void showNextPair() {
        pairIndex++;
        // Example: pairIndex 1 gives cars 2 and 3, pairIndex 2 gives cars 4 and 5, and pairIndex 3
        // wraps back to cars 0 and 1.
        int mod = pairIndex % 3;
        int index = 2 * mod;
        // The bottom car is fetched before either slot is assigned, so a failing get leaves both
        // slots on the old pair even though pairIndex has already moved on.
        InquiryAddBean.SimilarCarsBean nextBottom = cars.get(index + 1);
        topCar = cars.get(index);
        bottomCar = nextBottom;
        refreshCars();
    }

    /**
     * Each slot is redrawn only if it holds a car. A null name or price is shown as empty text.
     */
    private void refreshCars() {
        if (null != topCar) {
            String pic = topCar.getPic();
            String showName = topCar.getShowName();
            String priceRange = topCar.getPriceRange();
            ImageLoaderFacade.load(pic).into(topCarImage);
            topCarName.setText(null == showName ? "" : showName);
            topCarPrice.setText(null == priceRange ? "" : priceRange);
        }

        if (null != bottomCar) {
            String pic = bottomCar.getPic();
            String showName = bottomCar.getShowName();
            String priceRange = bottomCar.getPriceRange();
            ImageLoaderFacade.load(pic).into(bottomCarImage);
            bottomCarName.setText(null == showName ? "" : showName);
            bottomCarPrice.setText(null == priceRange ? "" : priceRange);
        }
    }

    public interface OnCarClickListener{
        void onCarClick(InquiryAddBean.SimilarCarsBean carsBean);
    }

    private OnCarClickListener listener;

    public void setListener(OnCarClickListener listener) {
        this.listener = listener;
    }
}
