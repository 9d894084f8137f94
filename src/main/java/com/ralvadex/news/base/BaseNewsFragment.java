package com.ralvadex.news.base;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;

/**
 * Base of the news module's fragments: inflates and binds their layout, and unbinds it with the
 * view.
 */
public class BaseNewsFragment extends BPBaseFragment {
    private Unbinder unbinder;

    protected View inflateAndBind(@LayoutRes int layout, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Whether the screen is still shown; the news views answer their presenters with it.
     */
    public boolean isActive() {
        return isAdded();
    }
}
