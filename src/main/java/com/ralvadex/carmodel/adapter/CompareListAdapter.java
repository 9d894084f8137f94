/*
 * Lists the cars saved for comparison in a ListView, one row each. A row shows a label built from
 * the series, year and name, plus a tick image. The tick is chosen by checking whether the car's
 * id is in selectedIds. setCars and setSelectedIds only swap the references, so the caller must
 * refresh the list afterwards.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.libcommon.tools.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The cars kept for comparing, each marked when its id is among the selected ids (those to
 * compare, or those to delete in delete mode).
 */
public class CompareListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference, so ids that the owner adds or removes show up at the next getView. A null
     * list leaves every row unticked.
     */
    private List<String> selectedIds;
    private List<CarSummary> cars = new ArrayList<>();

    public CompareListAdapter(Context context, List<String> selectedIds) {
        this.context = context;
        this.selectedIds = selectedIds;
    }

    public void setCars(List<CarSummary> cars) {
        // Null becomes an empty list, so getCount can call size() without a null check.
        this.cars = cars == null ? new ArrayList<CarSummary>() : cars;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public CarSummary getItem(int position) {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_carcompare, parent, false);
        }
        CarSummary car = cars.get(position);
        StringBuilder name = new StringBuilder();
        if (!TextUtils.isEmpty(car.getmSeriesName())) {
            name.append(car.getmSeriesName()).append(' ');
        }
        if (!TextUtils.isEmpty(car.getYear())) {
            name.append(car.getYear()).append("款");
        }
        if (!TextUtils.isEmpty(car.getName())) {
            name.append(car.getName());
        }
        ((TextView) convertView.findViewById(R.id.compare_carname_tv)).setText(name.toString().trim());
        // Membership goes through List.contains, so an id is matched with equals and each check
        // scans the whole list.
        boolean selected = selectedIds != null && selectedIds.contains(car.getCarId());
        ((ImageView) convertView.findViewById(R.id.compare_sel_iv)).setBackgroundDrawable(DrawableUtils.getDrawable(selected
                ? R.drawable.carmodel_xuanche_ico_xuanzhong : R.drawable.carmodel_param_cartype_unselected));
        return convertView;
    }
}
