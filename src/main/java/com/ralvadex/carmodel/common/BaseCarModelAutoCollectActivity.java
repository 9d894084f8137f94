/*
 * Same presenter wiring as the plain base activity, built on BPAutoCollectionActivity.
 * createPresenter runs in onCreate after Router.injectParams. Resume, pause and destroy are
 * forwarded to the presenter when it is non-null. A touch-down that ClickFilter.isFastClick()
 * reports as fast is consumed while touch is disabled, and in every other case it goes to the
 * normal handlers.
 */
package com.ralvadex.carmodel.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.ralvadex.carmodel.utils.ClickFilter;
import com.ralvadex.libcommon.collection.BPAutoCollectionActivity;
import com.drarono.router.Router;

public abstract class BaseCarModelAutoCollectActivity<P extends BasePresenter> extends BPAutoCollectionActivity implements PresenterProvider {

    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);

        // The result may be null, and each forwarder checks for that before calling it.
        presenter = createPresenter();
    }

    public abstract P createPresenter();

    @Override
    protected void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the superclass destroy runs, which clears its
        // disposables and view first.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean canReceive() {
        // Returns false from the moment finish is called.
        return !isFinishing();
    }

    @Override
    public Object getPresenter() {
        return presenter;
    }

    /**
     * A fast touch-down is blocked only while this flag is false, and enableTouch sets it back to
     * true.
     */
    private boolean touchable = true;

    private boolean isTouchable() {
        return touchable;
    }

    public void enableTouch() {
        touchable = true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Exceptions raised while checking are ignored, and dispatch continues normally.
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (ClickFilter.isFastClick()) {
                    //fast click
                    if (!isTouchable()) {
                        // The event is reported as handled without reaching super, so child views
                        // never see this ACTION_DOWN.
                        return true;
                    }
                }

            }
        } catch (Exception e) {

        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The same fast-click gate is applied to unhandled touches, and isFastClick is queried
        // again here.
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (ClickFilter.isFastClick()) {
                    //fast click
                    if (!isTouchable()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }

        return super.onTouchEvent(event);
    }
}
