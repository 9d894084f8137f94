/*
 * Shows comparison-parameter photos in a full-screen pager, starting at the index the caller
 * passed, and sets the title text to the current photo's position name. onCreate binds the views
 * with ButterKnife, shows a one-time tip dialog and reads the list from the intent before building
 * the pager. A missing or empty list shows a toast and finishes the screen, and setupViewPager
 * then returns early. The presenter callbacks are left empty.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarImageParamsBigPhotoPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarBigImageParamsPagerAdapter;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.widget.CarBigImageParamsTipDialog;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class CarImageParamsBigPhotoActivity extends BaseCarModelActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.car_back)
    ImageView mBack;
    @BindView(R.id.car_text)
    TextView mText;
    @BindView(R.id.car_view_pager)
    ViewPager mViewPager;
    private int photoIndex;
    private List<MultiTypeImageCompareParamsBean> photoList;
    /**
     * Handle returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;

        /**
         * Builds a new presenter on each call by delegating to createPresenter; getPresenter does
         * the same.
         */
        public com.ralvadex.carmodel.common.BasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * 创建 Intent
     */
    public static Intent createIntent(Context context, int photoIndex, List<MultiTypeImageCompareParamsBean> photoList) {
        // photoList must be a Serializable List such as ArrayList, or the cast throws
        // ClassCastException.
        Intent intent = new Intent(context, CarImageParamsBigPhotoActivity.class);
        intent.putExtra("photo_index", photoIndex);
        intent.putExtra("extra_list_data", (Serializable) photoList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_image_params_big_photo);
        unbinder = ButterKnife.bind(this);
        showTipDialogOnce();
        readIntentData();
        setupViewPager();
    }

    /**
     * The flag defaults to true, so the dialog appears only on the first visit. The flag is
     * written as false and applied before the dialog is shown.
     */
    private void showTipDialogOnce() {
        BundleBuilder builder = BundleBuilder.create(CarModelBundle.class);
        if (builder.getBoolean("CAR_MODEL_CAR_IMAGE_COMPARE_TIP_DIALOG", true)) {
            builder.putBoolean("CAR_MODEL_CAR_IMAGE_COMPARE_TIP_DIALOG", false);
            builder.apply();
            new CarBigImageParamsTipDialog(this).show();
        }
    }

    /**
     * Must run after readIntentData, because it reads photoList and photoIndex.
     */
    private void setupViewPager() {
        // 没有照片数据时页面已结束
        if (photoList == null || photoList.isEmpty()) {
            return;
        }
        CarBigImageParamsPagerAdapter adapter = new CarBigImageParamsPagerAdapter(photoList, this);
        mViewPager.setAdapter(adapter);
        // photoIndex must lie within the list, or the get call below throws
        // IndexOutOfBoundsException.
        mViewPager.setCurrentItem(photoIndex, false);
        mBack.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(this);
        mText.setText(photoList.get(photoIndex).getTarget().getPositionName());
    }

    private void readIntentData() {
        // Defaults to the first photo when no index was passed.
        photoIndex = getIntent().getIntExtra("photo_index", 0);
        photoList = (List<MultiTypeImageCompareParamsBean>) getIntent().getSerializableExtra("extra_list_data");
        if (photoList == null || photoList.size() == 0) {
            ToastUtils.show("照片数据为空");
            // finish does not stop onCreate, so setupViewPager still runs and relies on its own
            // empty check.
            finish();
        }
    }

    public CarImageParamsBigPhotoPresenter createPresenter() {
        return new CarImageParamsBigPhotoPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the three bound view fields; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the title in step with each selected page.
        mText.setText(photoList.get(position).getTarget().getPositionName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        int i = view.getId();
        if (i == R.id.car_back) {
            finish();

        }
    }
}
