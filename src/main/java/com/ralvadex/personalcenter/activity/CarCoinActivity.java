/*
 * Shows the user's car coin total and history in the shared list page, loading the first page
 * through CarCoinPresenter when created. The presenter calls back into the view methods: a loaded
 * result fills the header and rows, while empty, load error and network error each clear the rows
 * and show their own note. The presenter is cleared when the page is destroyed.
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.CarCoinInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import presenter2.CarCoinContract;
import presenter2.CarCoinPresenter;

/**
 * The user's car coins and their history (route user/coinsdetail).
 */
public class CarCoinActivity extends BaseListActivity implements CarCoinContract.CarCoinViewContract {
    private CarCoinPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This overload sets up the page and its views, so it must run before the presenter can
        // call any show method.
        onCreate(savedInstanceState, R.string.personcenter_car_coin);
        presenter = new CarCoinPresenter(this);
        Map<String, Object> params = new HashMap<>();
        // Requests the first page of records.
        params.put("pageIndex", 1);
        presenter.loadCarCoin(params, true);
    }

    @Override
    protected void onDestroy() {
        // Clearing the presenter before the activity is torn down keeps pending work from reaching
        // this page afterwards.
        presenter.clear();
        super.onDestroy();
    }

    @Override
    public boolean isViewAttached() {
        // Reports the view as detached once the page is finishing.
        return !isFinishing();
    }

    @Override
    public void showLoading() {
        showDialog(getString(R.string.personcenter_please_wait));
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showCarCoin(CarCoinInfo info, boolean refresh) {
        // The header shows the total from info.count.
        showHeader(getString(R.string.personcenter_car_coin_count, info.count));
        List<String> rows = new ArrayList<>();
        // Null or empty records leave the row list empty, so the empty note shows under the
        // header.
        if (!CollectionUtils.isEmpty(info.getRecords())) {
            for (CarCoinInfo.Record record : info.getRecords()) {
                // Each record becomes one text row built from its title, coin amount and time.
                rows.add(getString(R.string.personcenter_car_coin_record, record.title, record.coin, record.time));
            }
        }
        showRows(rows, R.string.personcenter_car_coin_empty);
    }

    @Override
    public void showEmpty() {
        // An empty list with the empty note; the header keeps whatever it showed before.
        showRows(new ArrayList<String>(), R.string.personcenter_car_coin_empty);
    }

    @Override
    public void showLoadError() {
        // Clears the rows and puts the load error text in the note.
        showRows(new ArrayList<String>(), R.string.personcenter_load_error);
    }

    @Override
    public void showNetworkError() {
        // Clears the rows and puts the network error text in the note.
        showRows(new ArrayList<String>(), R.string.personcenter_login_error_net);
    }

    @Override
    public void showRefreshComplete() {
        // Whether a refresh succeeds or fails, the only visible change is that the loading dialog
        // closes.
        dismissDialog();
    }

    @Override
    public void showRefreshFailed() {
        dismissDialog();
    }
}
