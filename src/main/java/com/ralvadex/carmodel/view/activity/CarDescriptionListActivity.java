/*
 * Hosts a CarDescriptionListFragment for the where source under a fixed title. onCreate sets the
 * layout, styles the title and then adds the fragment to R.id.container. The fragment reads where
 * only when it is created there, so a later change to the field does not reach it. The three
 * request callbacks are left empty.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarDescriptionListActivityPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.view.fragment.CarDescriptionListFragment;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

@ActivityRouter(value = "xuanche.cardescriptions", description = "车单列表")
public class CarDescriptionListActivity extends BaseCarModelActivity {


    private CarDescriptionListFragment descriptionFragment;

    /**
     * Stays 1 when the extra is missing or cannot be parsed.
     */
    @IntentParam(value = "where")
    public int where = 1;

        /**
         * Both presenter hooks build a new CarDescriptionListActivityPresenter on each call rather
         * than returning a shared one.
         */
        public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * When launched through this method the activity only ever receives 1 or a value that
     * CarParamManager.isSelectableType accepts.
     */
    public static Intent createIntent(Context context, int where) {
        Intent intent = new Intent(context, CarDescriptionListActivity.class);
        // unsupported sources fall back to 1
        intent.putExtra("where", CarParamManager.isSelectableType(where) ? where : 1);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initFragment, because the fragment is added to
        // R.id.container from it.
        setContentView(R.layout.carmodel_activity_car_description_list);
        titleStyle().defaultStyle().setTitle("帮您选车");
        initFragment();
    }

    private void initFragment() {
        descriptionFragment = CarDescriptionListFragment.newInstance(where);
        getSupportFragmentManager().beginTransaction().add(R.id.container, descriptionFragment).commit();
    }

    public CarDescriptionListActivityPresenter createPresenter() {
        return new CarDescriptionListActivityPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }
}
