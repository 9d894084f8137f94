/*
 * One list view shows the provinces from AddressRepository, and tapping a province replaces the
 * list with that province's cities; whether mProvince is set tells which level is shown. When the
 * repository is still empty on create, AddressDbHelper.checkAddressDb runs first, and the
 * provinces are shown in its callback whatever result it reports. Tapping a city builds the JSON
 * result, stores it under the caller's key and finishes. Back from the city level returns to the
 * provinces.
 */
package com.ralvadex.libcommon.address.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.address.AddressDbHelper;
import com.ralvadex.libcommon.address.AddressRepository;
import com.ralvadex.libcommon.address.DataCheckListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Choose a city: first a province, then one of its cities. The city goes back to the caller as
 * RESULT_OK with JSON {"cityId", "shortName", "provinceId", "provinceName"} under the key given
 * as "extra_param_key".
 */
public class CarCityChooseActivity extends BPBaseActivity implements AdapterView.OnItemClickListener {

    public static final String EXTRA_PARAM_KEY = "extra_param_key";
    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_TYPE = "type";

    private ListView mListView;
    /**
     * Null while provinces are listed and set to the tapped province while its cities are; it
     * supplies the province half of the result.
     */
    private AddressRepository.Province mProvince;

    /**
     * Puts the caller's result key into the intent together with the from and type extras.
     */
    public static Intent createIntent(Context context, String from, String paramKey, int type) {
        Intent intent = new Intent(context, CarCityChooseActivity.class);
        intent.putExtra(EXTRA_PARAM_KEY, paramKey);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        mListView = new ListView(this);
        mListView.setOnItemClickListener(this);
        setContentView(mListView);
        if (AddressRepository.getInstance().getProvinces().isEmpty()) {
            AddressDbHelper.checkAddressDb(new DataCheckListener() {
                @Override
                public void onCheckResult(boolean result) {
                    showProvinces();
                }
            });
        } else {
            showProvinces();
        }
    }

    private void showProvinces() {
        // Cleared first, so that onBackPressed and onItemClick treat the list as the province
        // level.
        mProvince = null;
        show(AddressRepository.getInstance().getProvinces());
    }

    private void show(List<?> items) {
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(items)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The type of the tapped row decides the action: a Province drills down, and a City
        // completes the choice.
        if (item instanceof AddressRepository.Province) {
            mProvince = (AddressRepository.Province) item;
            show(mProvince.cities);
        } else if (item instanceof AddressRepository.City) {
            AddressRepository.City city = (AddressRepository.City) item;
            JSONObject json = new JSONObject();
            try {
                json.put("cityId", city.id);
                json.put("shortName", city.name);
                json.put("provinceId", mProvince.id);
                json.put("provinceName", mProvince.name);
            } catch (JSONException e) {
                // Rethrown as an unchecked exception, so a JSON failure stops here instead of
                // returning an incomplete result.
                throw new IllegalStateException(e);
            }
            String key = getIntent().getStringExtra(EXTRA_PARAM_KEY);
            Intent data = new Intent();
            // When no key was passed, the empty string is used as the key, so the result is still
            // delivered.
            data.putExtra(key == null ? "" : key, json.toString());
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * Back from the cities goes to the provinces.
     */
    @Override
    public void onBackPressed() {
        if (mProvince != null) {
            showProvinces();
        } else {
            super.onBackPressed();
        }
    }
}
