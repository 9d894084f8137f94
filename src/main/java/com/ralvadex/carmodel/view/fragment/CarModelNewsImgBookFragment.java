/*
 * Hosts one child fragment, which ModuleRouter builds from the serialId argument, inside the
 * layout container carmodel_other_video_book. onCreate adds the child only when the child fragment
 * manager has none in that container. onViewCreated looks it up again whenever the field is null,
 * and onDestroyView drops the field. Each tab selection through setCurrentTitle forwards a refresh
 * to the child while the field is set, and the presenter request callbacks do nothing.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.NewsImgBookPresenter;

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
 * 图解说明书
 */
public class CarModelNewsImgBookFragment extends CarModelIntroduceBaseFragment {

    /**
     * Read from the arguments in loadContentFragment, with null replaced by an empty string; it
     * stays null when the fragment has no arguments.
     */
    private String serialId;
    /**
     * The child placed in the container; null after onDestroyView, or when the router returned
     * null or threw.
     */
    private BPBaseFragment contentFragment;
    /**
     * Holds the ButterKnife binding of the root view made in onCreateView; it stays null when the
     * base class returns no view.
     */
    Unbinder unbinder7;

    /**
     * Each call to this method or to createPresenter builds a new NewsImgBookPresenter, so the two
     * never hand back the same instance.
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
     * Both values go into the arguments bundle, which the framework keeps across recreation; only
     * serialId is read back in this class.
     */
    public static CarModelNewsImgBookFragment newInstance(String serialId, int fromeIntroduceOrImg){
        CarModelNewsImgBookFragment carModelNewsImgBookFragment = new CarModelNewsImgBookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId",serialId);
        bundle.putInt("fromeIntroduceOrImg",fromeIntroduceOrImg);
        carModelNewsImgBookFragment.setArguments(bundle);
        return carModelNewsImgBookFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding is skipped when the base class returns no view, so unbinder7 can stay null.
        View rootV = super.onCreateView(inflater, container, savedInstanceState);
        if (rootV != null) {
            unbinder7 = ButterKnife.bind(this, rootV);
        }
        return rootV;
    }

    @Override
    protected int getLayoutId() {
        // The layout is shared with the video book tab; its carmodel_other_video_book container
        // receives the child.
        return R.layout.carmodel_fragment_other_video_book;
    }

    public NewsImgBookPresenter newPresenter() {
        return new NewsImgBookPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (contentFragment == null) {
            // Recovers the child that the manager still holds after the view is rebuilt, or one it
            // restored after recreation; the cast expects a BPBaseFragment in that container.
            contentFragment = (BPBaseFragment) getChildFragmentManager().findFragmentById(R.id.carmodel_other_video_book);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child fragment is loaded once per instance in onCreate, not once per view, unless a
        // restored one is already attached. onViewCreated picks it up again after onDestroyView
        // clears contentFragment.
        if (getChildFragmentManager().findFragmentById(R.id.carmodel_other_video_book) == null) {
            loadContentFragment();
        }
    }

    private void loadContentFragment(){
        // Without arguments serialId keeps its current value, null on first use, and is passed to
        // the router as is.
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            if (serialId == null) serialId = "";
        }
        // Any exception from the router or the transaction is printed and swallowed, which leaves
        // the tab without a child.
        try {
            //1：图解说明书
            contentFragment = ModuleRouter.getVideoGuideAtlasFragment(serialId);
            if (contentFragment != null){
                // commit() only schedules the add, so findFragmentById may not return the child at
                // once; the field holds it in the meantime.
                getChildFragmentManager().beginTransaction().add(R.id.carmodel_other_video_book, contentFragment).commit();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setCurrentTitle(String currentTitle) {
        // Unlike the other tabs, this does not compare currentTitle with getCurrentTitle(). The refresh
        // runs on every tab selection while contentFragment is set.
        super.setCurrentTitle(currentTitle);
        //图解说明书list页，切换到当前页调用刷新，比如从登录页返回到此页
        if(contentFragment != null){
            ModuleRouter.onVideoGuideAtlasSelected(contentFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the reference is cleared; the child stays in the child fragment manager and
        // onViewCreated finds it again.
        if (contentFragment != null){
            contentFragment = null;
        }
    }

    /**
     * Nothing is deferred to lazy loading here, because onCreate already added the child.
     */
    @Override
    public void onLazyLoad() {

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
        // Tab identity string; it is not compared anywhere in this class.
        return "ImageVideo_Instruction";
    }
}
