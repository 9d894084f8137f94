/*
 * Fragment base that adds a cached host activity, status bar styling and tab callbacks on top of
 * the tracking base. mActivity is set in onAttach and cleared in onDetach, and setTitleBack uses
 * it only after checking that the fragment is added. The select, unselect, reselect and reset
 * hooks do nothing here. tab forwards a position to the listener set by setTabListener.
 */
package com.ralvadex.libcommon;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.StatusBarUtil;
import com.drarono.library.ylog.YLogger;

public class BPBaseFragment extends BPBaseDataFragment {

    private Activity mActivity;
    private IntCallback listener;

    /**
     * Reached through the support Fragment's onAttach(Context), which the base class overrides and
     * passes to super, so both overloads run.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public Activity getParentActivity() {
        return mActivity;
    }

    public void setTitleBack(int colorId, boolean isLight) {
        // The check uses getActivity while the calls use mActivity; both are set while the
        // fragment is attached.
        if (getActivity() == null || !isAdded())return;
        StatusBarUtil.setStatusBarColor(mActivity,colorId);
        if (isLight) {
            StatusBarUtil.setLightMode(mActivity);
        } else {
            StatusBarUtil.setDarkMode(mActivity);
        }
    }

    /**
     * Returns false by default, meaning the key event was not handled.
     */
    public boolean onKeyDown(int keyCode,KeyEvent event){
        return false;
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * hided and showed both reset the status bar to white with light mode.
     */
    public void hided(){
        setTitleBack(Color.WHITE,true);
    }

    public void showed(){
        setTitleBack(Color.WHITE,true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setTabListener(IntCallback listener) {
        YLogger.debug((Object) ("setTabListener------["+ getClass().getSimpleName()+"],listener["+listener+"]-------"));
        this.listener = listener;
    }

    /**
     * Does nothing when no listener is set; each call is logged with the class name.
     */
    public void tab(int pos) {
        YLogger.debug((Object) ("tab----------["+ getClass().getSimpleName()+"],listener["+listener+"]--"));
        if(listener != null)listener.onResult(pos);
    }

    public void onReSelected(){

    }

    public void onReSelected(String cityId){

    }

    public void onSelected(){

    }

    public void onUnselected(){

    }

    public BPBaseFragment reset(){
        return this;
    }
}
