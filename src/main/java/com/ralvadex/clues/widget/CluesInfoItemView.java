/*
 * Shows the selected car row: a name built from series, model and year, a series picture, an
 * optional price-reduction badge and, unless hidden, an arrow that opens a car chooser. bind fills
 * serialName, serialId and carId from the bound data and reports them through the callback's
 * trackEvent. switchCar later reads serialId and serialName to open the chooser and overwrites
 * those fields from the chosen CarSummary. bind must run first, since switchCar returns early
 * while serialId is empty and casts the stored context to Activity.
 */
package com.ralvadex.clues.widget;

import presenter2.CardActionCallback;
import presenter2.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesInfoBean;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.car.CarSummary;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.utils.GsonUtils;
import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.commentsystem.util.PhotoPathUtil;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageLoaderFacade;

import io.reactivex.Observable;

public class CluesInfoItemView extends LinearLayout {

    private View rootView;
    TextView carNameView;
    ImageView carImageView;
    private FrameLayout reducePriceLayout;
    private TextView reducePriceView;
    private TextView reduceDaysView;
    private ImageView arrowView;
    Context context;
    private CardActionCallback listener;
    /**
     * 先传递进来的车
     */
        private String carId;
    private String serialName;
    private String serialId;
    /**
     * Extra key shared by the chooser request and the lookup of its result.
     */
    private final String carKey = "KEY_CAR";

    public CluesInfoItemView(Context context) {
        this(context, null);
    }

    public CluesInfoItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        rootView = View.inflate(getContext(), R.layout.clues_car_info_item, this);
                carNameView = rootView.findViewById(R.id.clues_textview_car_name);
        carImageView = rootView.findViewById(R.id.clues_imageview_car_iamge);
        reducePriceLayout = (FrameLayout) rootView.findViewById(R.id.clues_fl_reduce_info);
        reducePriceView = (TextView) rootView.findViewById(R.id.clues_reduce_price);
        reduceDaysView = (TextView) rootView.findViewById(R.id.clues_reduce_days);
        arrowView = rootView.findViewById(R.id.clues_right);
    }

    public void bind(Context context, GetCarInfoBean cluesData, CardActionCallback listener) {
        this.context = context;
        this.listener = listener;
        // The badge shows when either the reduction text or the remaining days is non-empty. With
        // only days present, the price text is cleared rather than left over from an earlier bind.
        if (cluesData.getReducePriceInfo() != null) {
            CluesInfoBean.ReducePriceInfo reducePriceInfo = cluesData.getReducePriceInfo();
            String reducePrice = reducePriceInfo.getReducePrice();
            String remainDays = reducePriceInfo.getRemainDays();
            if (!StringUtils.isEmpty(reducePrice) || !StringUtils.isEmpty(remainDays)) {
                                reducePriceLayout.setVisibility(VISIBLE);
                                                                if (!StringUtils.isEmpty(reducePrice)) {
                    // For a reducePrice of 5000, the label reads the fixed prefix followed by
                    // 5000.
                    reducePriceView.setText("最高优惠" + reducePrice);
                } else {
                    reducePriceView.setText("");
                }

                                reduceDaysView.setText(StringDefaults.orEmpty(remainDays));
            } else {
                reducePriceLayout.setVisibility(GONE);
            }
        } else {
            reducePriceLayout.setVisibility(GONE);
        }
                                        // When getSerial or getCar is null, the matching fields
                                        // keep whatever an earlier bind or switchCar stored, since
                                        // they are not reset here.
                                        if (cluesData.getSerial() != null) {
            if (StringUtils.isEmpty(cluesData.getSerial().getSerialName())) {
                serialName = "";
            } else {
                serialName = cluesData.getSerial().getSerialName();
            }
            serialId = String.valueOf(cluesData.getSerial().getSerialId());
        }

        if (cluesData.getCar() != null) {
            if (StringUtils.isEmpty(String.valueOf(cluesData.getCar().getCarId()))) {
                carId = "";
            } else {
                carId = String.valueOf(cluesData.getCar().getCarId());
            }
        }
        // trackEvent fires only when at least one of the three values is non-empty, so a first
        // bind with no series or car data sends nothing.
        if (listener != null && (!StringUtils.isEmpty(serialName) || !StringUtils.isEmpty(serialId) || !StringUtils.isEmpty(carId))) {
            listener.trackEvent(serialName, serialId, carId);
        }

                        String carName = "";
        String carYear = "";
        if (cluesData.getCar() != null) {
            if (StringUtils.isEmpty(cluesData.getCar().getName())) {
                carName = "";
            } else {
                carName = cluesData.getCar().getName();
            }
            if (StringUtils.isEmpty(String.valueOf(cluesData.getCar().getYear()))) {
                carYear = "";
            } else {
                carYear = String.valueOf(cluesData.getCar().getYear());
            }
        }
        String name = "";
        // The name stays empty only when series, car name and year are all empty. Otherwise the
        // parts are joined with single spaces and the year suffix is appended. For example, series
        // S, car C and year 2020 give "S C 2020" plus the suffix, and an empty car name leaves two
        // spaces between series and year.
        if (StringUtils.isEmpty(serialName) && StringUtils.isEmpty(carName) && StringUtils.isEmpty(carYear)) {
            name = "";
        } else {
            name = serialName + " " + carName + " " + carYear + "款";
        }
        carNameView.setText(name);
                if (cluesData.getSerial() != null) {
            // The picture path passes through PhotoPathUtil.replaceAvatarPath with the _4 marker
            // and is loaded only when a series is present, so a null series leaves the previous
            // image.
            ImageLoaderFacade.load(PhotoPathUtil.replaceAvatarPath(cluesData.getSerial().getPicture(), "_4")).into(carImageView);
        }
        // hideRight removes the click listener, so the row cannot open the chooser. Otherwise a
        // fresh listener replaces the old one on each bind.
        if (cluesData.hideRight) {
            arrowView.setVisibility(GONE);
            rootView.findViewById(R.id.clues_ll_car_item).setOnClickListener(null);
        } else {
            arrowView.setVisibility(VISIBLE);
            rootView.findViewById(R.id.clues_ll_car_item).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onComplete runs as soon as switchCar returns, which can be before the
                    // chooser delivers a result.
                    CluesInfoItemView.this.switchCar(carNameView, carImageView);
                    if (CluesInfoItemView.this.listener != null) {
                                                CluesInfoItemView.this.listener.onComplete();
                    }
                                    }
            });
        }
    }

    public void switchCar(final TextView textView, final ImageView imageView) {
        // The switch-car event is sent on every call, even when serialId is empty and nothing is
        // opened.
        new EventorUtils2.Builder().setReferenceId(StringDefaults.orEmpty(serialId)).setTitle("qiehuanchekuan").setEventType(Eventor.Type.CLICK).build().send();
                if (StringUtils.isEmpty(serialId)) {
            return;
        }
        // The chooser receives the current series id and name plus the key under which its result
        // is read.
        Observable<Intent> carResult = LoginHelper.openSelectCar((Activity) context, serialId, "询底价弹窗", carKey, "5", "1", serialName);
        if(carResult == null){
            return;
        }
        carResult.subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object o) {
                handleResult((Intent)o) ;
            }

            @Override
            public void handleError(Throwable e) {

            }
            public void handleResult(Intent data){
                String carStr = data.getStringExtra(carKey);
                if(carStr == null){
                    return;
                }
                CarSummary carSummary = GsonUtils.createGson().fromJson(carStr, CarSummary.class);
                if(carSummary == null){
                    return;
                }
                // An empty series name in the chosen car falls back to the one from bind, so the
                // label keeps a series prefix.
                String serial = "";
                if (StringUtils.isEmpty(carSummary.getSerialName())) {
                    serial = serialName;
                } else {
                    serial = carSummary.getSerialName();
                }
                String info = serial + " " + carSummary.getCarName() + " " + carSummary.getYear() + "款";
                        textView.setText(info);

                // serialId is taken from the result only when the result carries a non-empty white
                // image; carId is updated in every case.
                if (!StringUtils.isEmpty(carSummary.getWhiteImg())) {
                    String replaceImageUrl = carSummary.getWhiteImg();
                    if (replaceImageUrl != null) {
                        ImageLoaderFacade.load(PhotoPathUtil.replaceAvatarPath(replaceImageUrl, "_4")).into(imageView);
                    }
                    serialId = carSummary.getSerialId();
                }
                carId = carSummary.getCarId();
                // The callback sees the new values first through trackEvent, then gets onUrlOpen
                // with an empty string.
                if (listener != null) {
                    listener.trackEvent(serial, serialId, carId);
                    listener.onUrlOpen("");

                }
            }
        });
    }
}
