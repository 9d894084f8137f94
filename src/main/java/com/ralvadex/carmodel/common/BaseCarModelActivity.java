/*
 * Base activity that builds a presenter through createPresenter in onCreate and passes the
 * activity's resume, pause and destroy on to it. Router.injectParams runs before createPresenter,
 * so the subclass factory runs after injection. The class also filters touch-down events. When
 * ClickFilter.isFastClick() returns true and touch is disabled, the event is consumed before any
 * view gets it.
 */
package com.ralvadex.carmodel.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.ralvadex.carmodel.utils.ClickFilter;
import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

public abstract class BaseCarModelActivity<P extends BasePresenter> extends BPBaseActivity implements PresenterProvider {

    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);

        // createPresenter may return null, and every lifecycle forwarder below checks for that.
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
        // Runs before super.onDestroy, so the presenter's subscriptions are disposed and its view
        // reference dropped first.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean canReceive() {
        // Turns false as soon as finish has begun.
        return !isFinishing();
    }

    @Override
    public Object getPresenter() {
        return presenter;
    }

    /**
     * Gate for the fast-click filter: a fast touch-down is swallowed only while this is false.
     */
    private boolean touchable = true;

    private boolean onCancel() {

        return touchable;
    }

    public void enableTouch() {
        touchable = true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown by the check is swallowed, and the event falls through to normal
        // dispatch.
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (ClickFilter.isFastClick()) {
                    //fast click
                    if (!onCancel()) {
                        // Returning true consumes the event without calling super, so no view
                        // receives this ACTION_DOWN.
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
        // Applies the same filter to touches that no view handled, and calls isFastClick again
        // here.
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (ClickFilter.isFastClick()) {
                    //fast click
                    if (!onCancel()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }

        return super.onTouchEvent(event);
    }
}
