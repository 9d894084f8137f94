/*
 * Fragment base that keeps the attached Context and an inflater built from it, inflates the
 * subclass layout from getLayoutId(), binds its annotated views with ButterKnife and then calls
 * initViews() once the view exists. The binding made in onCreateView is released in onDestroyView,
 * so bound fields are usable only between those two callbacks. A refresh flag, true at start,
 * makes onHiddenChanged call onVisible() the first time the fragment is shown and then clears
 * itself until setNeedRefresh(true) is called. Helpers read String and int arguments with empty or
 * zero fallbacks.
 */
package com.ralvadex.carmodel.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;

/**
 * 具有固定生命周期回调的Fragment基类，子类MVP自便。<br/>
 * 这里提到的加载是指Fragment可见后进行的某些操作，比如请求数据后展示、统计上报等；<br/>
 * 这些操作应该在{@link #onVisible()}中进行，Fragment由隐藏变为可见且需要加载时才会调用；
 * 调用后不再重复加载，需要时手动调用{@link #setNeedRefresh(boolean)}，默认设置为true。
 */
public abstract class BaseWrapperFragment<P extends BasePresenter> extends BaseCarModelFragment<P> {

    /**
     * Set in onAttach and returned by getContext() in place of the host's context, so getContext()
     * gives null before attach.
     */
    public Context mContext;
    /**
     * Built from the attached context and used by onCreateView instead of the inflater the
     * framework passes in.
     */
    protected LayoutInflater mInflater;
    public View mRootView;
    public Unbinder mUnbinder;
    /**
     * Gates onVisible(): it stays true until a show triggers loading, then stays false until
     * setNeedRefresh(true).
     */
    private boolean mNeedRefresh = true; // 是否需要加载

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Init ButterKnife
        mRootView = mInflater.inflate(getLayoutId(), container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound view fields.
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run, since mUnbinder is used without a check.
        mUnbinder.unbind();
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.mNeedRefresh = needRefresh;
    }

    /**
     * 根据hidden值判断是否需要加载，加载后重置加载状态
     *
     * @param hidden 隐藏状态
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide with the flag set does nothing. A show with the flag true calls onVisible() once,
        // and later shows skip loading until the flag is set again.
        if (!hidden && mNeedRefresh) {
            onVisible();
            setNeedRefresh(false);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Empty hook for subclasses, called from onHiddenChanged when the fragment is shown and
     * loading is needed.
     */
    public void onVisible() {

    }

    /**
     * Returns the String stored under key, or "" when there are no arguments or no value under
     * that key.
     */
    public String getStringArg(String key) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(key, "");
        }
        return "";
    }

    /**
     * Returns 0 when there are no arguments or the key is missing.
     */
    public int getIntArg(String key) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getInt(key, 0);
        }
        return 0;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Empty hook for subclasses that receives a tab index; nothing in this class calls it.
     */
    public void onIndexChanged(int tabIndex) {

    }

}
