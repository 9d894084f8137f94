/*
 * Lists car payment options passed in by the caller and returns the one the user picks. start()
 * puts a car series name and a serializable list of options into the extras and launches the
 * screen for a result with REQUEST_CODE. onCreate reads the extras back, sets the title and fills
 * the adapter. Picking an item tags it with the series name, returns it on the launching intent,
 * finishes and also posts it on EventBus. The base class requires a presenter, and this class
 * supplies a ChatSettingsPresenter.
 */
package com.ralvadex.rongyun.activity;

import presenter2.ChatSettingsPresenter;
import presenter2.DisposableManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.RongPaymentAdapter;
import com.ralvadex.rongyun.model.RongCarPaymentBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RongCarPaymentListActivity extends PresenterActivity<DisposableManager> implements RongPaymentAdapter.OnPaymentClickListener {
    /**
     * Callers compare this code with the request code passed to onActivityResult to recognise the
     * reply.
     */
    public static final int REQUEST_CODE = 10011;
    public static final String EXTRA_BEAN_KEY = "rongcarpaymentbean";
    public static final String EXTRA_CAR_SERIA_KEY = "rongcarpaymentCarSeria";
    /**
     * The selected bean comes back in the result intent under this key.
     */
    public static final String EXTRA_CAR_SERIA1_KEY = "rongcarpaymentCarSeria1";
    TextView titleView;
    RecyclerView recyclerView;
    private RongPaymentAdapter adapter;
    private ArrayList<RongCarPaymentBean> beans;
    private String carSeria;

    @Override
    public DisposableManager createPresenter() {
        return createCarPaymentPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_car_payment_list_activity);
        // Must run before initViews, which reads carSeria and beans.
        readIntentExtras();
        initViews();
    }

    private void initViews() {
        findViewById(R.id.left_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rong_ry_payment_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleView = (TextView) findViewById(R.id.title_header_txt);
        adapter = new RongPaymentAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        titleView.setText(carSeria);
        adapter.setPaymentList(beans);
    }

    private void readIntentExtras() {
        carSeria = getIntent().getStringExtra(EXTRA_CAR_SERIA_KEY);
        // A missing extra leaves beans null, and that null is passed straight to the adapter.
        beans = (ArrayList<RongCarPaymentBean>) getIntent().getSerializableExtra(EXTRA_BEAN_KEY);
    }

    /**
     * Takes an Activity rather than a Context because the result is delivered back to it through
     * startActivityForResult.
     */
    public static void start(Activity activity, String carSeria, ArrayList<RongCarPaymentBean> beans) {
        Intent intent = new Intent(activity, RongCarPaymentListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_BEAN_KEY, beans);
        bundle.putString(EXTRA_CAR_SERIA_KEY, carSeria);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public ChatSettingsPresenter createCarPaymentPresenter() {
        return new ChatSettingsPresenter();
    }

    @Override
    public void onPaymentSelected(RongCarPaymentBean bean) {
        // The chosen bean is changed in place, so the returned object carries the series name.
        bean.csName = carSeria;
        getIntent().putExtra(EXTRA_CAR_SERIA1_KEY, bean);
        // The launching intent is reused as the result, so it also still carries the original list
        // and series extras.
        setResult(RESULT_OK, getIntent());
        finish();
        // finish() only schedules the activity to close, so this event is still posted after the
        // result has been set.
        EventBus.getDefault().post(bean);
    }
}
