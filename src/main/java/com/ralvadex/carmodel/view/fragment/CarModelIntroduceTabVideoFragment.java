/*
 * Hosts, as a child in the car model detail screen, a video fragment obtained from ModuleRouter
 * for one car series. onCreate reads the series id and either reuses a child already in
 * R.id.carmodel_video_container or asks ModuleRouter for a new one and adds it. onViewCreated
 * picks the child up again when the reference is null, and setCurrentTitle notifies ModuleRouter
 * when this tab's title is selected. The request callbacks and onLazyLoad do nothing, so no data
 * is loaded here.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.IntroduceVideoPresenter;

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

public class CarModelIntroduceTabVideoFragment extends CarModelIntroduceBaseFragment {

    Unbinder unbinder;

    /**
     * 车型id
     */
    private String serialId;

    /**
     * 视频fragment
     */
    private BPBaseFragment videoFragment;

    /**
     * Both presenter hooks build a new IntroduceVideoPresenter through isUserVisible on each call.
     */
    @Override
    public Object getPresenter() {
        return isUserVisible();
    }

    @Override
    public BasePresenter createPresenter() {
        return isUserVisible();
    }

    /**
     * 页面创建
     *
     * @return
     */
    public static CarModelIntroduceTabVideoFragment newInstance(String serialId) {
        CarModelIntroduceTabVideoFragment fragment = new CarModelIntroduceTabVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        fragment.setArguments(bundle);
        return fragment;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (v != null) {
            unbinder = ButterKnife.bind(this, v);
        }
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_other_video;
    }


    public IntroduceVideoPresenter isUserVisible() {
        return new IntroduceVideoPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView drops the reference while the child stays with the child fragment manager,
        // so a recreated view finds it again by container id.
        if (videoFragment == null) {
            Object child = getChildFragmentManager().findFragmentById(R.id.carmodel_video_container);
            if (child instanceof BPBaseFragment) {
                videoFragment = (BPBaseFragment) child;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading arguments and adding the child happen in onCreate, so once per fragment instance
        // rather than once per view.
        getPendingIndexes();
    }

    /**
     * 获取车型id
     */
    private void getPendingIndexes() {
        // With an arguments bundle, a missing id becomes an empty string; without one, serialId
        // stays null when passed to ModuleRouter.
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            if (serialId == null) {
                serialId = "";
            }
        }
        // A child restored with the fragment state is reused instead of adding a second one.
        Object restored = getChildFragmentManager().findFragmentById(R.id.carmodel_video_container);
        if (restored instanceof BPBaseFragment) {
            videoFragment = (BPBaseFragment) restored;
            return;
        }
        try {
            // A null child or an exception from ModuleRouter leaves the tab without a video child;
            // the exception is only printed.
            videoFragment = ModuleRouter.getCarModelAutoFragment(serialId);
            if (videoFragment != null) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.carmodel_video_container, videoFragment)
                        .commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onPageChanged(int position) {

    }

    @Override
    public void setCurrentTitle(String currentTitle) {
        super.setCurrentTitle(currentTitle);
        // ModuleRouter is notified only when the selected title matches getCurrentTitle and a
        // child is held.
        if ("CarModel_Video".equals(currentTitle)) {
            if (videoFragment != null)
                ModuleRouter.onVideoCarModelSelected(videoFragment);
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {

    }

    @Override
    public void onRequestFail(String tag, Throwable error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After the view is destroyed, the reference is dropped until the view is created again.
        if (videoFragment != null) {
            videoFragment = null;
        }
    }

    @Override
    public String getCurrentTitle() {
        return "CarModel_Video";
    }
}
