/*
 * Builds a fragment that carries a serial id and a city id in its arguments and supplies the
 * layout that its wrapper base class inflates.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.PickCarTaskHelper;

import android.os.Bundle;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.view.BaseWrapperFragment;

public class PickCarTaskFragment extends BaseWrapperFragment<PickCarTaskHelper> {
    /**
     * Stores both values in the argument bundle under the keys "serialId" and "cityId". Android
     * keeps that bundle when it recreates the fragment, so any reader must use those exact keys.
     */
    public static PickCarTaskFragment newInstance(String serialId, String cityId) {
        PickCarTaskFragment fragment = new PickCarTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("cityId", cityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_pick_car_task;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public PickCarTaskHelper createPresenter() {
        return null;
    }

    @Override
    public void onRequestStart(String s) {

    }

    @Override
    public void onRequestSuccess(String s, Object o) {

    }

    @Override
    public void onRequestFail(String s, Throwable throwable) {

    }
}
