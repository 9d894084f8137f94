/*
 * Hosts a question-and-answer child fragment from ModuleRouter in the carmodel_qa container, with
 * a CarModelIntroduceQAPresenter. The child is added in onCreate only when that container is
 * empty, which covers both restore and repeat creation. onViewCreated recovers the reference by
 * container id. onLazyLoad, run by the base, reloads the child only when the cacheControl argument
 * is true. setCurrentTitle forwards selection to the child when the title equals this page's own
 * title.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarModelIntroduceQAPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.libcommon.BPBaseFragment;

/**
 * 问答页容器
 */
public class CarModelIntroduceQAFragment extends CarModelIntroduceBaseFragment<CarModelIntroduceQAPresenter> {

    public CarModelIntroduceQAFragment() {
    }

    /**
     * cacheControl is stored so onLazyLoad can decide whether to reload the child.
     */
    public static CarModelIntroduceQAFragment newInstance(String serialId, boolean cacheControl) {
        CarModelIntroduceQAFragment fragment = new CarModelIntroduceQAFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putBoolean("cacheControl", cacheControl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            unbinder4 = ButterKnife.bind(this, view);
        }
        return view;
    }

    Unbinder unbinder4;


    private BPBaseFragment qaFragment;
    private String serialId;
    //缓存控制
    private boolean cacheControl;
    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_qa;
    }

    @Override
    public CarModelIntroduceQAPresenter createPresenter() {
        // Each call, including each getPresenter call, builds a new presenter bound to this
        // fragment.
        return new CarModelIntroduceQAPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The instanceof test covers both an empty container and a child of another type before
        // the cast.
        if (qaFragment == null && getChildFragmentManager().findFragmentById(R.id.carmodel_qa) instanceof BPBaseFragment) {
            qaFragment = (BPBaseFragment) getChildFragmentManager().findFragmentById(R.id.carmodel_qa);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking the container, not the saved state, means a child restored by the fragment
        // manager is never added a second time.
        if (getChildFragmentManager().findFragmentById(R.id.carmodel_qa) == null) {
            loadQaFragment();
        }
    }


    @Override
    public void onRequestStart(String url) {

    }

    @Override
    public void onRequestSuccess(String url, Object suc) {

    }

    @Override
    public void onRequestFail(String url, Throwable error) {

    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }


    private void loadQaFragment() {
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            cacheControl = getArguments().getBoolean("cacheControl");
        }

        try {
            // serialId must parse as an int, so "123" becomes 123, while null or non-numeric text
            // throws NumberFormatException, which is caught below and leaves no child added;
            // cacheControl is passed on with fixed zeros for the other two arguments.
            qaFragment = ModuleRouter.getQaFragment(0, Integer.parseInt(serialId), 0, cacheControl);
            if (qaFragment != null) {
                getChildFragmentManager().beginTransaction().add(R.id.carmodel_qa,
                        qaFragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getCurrentTitle() {
        return "CarModel_Question";
    }

    @Override
    public void onLazyLoad() {
        cacheControl = getArguments().getBoolean("cacheControl");
        // Reloads only when cacheControl is set and the child exists and is attached.
        if (cacheControl && qaFragment != null && qaFragment.isAdded()) {
            ModuleRouter.loadQaFragmentData(qaFragment);
        }
    }

    @Override
    public void setCurrentTitle(String title) {
        super.setCurrentTitle(title);
        // Forwards selection only for this page's own title key.
        if ("CarModel_Question".equals(title) && qaFragment != null) {
            ModuleRouter.qaSelected(qaFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (qaFragment != null) {
            // The child is created only in onCreate. Once this is cleared, onLazyLoad and
            // setCurrentTitle skip it until onViewCreated finds the attached child again.
            qaFragment = null;
        }
    }

    @Override
    public void onPageChanged(int page) {
    }
}
