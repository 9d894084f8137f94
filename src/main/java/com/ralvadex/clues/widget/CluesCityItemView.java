/*
 * Provides the form row for the inquiry city. bind shows the bean's city, or a stored city name
 * with the app id when the bean has no city id, and passes that id to the callback's onError. A
 * tap opens the city picker through LoginHelper; a result is parsed from JSON into a
 * CommonCityBean, and its short name is shown and its id passed the same way. bind must run first,
 * because pickCity needs the Activity context it stores.
 */
package com.ralvadex.clues.widget;

import presenter2.CardActionCallback;
import presenter2.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.ConfigKeys;
import com.ralvadex.clues.utils.GsonUtils;
import com.ralvadex.clues.utils.LoginHelper;
import com.ralvadex.clues.utils.StringDefaults;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.BundleBuilder;

import io.reactivex.Observable;

/**
 * City row: shows the app's city and reports its id through the callback's onError; a tap opens
 * the city picker, and a picked city is shown and reported the same way.
 */
public class CluesCityItemView extends LinearLayout {

    /**
     * The same key names the picker request and the extra read from its reply intent.
     */
    private static final String CITY_KEY = "KEY_CITY";
    private TextView cityTextView;
    /**
     * Set only by bind; until then it is null and taps do nothing.
     */
    private Context context;
    private CardActionCallback listener;

    public CluesCityItemView(Context context) {
        this(context, null);
    }

    public CluesCityItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesCityItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = View.inflate(getContext(), R.layout.clues_city_item, this);
        cityTextView = (TextView) rootView.findViewById(R.id.clues_textview_city);
        rootView.findViewById(R.id.clues_ll_city_item).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCity();
            }
        });
    }

    public void bind(Context context, CluesUserInfo cluesData, CardActionCallback listener) {
        this.context = context;
        this.listener = listener;
        String cityName = cluesData.cityName;
        String cityId = cluesData.cityId;
        // Name and id are replaced together, so the shown name and the reported id come from the
        // same fallback. "北京" is used when no name is stored.
        if (cityId == null || cityId.isEmpty()) {
            cityName = BundleBuilder.getInstance().getString("cityname", "北京");
            cityId = ConfigKeys.getAppId();
        }
        cityTextView.setText(StringDefaults.orEmpty(cityName));
        if (listener != null) {
            // The id is reported even when nothing changed, so the screen holds a city id right
            // after binding.
            listener.onError(cityId);
        }
    }

    private void pickCity() {
        // Starting the picker needs an Activity; with another context, or before bind, the tap is
        // ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        Observable<Intent> cityResult = LoginHelper.openCity((Activity) context, "询底价", CITY_KEY);
        // Without an observable there is no result to wait for, and the row stays as it is.
        if (cityResult == null) {
            return;
        }
        cityResult.subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object o) {
                String cityStr = ((Intent) o).getStringExtra(CITY_KEY);
                // A reply without the city extra, or with JSON that parses to null, leaves the
                // shown city and the reported id unchanged.
                if (cityStr == null) {
                    return;
                }
                CommonCityBean city = GsonUtils.createGson().fromJson(cityStr, CommonCityBean.class);
                if (city == null) {
                    return;
                }
                cityTextView.setText(StringDefaults.orEmpty(city.shortName));
                if (listener != null) {
                    listener.onError(StringDefaults.orEmpty(city.cityId));
                }
            }

            // Picker errors are ignored, and the previous city stays.
            @Override
            public void handleError(Throwable e) {
            }
        });
    }
}
