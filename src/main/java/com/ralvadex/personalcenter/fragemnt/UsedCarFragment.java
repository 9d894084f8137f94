/*
 * Fragment showing a fixed used-car layout, titled at construction, with no logic of its own.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;

public class UsedCarFragment extends BasePersonCenterFragment {

    /**
     * Creates a fresh instance with no arguments.
     */
    public static BasePersonCenterFragment newInstance(){
        UsedCarFragment fragment = new UsedCarFragment();
        return fragment;
    }

    public UsedCarFragment() {
        // Set in the constructor, so every instance, including one recreated through this no-arg
        // constructor, carries the title.
        this.setTitle("二手车");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personcenter_fragment_used_car, container, false);
    }



}
