/*
 * Header widget that lazily inflates up to four buttons (exterior, interior, instruction video,
 * pictures), shows or hides them from a ViewInfoBean passed to onResult, and turns clicks and
 * programmatic selections into TabClickListener callbacks. setSerialId also starts a live-data
 * request, and onRequestSuccess turns the answer into a true/false flag for the
 * IntroduceHideListener. The interior tab is auto-selected either at once or after a 4 second
 * timer. release() cancels the request, clears the flag that canReceive reports, and bumps a token
 * that voids pending timers, but any later button access sets that flag again.
 */
package com.ralvadex.carmodel.widget.introduce;

import presenter2.CarModelView;
import presenter2.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.LiveDataBean;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.libcommon.tools.MainScheduler;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class IntroduceHeadTabLayout extends FrameLayout implements CarModelView, View.OnClickListener, DataCallback<CarModelIntroduceHeadBean.ViewInfoBean> {
    /**
     * Request key sent by setSerialId and checked in onRequestSuccess; responses under any other
     * key are ignored.
     */
    private static final String liveDataTag = "S_TAG_GET_LIVE_DATA";
    private IntroduceHideListener shouldHideListener;
    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean.ArInfo> arInfoView;
    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean.VideoBean> videoView;

    public IntroduceHeadTabLayout(@NonNull Context context) {
        super(context);
    }

    public IntroduceHeadTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IntroduceHeadTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View mainView;

    /**
     * Exterior clicks, selectFirstAvailable and notifyTabChanged reach onTabClick; clicks on the
     * other three buttons reach onTabSelect; immediate or delayed interior selection reaches
     * onTabAutoSelect.
     */
    public interface TabClickListener {
        void onTabClick(String type, Object data);

        void onTabAutoSelect(String type, Object data);

        void onTabSelect(String type, Object data);
    }

    public void setOnShouldHideIndexListener(IntroduceHideListener listener) {
        this.shouldHideListener = listener;
    }

    private TabClickListener tabClickListener;

    public void setOnHeadTabLayoutClickListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.carmodel_tv_outter) {
            // Only the exterior click goes through dispatchTabSelect, so only it is subject to
            // excludedKey.
            dispatchTabSelect(IntroduceConstants.headTypeOutter, extractWrapperData(v));
            EventReporter.trackRefTypeClick("waiguan", StringUtils.nullToEmpty(serialId), "car_model");
        } else if (id == R.id.carmodel_tv_inner) {
            dispatchTabClick(IntroduceConstants.headTypeInner, extractWrapperData(v));
            EventReporter.trackRefTypeClick("neishianniu", StringUtils.nullToEmpty(serialId), "car_model");
        } else if (id == R.id.carmodel_tv_introduction_book) {
            dispatchTabClick(IntroduceConstants.headTypeVideo, extractWrapperData(v));
            EventReporter.trackRefTypeClick("fengmianshipinshuomingshu", StringUtils.nullToEmpty(serialId), "car_model");
        } else if (id == R.id.carmodel_tv_picture) {
            dispatchTabClick(IntroduceConstants.headTypeImage, extractWrapperData(v));
            EventReporter.trackRefTypeClick("tupiananniu", StringUtils.nullToEmpty(serialId), "car_model");
        }
    }

    /**
     * Views that are not wrappers yield null, so listeners must accept a null payload.
     */
    private Object extractWrapperData(View view) {
        if (view instanceof WrapperTextView) {
            return ((WrapperTextView) view).getWrapperData();
        }
        return null;
    }

    /**
     * Does nothing for an empty type or a missing listener; unlike dispatchTabSelect, it has no
     * excludedKey check.
     */
    private void dispatchTabClick(String type, Object data) {
        if (TextUtils.isEmpty(type)) return;
        if (tabClickListener != null) {
            tabClickListener.onTabSelect(type, data);
        }
    }

    /**
     * Head type that dispatchTabSelect suppresses, compared ignoring case; while it is empty,
     * nothing is suppressed.
     */
    private String excludedKey = "";

    private void dispatchTabSelect(String type, Object data) {
        if (TextUtils.isEmpty(type)) return;
        if (!TextUtils.isEmpty(excludedKey) && type.equalsIgnoreCase(excludedKey)) return;
        if (tabClickListener != null) {
            tabClickListener.onTabClick(type, data);
        }
    }

    /**
     * Resolves a head type, ignoring case, to its button and creates the button if needed; unknown
     * types give null, and a null type throws NullPointerException.
     */
    private WrapperTextView getViewForType(String type) {
        if (type.equalsIgnoreCase(IntroduceConstants.headTypeOutter)) {
            return getOutter();
        } else if (type.equalsIgnoreCase(IntroduceConstants.headTypeInner)) {
            return getInner();
        } else if (type.equalsIgnoreCase(IntroduceConstants.headTypeVideo)) {
            return getIsHaveVi();
        } else if (type.equalsIgnoreCase(IntroduceConstants.headTypeImage)) {
            return getImage();
        }
        return null;
    }

    /**
     * Every call, not just the first, sets receivable to true, so touching any button after
     * release() makes canReceive return true again.
     */
    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_introduce_head_tab_layout, this);
        }
        this.receivable = true;
        return mainView;
    }

    private WrapperTextView<String> outerView;

    /**
     * Each button accessor finds its view once, registers this layout as its click listener and
     * caches it; whichever accessor runs first triggers inflation.
     */
    private WrapperTextView<String> getOutter() {
        if (outerView == null) {
            outerView = getMainView().findViewById(R.id.carmodel_tv_outter);
            outerView.setOnClickListener(this);
        }
        return outerView;
    }

    private WrapperTextView<String> innerView;

    private WrapperTextView<String> getInner() {
        if (innerView == null) {
            innerView = getMainView().findViewById(R.id.carmodel_tv_inner);
            innerView.setOnClickListener(this);
        }
        return innerView;
    }

    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean> pictureView;

    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean> getImage() {
        if (pictureView == null) {
            pictureView = getMainView().findViewById(R.id.carmodel_tv_picture);
            pictureView.setOnClickListener(this);
        }
        return pictureView;


    }

    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean> introductionBookView;

    private WrapperTextView<CarModelIntroduceHeadBean.ViewInfoBean> getIsHaveVi() {
        if (introductionBookView == null) {
            introductionBookView = getMainView().findViewById(R.id.carmodel_tv_introduction_book);
            introductionBookView.setOnClickListener(this);
        }
        return introductionBookView;
    }

    @Override
    public void onResult(String tag, CarModelIntroduceHeadBean.ViewInfoBean info) {
        if (info != null) {
            setVisibility(VISIBLE);
            bindHeadInfo(info);
        } else {
            setVisibility(GONE);
        }
    }

    private void bindHeadInfo(CarModelIntroduceHeadBean.ViewInfoBean viewInfo) {
        // Whatever the data, the exterior button ends up GONE, because applyViewState hides it for
        // each shown button, including the exterior itself. Its exist flag still follows
        // getOuter(), and selectFirstAvailable and notifyTabChanged read that flag rather than
        // visibility.
        applyViewState(!TextUtils.isEmpty(viewInfo.getOuter()), getOutter(), viewInfo.getOuter());
        applyViewState(!TextUtils.isEmpty(viewInfo.getInner()), getInner(), viewInfo.getInner());
        // The picture button wraps the whole bean because applyViewState reads the photo count
        // from it.
        applyViewState(viewInfo.getImages() != null && viewInfo.getImages().size() > 0, getImage(), viewInfo);
        applyViewState(viewInfo.isHaveVi(), getIsHaveVi(), viewInfo.isHaveVi());
    }

    /**
     * Shown buttons get their data and exist set to true; hidden ones get exist set to false but
     * keep whatever wrapper data they already had.
     */
    private void applyViewState(boolean condition, WrapperTextView view, Object wrappedData) {
        if (condition) {
            view.setVisibility(VISIBLE);
            view.setWrapperData(wrappedData);
            view.setExist(true);
            getOutter().setVisibility(GONE);
            // Only the picture button gets a label: a count of "0" clears the text and padding,
            // while a count such as "12" becomes "12张" with a photo icon on the left and an arrow
            // on the right.
            if (view.equals(getImage())) {
                CarModelIntroduceHeadBean.ViewInfoBean info = (CarModelIntroduceHeadBean.ViewInfoBean) wrappedData;
                if ("0".equalsIgnoreCase(info.getPhotoCount())) {
                    view.setText("");
                    view.setPadding(0, 0, 0, 0);
                } else {
                    view.setText(info.getPhotoCount() + "张");
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_introduce_icon_photo, 0, R.drawable.carmodel_introduce_icon_right, 0);
                }
            }
        } else {
            view.setVisibility(GONE);
            view.setExist(false);
        }
    }

    /**
     * 按外观、内饰、说明书、图片的顺序选中第一个存在的 tab
     */
    public void selectFirstAvailable() {
        // Checks exist flags, not visibility, so the exterior tab can be chosen while its button
        // is GONE; the choice reaches onTabClick through dispatchTabSelect.
        if (getOutter().isExist()) {
            dispatchTabSelect(IntroduceConstants.headTypeOutter, getOutter().getWrapperData());
        } else if (getInner().isExist()) {
            dispatchTabSelect(IntroduceConstants.headTypeInner, getInner().getWrapperData());
        } else if (getIsHaveVi().isExist()) {
            dispatchTabSelect(IntroduceConstants.headTypeVideo, getIsHaveVi().getWrapperData());
        } else if (getImage().isExist()) {
            dispatchTabSelect(IntroduceConstants.headTypeImage, getImage().getWrapperData());
        }
    }

    private String serialId = "";
    private Disposable disposable;

    /**
     * Keeps the returned Disposable so release() can cancel the live-data request; the answer
     * arrives in onRequestSuccess under liveDataTag.
     */
    public void setSerialId(String serialId) {
        this.serialId = serialId;
        disposable = CarIntroduceModel.getsInstance().getLiveBySerialId(liveDataTag, serialId, this);
    }

    /**
     * Without exterior data the interior tab is auto-selected at once; with exterior data,
     * selection waits 4 seconds. Both paths need a listener and an existing interior tab.
     */
    public void checkInnerTab() {
        if (tabClickListener != null) {
            if (!getOutter().isExist()) {
                notifyInnerSelected();
            } else {
                if (getInner().isExist()) {
                    scheduleInnerSelect();
                }
            }
        }
    }

    private void notifyInnerSelected() {
        if (tabClickListener != null && getInner().isExist()) {
            tabClickListener.onTabAutoSelect(IntroduceConstants.headTypeInner, getInner().getWrapperData());
        }
    }
    /**
     * Each call starts its own timer, so two calls within 4 seconds with no release() between them
     * give two onTabAutoSelect callbacks.
     */
    public void scheduleInnerSelect() {
        if (tabClickListener != null && getInner().isExist()) {
            // 4 * 1000 is 4000 milliseconds. release() invalidates the pending selection through
            // innerSelectToken.
            final int token = innerSelectToken;
            io.reactivex.Observable.timer(4 * 1000, TimeUnit.MILLISECONDS)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ResultObserver() {
                        @Override
                        public void handleSuccess(Object data) {
                            onDelayElapsed((Long) data);
                        }

                        public void onDelayElapsed(Long aLong) {
                            // Example: token 0 is captured, release() raises innerSelectToken to
                            // 1, and when the tick arrives 1 != 0, so nothing is dispatched.
                            if (token != innerSelectToken) return;
                            if (tabClickListener == null) return;
                            if (getContext() == null) return;
                            // Only an Activity can be checked for finishing, so any other context
                            // never receives the delayed selection.
                            if (!(getContext() instanceof Activity)) return;

                            if (!((Activity) getContext()).isFinishing()) {
                                // The interior wrapper data is read when the timer fires, not when
                                // the selection was scheduled.
                                tabClickListener.onTabAutoSelect(IntroduceConstants.headTypeInner, getInner().getWrapperData());
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {
                        }
                    });
        }
    }

    /**
     * A visible button with data is dispatched; the exterior is also dispatched when hidden, since
     * bindHeadInfo always leaves it GONE. A visible exterior with data passes both checks and is
     * dispatched twice.
     */
    public void notifyTabChanged(String headType) {
        WrapperTextView targetView = getViewForType(headType);
        if (targetView != null && targetView.getVisibility() == VISIBLE && targetView.getWrapperData() != null) {
            dispatchTabSelect(headType, targetView.getWrapperData());
        }
        if (targetView != null && IntroduceConstants.headTypeOutter.equalsIgnoreCase(headType) && targetView.getWrapperData() != null) {
            dispatchTabSelect(headType, targetView.getWrapperData());
        }
    }

    private boolean receivable;
    /**
     * Generation counter for delayed interior selection; only release() raises it.
     */
    private int innerSelectToken;

    /**
     * Listeners, views and bound data stay in place; only the request, the receive flag and
     * pending timers are affected.
     */
    public void release() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        this.receivable = false;
        innerSelectToken++;
    }

    @Override
    public void onRequestSuccess(String key, Object result) {
        if (liveDataTag.equalsIgnoreCase(key)) {
            if (!(result instanceof LiveDataBean)) {
                return;
            }
            LiveDataBean container = (LiveDataBean) result;
            if (((container.getVideo() != null && !TextUtils.isEmpty(container.getVideo().getDuration()))
                    || container.getType() == 1 || container.getType() == 2)
                    && !TextUtils.isEmpty(container.getTitle()) && !TextUtils.isEmpty(container.getLiveShowText())) {
                if (shouldHideListener != null) {
                    shouldHideListener.onHideStateChanged(true);
                }
            } else {
                if (shouldHideListener != null) {
                    shouldHideListener.onHideStateChanged(false);
                }
            }
        }
    }

    @Override
    public void onRequestStart(String key) {

    }

    @Override
    public boolean canReceive() {
        return receivable;
    }

    @Override
    public void onRequestFail(String key, Throwable throwable) {

    }
}
