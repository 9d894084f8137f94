/*
 * Entry screen for comparing pictures of two car series: each of two slots opens a car selector
 * for a result, and a start button asks the presenter to run the comparison. Data loading,
 * selector results and request successes are all forwarded to CarImageComparePresenter, which does
 * the actual work. The fragment keeps only a flag recording that the first load was started, so a
 * reselection refreshes only after that point. The request-start and request-fail hooks and the
 * CarCompareModel observer callbacks take no action.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarImageComparePresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarCompareModel;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;

public class CarImageCompareFragment extends BaseCarModelFragment implements View.OnClickListener, CarCompareModel.DataObservable {
    public static final String TAG = "CarImageCompareFragment";
    private Unbinder unbinder;

    /**
     * Tags that onRequestStart and onRequestFail switch on; every case there is empty.
     */
    public static final String TAG_GET_FIRST_IMAGE = "S_TAG_GET_FIRST_IMAGE";
    public static final String TAG_GET_SECOND_IMAGE = "S_TAG_GET_SECOND_IMAGE";
    public static final String TAG_GET_ALL_IMAGE = "S_TAG_GET_ALL_IMAGE";

    /**
     * Set by initData; onReSelected checks it so a reselection before the first load does not call
     * refreshIfChanged.
     */
    private boolean dataInitialized = false;

    private View rootView;
    @BindView(R2.id.first_image)
    public ImageView mFirstImage;
    @BindView(R2.id.first_no_image)
    public TextView mFirstNoImage;
    @BindView(R2.id.first_image_change)
    public TextView mFirstChange;
    @BindView(R2.id.first_car_info)
    public TextView mFirstCarInfo;

    @BindView(R2.id.first_empty)
    public RelativeLayout mFirstEmpty;
    @BindView(R2.id.first_image_content)
    public RelativeLayout mFirstImageContent;
    @BindView(R2.id.first_content)
    public FrameLayout mFirstContent;


    @BindView(R2.id.second_image)
    public ImageView mSecondImage;
    @BindView(R2.id.second_no_image)
    public TextView mSecondNoImage;
    @BindView(R2.id.second_car_info)
    public TextView mSecondCarInfo;
    @BindView(R2.id.second_image_change)
    public TextView mSecondChange;

    @BindView(R2.id.second_empty)
    public RelativeLayout mSecondEmpty;
    @BindView(R2.id.second_image_content)
    public RelativeLayout mSecondImageContent;


    @BindView(R2.id.car_start_image_compare)
    public TextView mStartImageCompare;

    public CarImageCompareFragment() {
        setPtitle("tupianduibirukouye");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.carmodel_fragment_image_compare, container, false);
        // Binding during inflation makes the views non-null when bindClickListeners runs in
        // onViewCreated.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        // Click listeners are attached before the first load is requested.
        initData();
    }

    /**
     * The flag is set right after the load is requested, not when its data arrives.
     */
    private void initData() {
        Log.d("onHiddenChangedTest", "initData:");
        ((CarImageComparePresenter) presenter).loadCompareData();
        dataInitialized = true;
    }

    private void bindClickListeners() {
        // All seven views share onClick, which tells them apart by view id.
        mFirstEmpty.setOnClickListener(this);
        mSecondEmpty.setOnClickListener(this);

        mFirstChange.setOnClickListener(this);
        mSecondChange.setOnClickListener(this);

        mFirstImageContent.setOnClickListener(this);
        mSecondImageContent.setOnClickListener(this);

        mStartImageCompare.setOnClickListener(this);
    }

    @Override
    public CarImageComparePresenter createPresenter() {
        return new CarImageComparePresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case TAG_GET_FIRST_IMAGE:
                break;
            case TAG_GET_SECOND_IMAGE:
                break;
            case TAG_GET_ALL_IMAGE:
                break;
        }

    }

    /**
     * Success data goes to the presenter together with its tag, and the presenter updates the
     * views.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        ((CarImageComparePresenter) presenter).onDataLoaded(tag, data);
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case TAG_GET_FIRST_IMAGE:
                break;
            case TAG_GET_SECOND_IMAGE:
                break;
            case TAG_GET_ALL_IMAGE:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the ButterKnife fields bound in onCreateView.
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Observer callbacks from CarCompareModel are accepted but take no action here.
     */
    @Override
    public void notifyDataChange() {
    }

    @Override
    public void notifyItemDataAdd(CarSummary carSummary) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Three views per slot open the same selector; only a click on the empty placeholder is
        // tracked, and the request code tells onActivityResult which slot the chosen car fills.
        if (id == R.id.first_empty || id == R.id.first_image_change || id == R.id.first_image_content) {
            // 首车型
            if (id == R.id.first_empty) {
                EventReporter.trackClick("tianjiacar");
            }
            startActivityForResult(CarSelectorActivity.createIntent(getContext(), "CarImageCompareFragment", CarCompareActivity.paramsKey, 3, 15, 2), CarImageComparePresenter.REQUEST_CODE_FIRST_CAR);
        } else if (id == R.id.second_empty || id == R.id.second_image_change || id == R.id.second_image_content) {
            // 次车型
            if (id == R.id.second_empty) {
                EventReporter.trackClick("tianjiacar");
            }
            startActivityForResult(CarSelectorActivity.createIntent(getContext(), "CarImageCompareFragment", CarCompareActivity.paramsKey, 3, 15, 2), CarImageComparePresenter.REQUEST_CODE_SECOND_CAR);
        } else if (id == R.id.car_start_image_compare) {
            // 开始对比
            ((CarImageComparePresenter) presenter).startCompare();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the presenter, which matches the request code to a slot.
        super.onActivityResult(requestCode, resultCode, data);
        ((CarImageComparePresenter) presenter).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing or hiding the fragment triggers no refresh; only reselection does.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onReSelected() {
        super.onReSelected();
        // A reselection before initData has run is ignored; afterwards the presenter's
        // refreshIfChanged is called.
        if (dataInitialized) {
            ((CarImageComparePresenter) presenter).refreshIfChanged();
        }
    }
}
