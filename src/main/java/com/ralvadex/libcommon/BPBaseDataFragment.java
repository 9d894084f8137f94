/*
 * Base fragment that reports page views and time on page for analytics. A page is tracked only
 * when ptitle is non-empty. A VIEW event goes out when the fragment is visible, resumed and its
 * parent is selected. A TLSC event with the elapsed milliseconds goes out when it stops being
 * visible. isStartRecord pairs each startRecord with one stopRecord, so repeated triggers from
 * resume, visibility hints and parent selection send each event once per visit. It also logs UI
 * draw timing.
 */
package com.ralvadex.libcommon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.data.Eventor;
import com.ralvadex.data.PageTracker;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;

public abstract class BPBaseDataFragment extends RxFragment {

    private long startTime;
    private long endTime;
    private String ptitle, pfrom;
    private boolean isVisible = false;
    private boolean isStartRecord = false;
    private long mUiStartTime;
    private long mViewStartShowTime;
    private HashMap timeParams = new HashMap();
    private boolean mCostInit;
    /**
     * Starts true because isParentFragmentVisible returns true here; onParentSelected and
     * onParentUnSelected change it later.
     */
    private boolean isParentFragmentSelected = isParentFragmentVisible();

    public void setPtitle(String ptitle) {
        this.ptitle = ptitle;
    }

    public void setPfrom(String pfrom) {
        this.pfrom = pfrom;
    }

    public String getPtitle() {
        return ptitle;
    }

    public String getPfrom() {
        return pfrom;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mUiStartTime = System.currentTimeMillis();
        android.util.Log.e("BPBaseDataFragment", "onAttach");
        if (!timeParams.containsKey("ui_itime")) LogUtils.i("costtime", getClass().getName() + " ------> startUITime");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ui_itime is measured only on the first resume that has a view; later resumes skip it.
        if (!timeParams.containsKey("ui_itime")) generateITime();
        android.util.Log.e("BPBaseDataFragment", "onResume");
        setViewStartShowTime();
        // Resume restarts recording only for a page already marked visible by setUserVisibleHint.
        // onPause stops it without checking parent selection, and stopRecord returns early when
        // nothing is recording.
        if (isUploadEvent() && getVisible() && isParentFragmentSelected()) startRecord();
    }

    private void setViewStartShowTime() {
        mViewStartShowTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isUploadEvent() && getVisible()) stopRecord();
    }

    /**
     * The selection is stored even while the fragment is hidden, so a later visible hint can start
     * recording.
     */
    public void onParentSelected() {
        if (!isUploadEvent()) return;
        setParentFragmentSelected(true);
        if (getVisible()) {
            android.util.Log.e("BPBaseDataFragment", "onParentSelected");
            startRecord();
        }
    }

    public void onParentUnSelected() {
        if (!isUploadEvent()) return;
        setParentFragmentSelected(false);
        if (getVisible()) {
            stopRecord();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) setViewStartShowTime();
        if (!isUploadEvent()) return;
        if (isVisibleToUser && isParentFragmentSelected()) {
            if (!getVisible()) {
                setVisible(true);
                startRecord();
            }
        } else {
            if (getVisible()) {
                setVisible(false);
                stopRecord();
            }
        }
    }

    /**
     * A second call before stopRecord is ignored. mapData is copied first, so ptitle and pfrom
     * override any entries with the same key.
     */
    public void startRecord() {
        if (isStartRecord) return;
        isStartRecord = true;
        startTime = System.currentTimeMillis();
        PageTracker.getInstance().currentPage = ptitle;
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(mapData);
        if (!StringUtils.isEmpty(ptitle)) {
            params.put("ptitle", ptitle);
        }
        if (!StringUtils.isEmpty(pfrom)) {
            params.put("pfrom", pfrom);
        }
        Eventor.sendEventNow(Eventor.Type.VIEW, params,this.getClass().getSimpleName());
    }


    /**
     * Extra key/value pairs that are copied into every VIEW and TLSC event.
     */
    public HashMap<String,Object> mapData = new HashMap<>();

    /**
     * ui绘制完成时间 统计
     */
    private void generateITime(){
        if (getView() == null) return;
        getView().post(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis() - mUiStartTime;
                timeParams.put("ui_itime", currentTimeMillis);
                LogUtils.d("costtime", BPBaseDataFragment.this.getClass().getName() + " draw----> " + currentTimeMillis + "ms");
            }
        });
    }

    /**
     * ui绘制完成时间 统计
     */
    protected void startStatisticUiTime(final ApiStatus apiStatus){
        startStatisticUiTime(apiStatus,"","");
    }

    private void startStatisticUiTime(final ApiStatus apiStatus, final String pid, final String dtype){
        if (getView() == null) return;
        getView().post(new Runnable() {
            @Override
            public void run() {
                if (mCostInit) return;
                mCostInit = true;
                // Time since the page last became visible, or 0 if that was never set; it is only
                // logged.
                long startTimeView = mViewStartShowTime != 0 ? (System.currentTimeMillis() - mViewStartShowTime):0;
                LogUtils.i("costtime",BPBaseDataFragment.this.getClass().getName() + " ---> startStatistic startTime : " + startTimeView);
            }
        });
    }

    /**
     * Duration is sent only if the clock moved forward: a start of 10000 and an end of 12500 give
     * tlsc_dur 2500. lastPage is updated even when no event is sent.
     */
    public void stopRecord() {
        if (!isStartRecord) return;
        isStartRecord = false;
        endTime = System.currentTimeMillis();
        if (endTime > startTime) {
            int during = (int) (endTime - startTime);
            HashMap<String, Object> params = new HashMap<>();
            params.putAll(mapData);
            if (!StringUtils.isEmpty(ptitle)) {
                params.put("ptitle", ptitle);
            }
            if (!StringUtils.isEmpty(pfrom)) {
                params.put("pfrom", pfrom);
            }
            params.put("tlsc_dur", during);
            Eventor.sendEventNow(Eventor.Type.TLSC, params, this.getClass().getSimpleName());
        }
        PageTracker.getInstance().lastPage = ptitle;
    }

    public boolean getVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Tells PageTracker, for the host activity, that the page is enabled exactly when ptitle is
     * empty, then returns true only for a non-empty ptitle.
     */
    private boolean isUploadEvent() {
        boolean isEmpty = StringUtils.isEmpty(getPtitle());
        if (getActivity() != null) {
            PageTracker.getInstance().setPageEnabled(getActivity(), isEmpty);
        }
        return !isEmpty;
    }

    public boolean isParentFragmentSelected() {
        return isParentFragmentSelected;
    }

    public void setParentFragmentSelected(boolean parentFragmentSelected) {
        isParentFragmentSelected = parentFragmentSelected;
    }

    public boolean isParentFragmentVisible(){
        return true;
    }
}
