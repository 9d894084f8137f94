/*
 * Base activity that wraps each subclass layout inside a shared root layout, styles the status bar
 * and measures page timing for analytics. onCreate installs ui_activity_base and records the start
 * time. The overridden setContentView places the subclass view into root_container and binds
 * ButterKnife to it. A runnable posted in onCreate stores the time to first draw as ui_itime.
 * startStatisticUiTime later adds the time since onResume and sends the collected values once as a
 * COSTTIME event. Title bars are created on demand by titleStyle, tabStyle or tabTitleStyle and
 * are inserted at the top of rootView.
 */
package com.ralvadex.libcommon;

import presenter2.ShareHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.StatusBarUtil;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.YCDialog;
import com.ralvadex.libcommon.widgets.navigation.DefaultTitleBar;
import com.ralvadex.libcommon.widgets.navigation.TabBar;
import com.ralvadex.libcommon.widgets.navigation.TabTitleBar;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.ralvadex.libshare.ShareManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.drarono.library.ylog.YLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BPBaseActivity extends RxAppCompatActivity{
    private ViewGroup rootView;
    private FrameLayout mLayout;
    private long mStartTime;
    private long mResumeTime;
    private boolean mCostInit;
    protected Unbinder bind;
    public YCDialog progressDialog;
    /**
     * Shared by both posted runnables; the onCreate runnable is queued on rootView first, so
     * ui_itime is set before startStatisticUiTime reads it.
     */
    private HashMap timeParams = new HashMap();
    public boolean needAlerm = true;

    private TitleBar mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStartTime = System.currentTimeMillis();
        // Calls the superclass directly because the override here only adds views into
        // root_container, which exists only after this base layout is set.
        super.setContentView(R.layout.ui_activity_base);
        rootView = (ViewGroup) findViewById(R.id.rootView);
        setTitleBack(Color.WHITE,true);
        // The post runs once rootView is attached and laid out. For example, onCreate at 1000 ms
        // and the run at 1180 ms stores ui_itime 180.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                timeParams.put("ttype", 1);
                long currentTimeMillis = System.currentTimeMillis() - mStartTime;
                timeParams.put("ui_itime", currentTimeMillis);
                LogUtils.d("costtime", BPBaseActivity.this.getClass().getName() + " draw----> " + currentTimeMillis + "ms");
            }
        });
    }

    /**
     * ui绘制完成时间 统计
     */
    protected void startStatisticUiTime(final ApiStatus apiStatus){
        startStatisticUiTime(apiStatus,"","");
    }

    /**
     * ui绘制完成时间 统计
     */
    protected void startStatisticUiTime(final ApiStatus apiStatus,final String pid,final String dtype){
        if (rootView == null) return;
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // mCostInit lets the COSTTIME event go out at most once per activity instance,
                // however often this method is called.
                if (mCostInit) return;
                mCostInit = true;
                // Measured from the latest onResume rather than onCreate, so each resume moves the
                // baseline until the report is sent.
                long rspTime = System.currentTimeMillis() - mResumeTime;
                timeParams.put("ui_rtime",rspTime);
                // api_status is added only for a non-null status, and pid and dtype are left out
                // when empty.
                if (apiStatus != null)
                    timeParams.put("api_status", apiStatus.getStatus());
                timeParams.put("clazz_name", BPBaseActivity.this.getClass().getName());
                if (!StringUtils.isEmpty(pid)) timeParams.put("pid",pid);
                if (!StringUtils.isEmpty(dtype)) timeParams.put("dtype",dtype);
                Eventor.sendEvent(Eventor.Type.COSTTIME,timeParams);

                Map<String,String> params = new HashMap<>(3);
                params.put("duraview",timeParams.get("ui_itime").toString());
                params.put("duranet",System.currentTimeMillis() - mStartTime+"");
                params.put("duratotal",System.currentTimeMillis() - mStartTime+"");
                params.put("pageid",UUID.randomUUID().toString());
                params.put("page_name",BPBaseActivity.this.getClass().getName());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baseline for ui_rtime in startStatisticUiTime.
        mResumeTime = System.currentTimeMillis();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public View getRootView(){
        return rootView;
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorId 颜色值
     * @param isLight 图标是否为浅色
     */
    public void setTitleBack(int colorId, boolean isLight) {
        // On API 21 exactly, the status bar colour and icon mode are left untouched.
        if (Build.VERSION.SDK_INT != 21) {
            StatusBarUtil.setStatusBarColor(this, colorId);
             if (isLight) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
         }
    }

    /**
     * 获取状态栏高度(API 21 时返回 0)
     */
    public int getStatusBarHeightNoL() {
        if (Build.VERSION.SDK_INT != 21) {
            try {
                // Looks up the platform dimen status_bar_height by name and returns 0 when it is
                // missing, on API 21, or if the lookup throws.
                int identifier = getResources().getIdentifier("status_bar_height",
                        "dimen", "android");
                return identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 获取自定义颜色statusView
     */
    public View getStatusView(int color) {
        View view = new View(this);
        // Below KitKat the view gets no size or colour. On API 21 its height is 0 because
        // getStatusBarHeightNoL returns 0 there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //Android 4.4.x

            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeightNoL()));
            view.setBackgroundColor(color);
        }
        return view;
    }

    public View getStatusView(boolean isLight) {
        return isLight ? getStatusView(Color.WHITE):getStatusView(Color.BLACK);
    }

    public View getStatusView() {
        return getStatusView(true);//默认为白色
    }

    public void setTransparent(boolean isLight) {
        if (Build.VERSION.SDK_INT != 21) {
            StatusBarUtil.setStatusBarTransparent(this,isLight);
        }
    }

    public void setFullScreen(){
        StatusBarUtil.setFullScreen(this);
    }

    /**
     * Only the first style call creates a bar. If any bar already exists, even a TabBar, that bar
     * is returned without adding a view, and hasTitle logs a warning.
     */
    public TitleBar titleStyle() {
        if(!hasTitle()){
            mTitle = new DefaultTitleBar();
            View view = mTitle.createView(this);
            rootView.addView(view,0);
            rootView.bringChildToFront(view);
            setTitle(mTitle.getTitle());
        }
        return mTitle;
    }

    public TitleBar getTitlebar(){
        return mTitle;
    }

    /**
     * Unlike titleStyle, createView and the insertion at index 0 run on every call, not only when
     * the bar is new.
     */
    public TitleBar tabStyle() {
        if(!hasTitle()){
            mTitle = new TabBar();
        }
        View view = mTitle.createView(this);
        rootView.addView(view,0);
        rootView.bringChildToFront(view);
        return mTitle;
    }

    public TitleBar tabTitleStyle() {
        if(!hasTitle()){
            mTitle = new TabTitleBar();
        }
        View view = mTitle.createView(this);
        rootView.addView(view,0);
        rootView.bringChildToFront(view);
        return mTitle;
    }

    /**
     * 显示标题栏阴影
     */
    public void showTitleShadow(){
        if(!hasTitle())return;
        mTitle.setShadowVisible(true);
    }

    /**
     * 隐藏标题栏阴影
     */
    public void hideTitleShadow(){
        if(!hasTitle())return;
        mTitle.setShadowVisible(false);
    }

    /**
     * Logs a warning whenever a bar exists, so showTitleShadow and hideTitleShadow also log on
     * every use.
     */
    private boolean hasTitle(){
        if(mTitle != null){
            YLogger.warn("u have been set a title style");
            return true;
        }
        return false;
    }

    @Override
    public void setContentView(View view) {
        addContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the XML root's layout attributes are dropped and
        // root_container supplies default parameters when the view is added.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        addContentView(view);
    }

    /**
     * root_container is looked up once and cached. bind is replaced on each call, so onDestroy
     * unbinds only the last binding.
     */
    private void addContentView(View view) {
        if (mLayout == null) {
            mLayout = (FrameLayout) findViewById(R.id.root_container);
        }
        bind = ButterKnife.bind(this, view);
        if (mLayout != null) {
            mLayout.addView(view);
        }
    }

    /**
     * Does nothing while finishing, reuses one YCDialog per activity and swallows any exception
     * from show.
     */
    public void showDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        progressDialog = getProgressDialog();
        try {
            progressDialog.show(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private YCDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new YCDialog(this);
        }
        return progressDialog;
    }

    public void dismissDialog() {
        // Also dismissed while finishing, so the dialog window does not outlive the activity.
        if (progressDialog == null) {
            return;
        }
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The shared ShareManager is destroyed whenever any subclass is destroyed; then the title
        // bar is released, bindings are cleared and the dialog is closed.
        super.onDestroy();
        ShareManager.getInstance().destroy();
        if (mTitle != null)mTitle.release();
        if (bind != null)bind.unbind();
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to ShareHelper after the superclass has handled it.
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }
}
