/*
 * Shows one child fragment, built by ModuleRouter from the serialId (parsed as an integer) and the
 * cacheControl argument, in the carmodel_other_platform container. There is no presenter. onCreate
 * calls loadContentFragment every time, and that method first reuses a child already in the
 * container. onViewCreated recovers the child after onDestroyView has cleared the field,
 * onLazyLoad initialises it when cacheControl is true and it is added, and setCurrentTitle
 * refreshes it on this tab's title.
 */
package com.ralvadex.carmodel.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.libcommon.BPBaseFragment;

/**
 * 品车说
 */
public class CarModelPlatFormFragment extends CarModelIntroduceBaseFragment {
    private BPBaseFragment contentFragment;
    private String serialId;
    private boolean cacheControl;
    Unbinder unbinder9;

    /**
     * 此页面没有presenter，返回null
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getPresenter() {
        // Delegates to createPresenter, so callers always get null.
        return createPresenter();
    }

    /**
     * Null between onDestroyView and the next onViewCreated, or when no child could be built.
     */
    public BPBaseFragment getContentFragment() {
        return contentFragment;
    }

    /**
     * Unlike the other tabs, no fromeIntroduceOrImg is stored.
     */
    public static CarModelPlatFormFragment newInstance(String serialId, boolean cacheControl) {
        CarModelPlatFormFragment carModelPlatFormFragment = new CarModelPlatFormFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putBoolean("cacheControl", cacheControl);
        carModelPlatFormFragment.setArguments(bundle);
        return carModelPlatFormFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootV = super.onCreateView(inflater, container, savedInstanceState);
        if (rootV != null) {
            unbinder9 = ButterKnife.bind(this, rootV);
        }
        return rootV;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_other_platform;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs unconditionally; duplicate adds are avoided by the lookup inside
        // loadContentFragment.
        loadContentFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (contentFragment == null) {
            // Reached after onDestroyView dropped the reference while the child stayed in the
            // manager.
            contentFragment = findAddedContentFragment();
        }
    }

    private BPBaseFragment findAddedContentFragment() {
        // A fragment of another type yields null, the same as an empty container.
        Object existing = getChildFragmentManager().findFragmentById(R.id.carmodel_other_platform);
        return existing instanceof BPBaseFragment ? (BPBaseFragment) existing : null;
    }

    private void loadContentFragment() {
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            cacheControl = getArguments().getBoolean("cacheControl");
            if (serialId == null) serialId = "";
        }
        // After recreation the restored child is found here and kept, so a second add is never
        // issued.
        contentFragment = findAddedContentFragment();
        if (contentFragment != null) {
            return;
        }
        try {
            //品车说
            contentFragment = ModuleRouter.getForumInCarIntroduceFragment(Integer.valueOf(serialId), cacheControl, 1);
            if (contentFragment != null) {
                getChildFragmentManager().beginTransaction().add(R.id.carmodel_other_platform, contentFragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLazyLoad() {
        // Read from the arguments again on each lazy load, not from the field.
        cacheControl = getArguments().getBoolean("cacheControl");
        if (cacheControl && contentFragment != null && contentFragment.isAdded()) {
            ModuleRouter.initForumInCarIntroduceView(contentFragment);
        }
    }

    @Override
    public void setCurrentTitle(String currentTitle) {
        super.setCurrentTitle(currentTitle);
        // Must match getCurrentTitle(). Selecting any other tab skips the refresh.
        if ("CarModel_Forum".equals(currentTitle)) {
            if (contentFragment != null) {
                //品车说list页，切换到当前页调用刷新，比如从登录页返回到此页
                ModuleRouter.qaSelected(contentFragment);
            }
        }

    }

    @Override
    public void onRequestStart(String requestType) {

    }

    @Override
    public void onRequestSuccess(String requestType, Object data) {

    }

    @Override
    public void onRequestFail(String requestType, Throwable ex) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the reference is cleared; the child remains in the manager for onViewCreated to
        // find.
        if (contentFragment != null) {
            contentFragment = null;
        }
    }

    @Override
    public void onPageChanged(int adapterIndex) {
    }

    /**区分品车说*/
    @Override
    public String getCurrentTitle() {
        // Must stay equal to the literal compared in setCurrentTitle.
        return "CarModel_Forum";
    }
}
