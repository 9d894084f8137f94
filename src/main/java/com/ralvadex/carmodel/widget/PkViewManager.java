/*
 * Shows and hides one floating view, held through a weak reference, playing in and out animations
 * driven by onOffsetChanged and onScrolled. The enabled flag gates every animation.
 * setActive(false) and hide switch the view off without animating. The first offset that triggers
 * a show is stored as minVerticalOffset, which onScrolled compares against. setPkView must run
 * before any other call, because getPkView dereferences the reference field.
 */
package com.ralvadex.carmodel.widget;

import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralvadex.carmodel.R;

import java.lang.ref.WeakReference;

/**
 * Description 浮标的显示与隐藏的管理
 */

public class PkViewManager {
    private final  String TAG="PKManager";
    private boolean enabled;

    private boolean hidden=false;
    private PkViewManager nextManager;
    /**
     * Held weakly so this manager does not keep the view alive; once the view is collected, every
     * view operation here skips the work or only logs.
     */
    private WeakReference<View> pkViewRef;
    private int minVerticalOffset;
    private boolean first=true;
    private static final double THRESHOLD = -0.2285;
    private View getPkView(){
        if(pkViewRef.get()==null){
            //当前没有可以操作的View
            Log.e(TAG, "getPKView: PKView not find...." );
        }
        return pkViewRef.get();
    }

    public void setPkView(View view) {
        pkViewRef=new WeakReference<>(view);
    }

    public void onScrolled(int dy) {
        if(minVerticalOffset>dy){
            if(hidden){
                animatePk(true);
            }
        }
    }

    /**
     * Activating does not show the view; it only lowers minVerticalOffset by one.
     */
    public void setActive(boolean active) {
        this.enabled=active;
        if(!active){
            if(getPkView()!=null){
                getPkView().setVisibility(View.GONE);
            }
            hidden=true;
        }else {
            minVerticalOffset--;
        }
    }

    /**
     * 根据滚动百分比与偏移量显示或隐藏浮标
     * @param percent 滚动百分比
     * @param verOffset 垂直偏移量
     */
    public void onOffsetChanged(double percent,int verOffset){
      Log.i(TAG, "percent: "+percent+",minVerticalOffset="+minVerticalOffset+",isMin"+first+"verticalOffset="+verOffset);
        //偏移小于触摸阈值时忽略
        if(Math.abs(verOffset)<ViewConfiguration.getTouchSlop()){
            return;
        }
        if(percent<=-1){
            return;
        }
        // Only negative offsets act. Example: percent -0.1 is above THRESHOLD and hides the view;
        // -0.5 shows it and records verOffset on the first such call.
        if(verOffset<0){
            if(percent>THRESHOLD){
                animatePk(false);
            }else{
                if(first){
                    minVerticalOffset=verOffset;
                    first =false;
                }
                animatePk(true);
            }
        }

    }


    private void animatePk(boolean show) {
        if(getPkView()==null)return;
        // Each branch acts only on a matching visibility, so a view that is INVISIBLE is never
        // changed here.
        if(show){
            if(getPkView().getVisibility()==View.GONE&&enabled) {
                Animation animation = AnimationUtils.loadAnimation(getPkView().getContext(), R.anim.carmodel_anim_pk_in);
                getPkView().startAnimation(animation);
                getPkView().setVisibility(View.VISIBLE);
                getPkView().setEnabled(true);
            }
        }else {
            if (getPkView()!=null && getPkView().getVisibility() == View.VISIBLE&&enabled){
                Animation animation = AnimationUtils.loadAnimation(getPkView().getContext(), R.anim.carmodel_anim_pk_out);
                getPkView().startAnimation(animation);
                getPkView().setVisibility(View.GONE);
                getPkView().setEnabled(false);
            }
        }

    }



    public void hide() {
        enabled=false;
        if(getPkView()!=null){
            getPkView().setVisibility(View.GONE);
        }
    }
}
