package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.SimpleParamPopCarPriceAdapter;
import com.ralvadex.carmodel.view.activity.CarParamActivity;

/**
 * The cars that share one parameter value, from the bottom of the screen: their prices, and a
 * button that compares the parameters of all of them.
 */
public class SimpleParamDialog extends Dialog {
    public final TextView titleView;
    public final SimpleParamPopCarPriceAdapter adapter;
    private String serialId;
    private String serialName;
    private String carIds;

    public SimpleParamDialog(final Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(activity);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setPadding(padding, padding, padding, padding);
        root.addView(titleView);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SimpleParamPopCarPriceAdapter(activity);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView compare = new TextView(activity);
        compare.setText("参数对比");
        compare.setGravity(Gravity.CENTER);
        compare.setTextColor(Color.WHITE);
        compare.setBackgroundColor(Color.parseColor("#3377FF"));
        compare.setPadding(padding, padding, padding, padding);
        compare.setOnClickListener(v -> {
            activity.startActivity(CarParamActivity.createIntentWithCarId(activity, serialId, serialName, carIds));
            dismiss();
        });
        root.addView(compare);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDisplayMetrics().heightPixels * 2 / 3);
        }
    }

    /**
     * The series and the cars (ids joined by commas) that the compare button opens.
     */
    public void setSerialInfo(String serialId, String serialName, String carIds) {
        this.serialId = serialId;
        this.serialName = serialName;
        this.carIds = carIds;
    }
}
