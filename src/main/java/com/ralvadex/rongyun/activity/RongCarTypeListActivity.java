/*
 * Lets the user pick a car type. It reads a type id and a target id from the launching intent,
 * asks CarTypePresenter to load types for that id, and shows them in a RecyclerView through
 * RongTypeListAdapter. A Loading footer reflects progress, moving from START to SUCCESS, EMPTY or
 * ERROR as the presenter calls back through the CarTypeView methods, and its reload action repeats
 * the same load. Picking a type opens RongCarPaymentListActivity with that type's name and car
 * list.
 */
package com.ralvadex.rongyun.activity;

import presenter2.CarTypePresenter;
import presenter2.CarTypeView;
import presenter2.DisposableManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.RongTypeListAdapter;
import com.ralvadex.rongyun.custom_message.SubmitParamData;
import com.ralvadex.rongyun.model.RongCarTyepBean;

import java.util.List;

/**
 * 选择车型界面
 */
public class RongCarTypeListActivity extends PresenterActivity implements CarTypeView, RongTypeListAdapter.OnTypeClickListener{

    private RecyclerView recyclerView;
    private Loading loading;
    private RongTypeListAdapter adapter;

    /**
     * 车型ID
     */
    public static final String EXTRA_RONG_CAR_TYPE_ID = "rongcartypeid";

    /**
     * 目标id
     */
    public static final String EXTRA_TARGET_ID = "targetId";

    /**
     * 需求消息内容
     */
    public static final String EXTRA_ASK_DEMAND_MESSAGE_CONTENT = "askDemandMessageContent";

    /**
     * Stays -1 when the intent carries no type id, and that value is still passed to loadCarTypes.
     */
    private long rongCarTypeId = -1;
    private String targetId;

    /**
     * Supplies the CarTypePresenter that bindViews and the reload listener cast the inherited
     * presenter to.
     */
    @Override
    public DisposableManager createPresenter() {
        return createCarTypePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rong_car_type_list_activity);

        // Extras must be read first, because bindViews starts the load with rongCarTypeId.
        readIntentExtras();
        bindViews();
    }

    private void bindViews() {
        findViewById(R.id.left_img_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rong_ry_type_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RongTypeListAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        loading = Loading.create(this, (ViewGroup)findViewById(R.id.ll_footer));
        // Retrying repeats the initial request with the same rongCarTypeId, so a retry after an
        // error reloads the same list.
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                ((CarTypePresenter) presenter).loadCarTypes(rongCarTypeId);
            }
        });
        ((CarTypePresenter) presenter).loadCarTypes(rongCarTypeId);
        loading.setStatus(Loading.Status.START);
    }

    /**
     * Ignores its argument and picks the footer state from what the adapter already holds: any
     * type gives SUCCESS, none gives EMPTY.
     */
    @Override
    public void setCarLoading(final boolean isLoading) {
        if (adapter.getTypeCount() > 0) {
            loading.setStatus(Loading.Status.SUCCESS);
        } else {
            loading.setStatus(Loading.Status.EMPTY);
        }
    }

    private void readIntentExtras() {
        rongCarTypeId = getIntent().getLongExtra(EXTRA_RONG_CAR_TYPE_ID, -1);
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
    }

    /**
     * @param activity 父Activity
     * @param rongTypeId 车型ID
     */
    public static void start(Activity activity, long rongTypeId, String targetId) {
        // Launches with startActivity, putting the type id and target id under the keys that
        // readIntentExtras reads.
        Intent intent = new Intent(activity, RongCarTypeListActivity.class);
        intent.putExtra(EXTRA_RONG_CAR_TYPE_ID, rongTypeId);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        activity.startActivity(intent);
    }

    /**
     * 创建车型选择逻辑
     */
    public CarTypePresenter createCarTypePresenter() {
        return new CarTypePresenter(this);
    }

    @Override
    public void showCarTypes(List<RongCarTyepBean> carTyepBeens) {
        // The null check is needed because loading is only created in bindViews. A null or empty
        // list shows EMPTY, and anything else shows SUCCESS.
        if (loading != null) {
            if (carTyepBeens == null || carTyepBeens.size() < 1) {
                loading.setStatus(Loading.Status.EMPTY);
            } else {
                loading.setStatus(Loading.Status.SUCCESS);
            }
        }
        // The list goes to the adapter even when it is null or empty, after the footer state is
        // set.
        adapter.addTypeList(carTyepBeens);
    }

    @Override
    public void setEmptyVisible(boolean isLoading) {
        // Whatever the argument, the footer shows ERROR with the network-error text and a
        // tap-to-retry hint, and tapping it runs the reload listener.
        loading.setStatusWithMessage(Loading.Status.ERROR, ResourceUtils.getString(R.string.rong_network_error), ResourceUtils.getString(R.string.rong_click_and_retry));
    }

    @Override
    public void onTypeSelected(RongCarTyepBean carTyepBean) {
        // Opens the payment list for the chosen type's csName and carList, and this screen stays
        // open behind it.
        RongCarPaymentListActivity.start(this, carTyepBean.csName, carTyepBean.carList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when the result for request code 10011 is RESULT_OK; any other
        // code or result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 10011) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public interface OnSubmitParamsListener {
        /**
         * 提交参数
         */
        void onSubmitParams(SubmitParamData params);
    }
}
