/*
 * Wraps a news fragment obtained from ModuleRouter as a child placed in the carmodel_other_news
 * container. onCreate reuses a child already registered under that id, or else builds one from the
 * serialId and cacheControl arguments and adds it. onLazyLoad later asks ModuleRouter to load that
 * child's data, but only when cacheControl is true and the child is attached. Each presenter
 * request builds a new NewsTabPresenter bound to this fragment, and the child reference is held
 * until onDestroy.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.NewsTabPresenter;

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

public class CarmodelIntroduceNewsTabFragment extends CarModelIntroduceBaseFragment {

    private String serialId;
    private boolean cacheControl;
    private BPBaseFragment newsFragment;
    /**
     * Set only when the base class returns a non-null view.
     */
    Unbinder unbinder10;

    @Override
    public void onRequestSuccess(String s, Object o) {

    }

    @Override
    public void onRequestFail(String s, Throwable e) {

    }

    @Override
    public void onRequestStart(String s) {

    }

    @Override
    public BasePresenter createPresenter() {
        // Returns a new presenter on every call; getPresenter does the same, so the two never
        // share an instance.
        return isUserVisible();
    }

    @Override
    public Object getPresenter() {
        return isUserVisible();
    }

    /**
     * cacheControl later decides whether onLazyLoad triggers the child's initial data load.
     */
    public static CarmodelIntroduceNewsTabFragment newInstance(String serialId, boolean cacheControl) {
        CarmodelIntroduceNewsTabFragment mFragment = new CarmodelIntroduceNewsTabFragment();
        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        args.putBoolean("cacheControl", cacheControl);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            unbinder10 = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_other_news;
    }

    /**
     * Builds a fresh presenter tied to this fragment each time it is called.
     */
    public NewsTabPresenter isUserVisible() {
        return new NewsTabPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child is added in onCreate rather than once per view, so rebuilding the view does
        // not add it again. A child restored with the saved state is taken instead of a second one.
        if (getChildFragmentManager().findFragmentById(R.id.carmodel_other_news) instanceof BPBaseFragment) {
            newsFragment = (BPBaseFragment) getChildFragmentManager().findFragmentById(R.id.carmodel_other_news);
        } else {
            getPendingIndexes();
        }
    }

    private void getPendingIndexes() {
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            cacheControl = getArguments().getBoolean("cacheControl");
            // A missing serial id becomes "" before it reaches the router; with no arguments at
            // all, serialId stays null and cacheControl false.
            if (serialId == null) {
                serialId = "";
            }
        }
        try {
            newsFragment = ModuleRouter.getCarModelNewsFragment(serialId, cacheControl);
            // The router may return null; then nothing is added and onLazyLoad skips the data
            // load.
            if (newsFragment != null) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.carmodel_other_news, newsFragment)
                        .commit();
            }
        } catch (Exception e) {
            // Any exception from the router or the transaction is printed and swallowed, so
            // onCreate still completes.
            e.printStackTrace();
        }
    }

    @Override
    public void onLazyLoad() {
        // Read again here because the field is set only when onCreate built a new child; a
        // restored child skips getPendingIndexes.
        cacheControl = getArguments().getBoolean("cacheControl");
        if (cacheControl) {
            // Only a child already attached to this fragment is handed to the router for loading.
            if (null != newsFragment && newsFragment.isAdded()) {
                ModuleRouter.processCarModelNewsFragmentInitData(newsFragment);
            }
        }
    }

    @Override
    public String getCurrentTitle() {
        return "CarModel_NewsDetail";
    }

    @Override
    public void setCurrentTitle(String currentTitle) {
        super.setCurrentTitle(currentTitle);
        if ("Video_Instruction".equals(currentTitle)) {
            BPBaseFragment fragment = newsFragment;
        }
    }

    @Override
    public void onPageChanged(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The child outlives view rebuilds, so this is cleared with the fragment, not the view.
        if (null != newsFragment) {
            newsFragment = null;
        }
    }

}
