/*
 * Car brand list screen. onCreate binds views, sets up a loading widget and a letter index bar,
 * then asks the presenter to load brands for the "type" extra. The presenter answers through
 * onRequestSuccess or onRequestFail under TAG_LOAD_DATA, which move the loading widget to its
 * success, empty or error state. On success the brands are sorted, their initials fill the index
 * bar and the adapter shows them. Touching a letter scrolls to that letter's first brand. Clicking
 * a brand either returns its id and name to the caller when isForResult is set, or opens that
 * brand's series list.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.BrandListPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.BrandListAdapter;
import com.ralvadex.carmodel.bean.BrandListBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.BrandListComparator;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.TitleItemDecoration;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;

import java.util.Collections;
import java.util.List;

/**
 * 品牌列表
 *
 */

public class BrandListActivity extends BaseCarModelActivity<BrandListPresenter> implements BrandListAdapter.BrandClickListener, QuickIndexBar.OnLetterChangeListener, Loading.OnReloadListener {

    /**
     * Tag sent with the load request and matched in both result callbacks.
     */
    private static final String TAG_LOAD_DATA = "S_TAG_LOAD_DATA";
    @BindView(R2.id.car_rlv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.car_quick_index)
    QuickIndexBar mQuickIndex;
    @BindView(R2.id.car_float_text)
    TextView mFloatText;
    @BindView(R2.id.carmodel_rl_content)
    RelativeLayout mRlContent;
    /**
     * The param injector in this package copies the "type" extra here; newIntent sets it to "gb",
     * "ne" or "", and loadData passes it on unchanged.
     */
    @IntentParam("type")
    String type;
    /**
     * When true, a brand click returns its id and name with RESULT_OK instead of opening the
     * series list.
     */
    @IntentParam("isForResult")
    boolean isForResult;
    private LinearLayoutManager mLayoutManager;
    private BrandListAdapter mAdapter;
    private Loading mLoading;
    /**
     * Request code used by startForResult, so the caller can match the result in onActivityResult.
     */
    public static final int REQUEST_CODE = 12129;

    @Override
    public BrandListPresenter createPresenter() {
        return new BrandListPresenter(this);
    }

    /**
     * 获取品牌列表入口
     *
     * @param context 上下文
     * @param type    电动车还是燃油车 ne gb
     * @return
     */
    public static Intent newIntent(Context context, Type type) {
        String typeName = "";
        if (type == Type.GB) {
            typeName = "gb";
        } else if (type == Type.NE) {
            typeName = "ne";
        }
        Intent intent = new Intent(context, BrandListActivity.class);
        intent.putExtra("type", typeName);
        return intent;
    }

    /**
     * Only the isForResult extra is put, so this start carries no "type" extra.
     */
    public static void startForResult(Activity activity, boolean isForResult) {
        Intent intent = new Intent(activity, BrandListActivity.class);
        intent.putExtra("isForResult", isForResult);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public enum Type {
        GB,
        NE,
        NO;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_brand_list);
        ButterKnife.bind(this);
        // initViews runs before loadData because the result callbacks use mLoading and
        // mLayoutManager, which it creates.
        initViews();
        loadData();
    }

    private void initViews() {
        titleStyle().defaultStyle().setLeftIcon(R.drawable.carmodel_ic_back_cross).setTitle("品牌");
        mLoading = Loading.create(this, mRlContent);
        // The widget starts in the loading state, since onRequestStart here does nothing.
        mLoading.setStatus(Loading.Status.START);
        // A retry from the loading widget calls reload, which repeats loadData.
        mLoading.setOnReloadListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mQuickIndex.setColorPressed(getResources().getColor(R.color.carmodel_c_646464));
        mQuickIndex.setColorDefault(getResources().getColor(R.color.carmodel_c_646464));
        mQuickIndex.setTextSize((int) getResources().getDimension(R.dimen.s13));
        mQuickIndex.setOnLetterChangeListener(this);
    }

    private void loadData() {
        presenter.loadBrandList(TAG_LOAD_DATA, false, type);
    }


    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        switch (tag) {
            case TAG_LOAD_DATA:
                List<BrandListBean> brandList = (List<BrandListBean>) object;
                // A null or empty list shows the empty state and leaves the list and index bar
                // untouched.
                if (brandList == null || brandList.size() == 0) {
                    mLoading.setStatus(Loading.Status.EMPTY);
                    return;
                }
                mLoading.setStatus(Loading.Status.SUCCESS);
                showBrands(brandList);
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case TAG_LOAD_DATA:
                // Any failure shows the error state, whether or not brands were shown before.
                mLoading.setStatus(Loading.Status.ERROR);
                break;
        }
    }

    //绑定数据
    private void showBrands(List<BrandListBean> brandListBeans) {
        // Section title decoration is built from the brand list and sized with the 10dp dimension.
        TitleItemDecoration decoration = new TitleItemDecoration(this, brandListBeans);
        decoration.updateDensity(this, getResources().getDimension(R.dimen.carmodel_10dp));
        mRecyclerView.addItemDecoration(decoration);
        //排序
        Collections.sort(brandListBeans, new BrandListComparator());
        mQuickIndex.setVisibility(View.VISIBLE);
        // The index bar letters come from the presenter's extraction of the brand initials.
        String[] strings = presenter.extractInitials(brandListBeans);
        mQuickIndex.setLetterArr(strings);
        // The first result creates the adapter and registers this activity for clicks. Later
        // results, such as after a reload, replace its data and redraw the whole list.
        if (mAdapter == null) {
            mAdapter = new BrandListAdapter(this, brandListBeans);
            mAdapter.setOnBrandClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(brandListBeans);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        mFloatText.setVisibility(View.VISIBLE);
        mFloatText.setText(letter);
        // The "#" entry jumps to the top of the list instead of looking up a brand position.
        if ("#".equals(letter)) {
            if (mLayoutManager != null) {
                mLayoutManager.scrollToPositionWithOffset(0, 0);
            }
            return;
        }
        // Only the first character is used. For example, touching "B" puts the first B brand at
        // the top, while -1 (no brand under that letter) leaves the list where it is.
        int position = mAdapter.getPositionForLetter(String.valueOf(letter.charAt(0)));
        if (position != -1) {
            if (mLayoutManager != null) {
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    @Override
    public void onTouchReleased() {
        // The floating letter shown during a touch is hidden when the finger lifts.
        mFloatText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void reload(Loading.Status status) {
        loadData();
    }

    @Override
    public void onBrandClick(BrandListBean bean) {
        if (bean == null) {
            return;
        }
        int masterId = bean.masterId;
        String brandName = bean.name;
        int saleStatus = bean.saleStatus;
        // Entrance is 2 for type "ne" and 1 for any other type; it is passed to the series list.
        int entrance = 1;
        if ("ne".equals(type)) {
            entrance = 2;
        }
        // The click is reported before the branch, so it is tracked in both modes.
        EventReporter.trackCarDtypeClick(masterId + "", "brand");
        if (isForResult) {
            Intent data = new Intent();
            // masterId is returned as a String, not an int.
            data.putExtra("masterId", masterId + "");
            data.putExtra("masterName", brandName);
            setResult(RESULT_OK, data);
            finish();
        } else {
            // A null brand name is passed as "".
            startActivity(SerialListActivity.createIntentWithSaleState(BrandListActivity.this, String.valueOf(masterId), brandName == null ? "" : brandName, saleStatus, entrance));
        }
    }
}
