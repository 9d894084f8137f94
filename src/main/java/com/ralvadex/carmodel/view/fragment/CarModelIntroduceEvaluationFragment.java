/*
 * Hosts an evaluation child fragment from ModuleRouter in the carmodel_other_evalution container.
 * On a fresh create it reads serialId and serialName from the arguments and adds the child. After
 * a restore, or once onDestroyView has dropped the reference, it finds the child again by
 * container id. onLazyLoad, run by the base, reloads the child's data only when the cacheControl
 * argument is true. setCurrentTitle forwards selection to the child when the title equals this
 * page's own title. createPresenter returns null, and so does getPresenter.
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
 * 评测页容器
 */
public class CarModelIntroduceEvaluationFragment extends CarModelIntroduceBaseFragment {

    public CarModelIntroduceEvaluationFragment() {
    }

    private BPBaseFragment evaluationFragment;
    private String serialId;
    private String serialName;
    //缓存控制
    private boolean cacheControl;

    /**
     * Only serialId and serialName are stored. onLazyLoad reloads only when the arguments also
     * hold cacheControl set to true.
     */
    public static CarModelIntroduceEvaluationFragment newInstance(String serialId, String serialName) {
        CarModelIntroduceEvaluationFragment fragment = new CarModelIntroduceEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("serialName", serialName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // Binds against the view the base inflated from getLayoutId.
            unbinder3 = ButterKnife.bind(this, view);
        }
        return view;
    }

    Unbinder unbinder3;

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_other_evalution;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recovers the child by container id after onDestroyView cleared the field while the child
        // fragment manager still held it.
        if (evaluationFragment == null) {
            evaluationFragment = (BPBaseFragment) getChildFragmentManager()
                    .findFragmentById(R.id.carmodel_other_evalution);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null state means first creation; on restore the child fragment manager already holds
        // the child, so adding it again would put two in the container.
        if (savedInstanceState == null) {
            loadEvaluationFragment();
        } else {
            evaluationFragment = (BPBaseFragment) getChildFragmentManager()
                    .findFragmentById(R.id.carmodel_other_evalution);
        }
    }

    public BPBaseFragment getEvaluationFragment() {
        return evaluationFragment;
    }

    private void loadEvaluationFragment() {
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            serialName = getArguments().getString("serialName");
        }

        // If the router throws, the field stays null and onLazyLoad and setCurrentTitle skip the
        // child.
        try {
            evaluationFragment = ModuleRouter.getEvaluationFragment(serialId, serialName);
            if (evaluationFragment != null) {
                getChildFragmentManager().beginTransaction().add(R.id.carmodel_other_evalution,
                        evaluationFragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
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
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    public String getCurrentTitle() {
        // This key is compared by the base's isSelectable and by setCurrentTitle below.
        return "CarModel_Appraise";
    }

    @Override
    public void onLazyLoad() {
        cacheControl = getArguments().getBoolean("cacheControl");
        // isAdded ensures the child is attached before the router loads its data.
        if (cacheControl && evaluationFragment != null && evaluationFragment.isAdded()) {
            ModuleRouter.loadEvaluationFragmentData(evaluationFragment);
        }
    }

    @Override
    public void setCurrentTitle(String title) {
        super.setCurrentTitle(title);
        if ("CarModel_Appraise".equals(title) && evaluationFragment != null) {
            ModuleRouter.evaluationSelected(evaluationFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (evaluationFragment != null) {
            // The child is created only in onCreate. Once this is cleared, onLazyLoad and
            // setCurrentTitle skip it until the view is created again.
            evaluationFragment = null;
        }
    }

    @Override
    public void onPageChanged(int page) {
    }
}
