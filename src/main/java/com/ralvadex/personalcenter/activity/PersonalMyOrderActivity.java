/*
 * Loads order statistics from PersonalCenterApi and lists them as title-and-count rows: the
 * incompleteOrderSort items first, then the orderTabs items.
 */
package com.ralvadex.personalcenter.activity;

import android.os.Bundle;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.MyOrder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import presenter2.PersonalCenterApi;

/**
 * The user's orders by state (route user/myorder): the unfinished ones first, then all tabs.
 */
public class PersonalMyOrderActivity extends BaseListActivity {
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.string.personcenter_my_order);
        request = new PersonalCenterApi().getMyOrderStat().subscribe((CacheResult<HttpResult<MyOrder>> result) -> {
            HttpResult<MyOrder> orders = result.getData();
            List<String> rows = new ArrayList<>();
            // A missing HTTP result, a failed one or null data leaves rows empty and shows the
            // empty text; a thrown error instead shows the load-error text.
            if (orders != null && orders.isSuccess() && orders.data != null) {
                addRows(rows, orders.data.incompleteOrderSort);
                addRows(rows, orders.data.orderTabs);
            }
            showRows(rows, R.string.personcenter_my_order_empty);
        }, e -> showRows(new ArrayList<String>(), R.string.personcenter_load_error));
    }

    /**
     * Appends one formatted row per item; a null list adds nothing.
     */
    private void addRows(List<String> rows, List<MyOrder.OrderItem> items) {
        if (items != null) {
            for (MyOrder.OrderItem item : items) {
                rows.add(getString(R.string.personcenter_order_row, item.title, item.count));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late answer from calling showRows on a destroyed screen.
        request.dispose();
        super.onDestroy();
    }
}
