/*
 * Hosts a dealer list view on a picker page: onCreate reads the series, car, city and the
 * pre-checked dealers from the launching intent and asks the list to load vendors, and confirm
 * turns the current selection back into JSON on the result intent. The static fill helper writes
 * the extras shared with the dialog subclass, which reuses onCreate and then swaps the confirm
 * handler.
 */
package com.ralvadex.clues.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.utils.GsonUtils;
import com.ralvadex.clues.widget.DealerSelectListView3;
import com.ralvadex.libcommon.BPBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the dealers of an inquiry from the city's dealer list, the ones given (as JSON under the
 * key) checked. Confirm returns the checked dealers as JSON under the same key, with the tab index
 * and the preselection flag.
 */
public class DealerSelectActivity extends BPBaseActivity {

    DealerSelectListView3 listView;

    /**
     * The preselection flag is written only here; the dialog subclass's intent omits it, so
     * confirm then reports false for it.
     */
    public static Intent createIntent(Context context, String serialId, String serialName, String carId, String cityId,
                                      String key, String selectedJson, int tabIndex, boolean yoXuanSelected) {
        return fill(new Intent(context, DealerSelectActivity.class), serialId, serialName, carId, cityId, key, selectedJson, tabIndex)
                .putExtra("selectYoXuan", yoXuanSelected);
    }

    /**
     * Package-private so the dialog subclass fills the same extra keys that onCreate and confirm
     * read.
     */
    static Intent fill(Intent intent, String serialId, String serialName, String carId, String cityId,
                       String key, String selectedJson, int tabIndex) {
        return intent.putExtra("serialId", serialId).putExtra("serialName", serialName).putExtra("carId", carId)
                .putExtra("cityId", cityId).putExtra("key", key).putExtra("selected", selectedJson).putExtra("tabIndex", tabIndex);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_dealer_select);
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.clues_tv_title)).setText(intent.getStringExtra("serialName"));
        listView = new DealerSelectListView3(this, (String) null);
        ((ViewGroup) findViewById(R.id.clues_dealer_select_container)).addView(listView);
        // A missing "selected" extra makes Gson return null, which is replaced by an empty list
        // below so the list view always receives a non-null checked set.
        List<GetVendorListBean> checked = GsonUtils.createGson().fromJson(intent.getStringExtra("selected"),
                new TypeToken<List<GetVendorListBean>>() {
                }.getType());
        listView.requestVendors(intent.getStringExtra("cityId"), intent.getStringExtra("carId"), 0, "0",
                intent.getStringExtra("serialId"), checked == null ? new ArrayList<GetVendorListBean>() : checked);
        findViewById(R.id.clues_iamgeview_close).setOnClickListener(v -> finish());
        TextView confirm = findViewById(R.id.clues_textview_confrim);
        // Here confirming does not submit; the dialog subclass replaces this listener after
        // super.onCreate.
        confirm.setOnClickListener(v -> confirm(false));
    }

    /**
     * The selection is stored under whatever key the caller passed, so the caller reads it back
     * with that same key; tabIndex falls back to 0 when absent.
     */
    void confirm(boolean autoCommit) {
        Intent intent = getIntent();
        Intent data = new Intent()
                .putExtra(intent.getStringExtra("key"), GsonUtils.createGson().toJson(listView.getSelectedList()))
                .putExtra("tabIndex", intent.getIntExtra("tabIndex", 0))
                .putExtra("selectYoXuan", intent.getBooleanExtra("selectYoXuan", false))
                .putExtra("autoCommit", autoCommit);
        setResult(RESULT_OK, data);
        finish();
    }
}
