/*
 * Shows one child fragment built by ModuleRouter from the serialId and cacheControl arguments,
 * placed in the carmodel_other_video_book container. On recreation onCreate first reuses a
 * restored child and adds a new one only when none is found. onViewCreated recovers the child
 * after onDestroyView has cleared the field. onLazyLoad starts the child's data load only when
 * cacheControl is true and the child is added, and setCurrentTitle refreshes the child only for
 * the "Video_Instruction" title.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarModelNewsIntroduceBookPresenter;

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
 * 视频说明书
 */
public class CarModelNewsIntroduceBookFragment extends CarModelIntroduceBaseFragment {

    /**
     * Read from the arguments in loadContentFragment, with null turned into an empty string.
     */
    private String serialId;
    /**
     * Passed to the router when the child is built; onLazyLoad reads it from the arguments again.
     */
    private boolean cacheControl;
    private BPBaseFragment contentFragment;
    Unbinder unbinder8;
    /**
     * Like createPresenter, this builds a new CarModelNewsIntroduceBookPresenter on every call.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Of the three stored values, only serialId and cacheControl are read in this class.
     */
    public static CarModelNewsIntroduceBookFragment newInstance(String serialId, int fromeIntroduceOrImg, boolean cacheControl){
        CarModelNewsIntroduceBookFragment carModelNewsIntroduceBookFragment = new CarModelNewsIntroduceBookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId",serialId);
        bundle.putBoolean("cacheControl",cacheControl);
        bundle.putInt("fromeIntroduceOrImg",fromeIntroduceOrImg);
        carModelNewsIntroduceBookFragment.setArguments(bundle);
        return carModelNewsIntroduceBookFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootV = super.onCreateView(inflater, container, savedInstanceState);
        if (rootV != null) {
            unbinder8 = ButterKnife.bind(this, rootV);
        }
        return rootV;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_other_video_book;
    }

    public CarModelNewsIntroduceBookPresenter newPresenter() {
        return new CarModelNewsIntroduceBookPresenter(this);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the manager may already hold a restored child, and reusing it keeps a
        // second one out of the same container; on first creation there is no bundle, so the
        // lookup is skipped.
        if (savedInstanceState != null) {
            findContentFragment();
        }
        // Reached on first creation, or when no usable restored child was found.
        if (contentFragment == null) {
            loadContentFragment();
        }
    }

    private void findContentFragment() {
        // A fragment of another type, or none, leaves contentFragment unchanged.
        Object existing = getChildFragmentManager().findFragmentById(R.id.carmodel_other_video_book);
        if (existing instanceof BPBaseFragment) {
            contentFragment = (BPBaseFragment) existing;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onDestroyView cleared the field, picking the child up again from the manager.
        if (contentFragment == null) {
            findContentFragment();
        }
    }

    private void loadContentFragment() {
        // Without arguments serialId stays null and cacheControl keeps false.
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            cacheControl = getArguments().getBoolean("cacheControl");
            if (serialId == null) serialId = "";
        }
        // Router or transaction failures are printed and swallowed, so the tab then shows no
        // child.
        try {
            //图文说明书
            contentFragment = ModuleRouter.getVideoGuideSummaryFragment(serialId, cacheControl);
            if (contentFragment != null) {
                getChildFragmentManager().beginTransaction().add(R.id.carmodel_other_video_book, contentFragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLazyLoad() {
        // The flag is re-read each time, so it matches the arguments even if loadContentFragment
        // never stored it.
        cacheControl = getArguments().getBoolean("cacheControl");
        // The child is only asked to initialise once it is attached; when cacheControl is false
        // nothing is loaded here.
        if (cacheControl && contentFragment != null && contentFragment.isAdded()) {
            ModuleRouter.processVideoGuideSummaryInitData(contentFragment);
        }
    }

    @Override
    public void setCurrentTitle(String currentTitle) {
        super.setCurrentTitle(currentTitle);
        //图文说明书list页，切换到当前页调用刷新，比如从登录页返回到此页
        if ("Video_Instruction".equals(currentTitle) && contentFragment != null) {
            ModuleRouter.onVideoGuideSummarySelected(contentFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the reference is dropped. Later onInitData and onTabSelected calls skip the child
        // until the view is created again.
        if (contentFragment != null) {
            contentFragment = null;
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
    public void onPageChanged(int adapterIndex) {
    }

    /**页面标识*/
    @Override
    public String getCurrentTitle() {
        // Compared in setCurrentTitle to decide whether this tab was selected.
        return "Video_Instruction";
    }
}
