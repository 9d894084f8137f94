/*
 * Hosts a CarAppraiseFragment in the fl_content container for one series and city, both read from
 * the arguments in onCreate. The child is created when the page first becomes visible and is kept
 * afterwards, and the page leaves the requests to it, so its own request callbacks do nothing. The
 * flContent field is filled through SummarizeEvaluateFragment_ViewBinding.
 */
package com.ralvadex.carmodel.view.fragment;


import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.BaseWrapperFragment;

public class SummarizeEvaluateFragment extends BaseWrapperFragment {
    private String serialId;
    private String cityId;
    private FragmentActivity hostActivity;
    Unbinder unbinder;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    private CarAppraiseFragment appraiseFragment;

    @Override
    public Object getPresenter() {
        return createEvaluatePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createEvaluatePresenter();
    }

    /**
     * Stores both ids under the keys that onCreate reads back.
     */
    public static SummarizeEvaluateFragment newInstance(String serialId, String cityId) {
        SummarizeEvaluateFragment fragment = new SummarizeEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("cityId", cityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serialId = getStringArg("serialId");
        cityId = getStringArg("cityId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_evalute;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onRequestFail(String requestTag, Throwable e) {

    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cached for replaceFragment, which commits through the child
        // fragment manager while the activity is not finishing.
        hostActivity = getActivity();
    }

    private void initFragment() {
        // Added once, on the first time the page shows.
        if (appraiseFragment != null) {
            return;
        }
        // A CarAppraiseFragment already in the container, such as one restored by the child
        // fragment manager after recreation, is reused instead of adding a second one.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.fl_content);
        if (existing instanceof CarAppraiseFragment) {
            appraiseFragment = (CarAppraiseFragment) existing;
            return;
        }
        // The argument order here is city first, then series.
        appraiseFragment = CarAppraiseFragment.newInstance(cityId, serialId, "", "1");
        replaceFragment(R.id.fl_content, appraiseFragment);
        appraiseFragment.onHiddenChanged(false);
    }

    private void replaceFragment(int resId, Fragment target) {
        // Returns without adding when the activity is finishing, but appraiseFragment is already
        // set, so a later initFragment will not try again.
        if (hostActivity.isFinishing()) {
            return;
        }
        // An add transaction is used rather than a replace; the checks in initFragment keep the
        // container to a single appraise fragment.
        getChildFragmentManager().beginTransaction().add(resId, target).commit();
    }

    /**
     * The page requests nothing itself (its CarAppraiseFragment does), so a plain presenter is
     * enough.
     */
    public BasePresenter createEvaluatePresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    public void onVisible() {
        // Unattached pages are skipped, since initFragment needs the child fragment manager.
        if (!isAdded()) {
            return;
        }
        initFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
