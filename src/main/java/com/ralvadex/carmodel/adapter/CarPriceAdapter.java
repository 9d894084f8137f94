/*
 * Flattens a list of CarPriceBeen into one row list with three row kinds: year header (1), car
 * type header (2) and car row (3). buildItems fills items, which is what is displayed, and copies
 * the result into allItems, which getAllItems keeps returning after setCarInfos replaces the
 * displayed rows. buildItems does not notify the view; setCarInfos does, and then reports to the
 * empty-state listener, which must be set first. Each row's itemType doubles as its view type.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.CarPriceBeen;
import com.ralvadex.carmodel.bean.YearListBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CarPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<CarInfo> items;
    /**
     * A separate list from items, so clearing items in setCarInfos leaves it intact, though both
     * hold the same CarInfo objects.
     */
    private ArrayList<CarInfo> allItems = new ArrayList<>();
    private OnEmptyStateListener emptyListener;

    public CarPriceAdapter(Context context) {
        this.context = context;
        resetItems();
    }

    /**
     * In the constructor items is still null; the else branch clears a list that already exists.
     */
    private void resetItems() {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
    }

    public void buildItems(List<CarPriceBeen> yearCarInfos, SerialInfo seriesCarModeInfo,
                           String priceType) {
        allItems.clear();
        items.clear();
        // Example: one year with two types of 2 and 1 cars gives the rows 1, 2, 3, 3, 2, 3, six in
        // all.
        for (int i = 0; i < yearCarInfos.size(); i++) {
            CarPriceBeen carPriceBeen = yearCarInfos.get(i);
            CarInfo yearItem = new CarInfo();
            yearItem.year = carPriceBeen.year;
            yearItem.itemType = 1;
            items.add(yearItem);

            List<YearListBeen> carTypeList = carPriceBeen.yearList;
            for (int j = 0; j < carTypeList.size(); j++) {
                YearListBeen carTypeBean = carTypeList.get(j);
                CarInfo carTypeItem = new CarInfo();
                carTypeItem.name = carTypeBean.name;
                carTypeItem.itemType = 2;
                // The row just before the new type header; if it is a car row it ends the previous
                // type's run and gets removeLine. A car row followed by a year header is never
                // marked, since this check runs only when a type header is added.
                CarInfo lastItem = items.get(items.size() - 1);
                if (lastItem.itemType == 3 && carTypeItem.itemType == 2) {
                    lastItem.removeLine = true;
                }
                items.set(items.size() - 1, lastItem);

                items.add(carTypeItem);
                List<CarInfo> carInfos = carTypeBean.carList;
                for (int k = 0; k < carInfos.size(); k++) {
                    CarInfo carInfo = carInfos.get(k);
                    // The input CarInfo objects are changed in place; without serial info the
                    // three fields become empty strings rather than staying as they were.
                    if (seriesCarModeInfo != null) {
                        carInfo.serialName = seriesCarModeInfo.serialName;
                        carInfo.serialId = seriesCarModeInfo.csId;
                        carInfo.serialPicture = seriesCarModeInfo.serialPicture;
                    } else {
                        carInfo.serialName = "";
                        carInfo.serialId = "";
                        carInfo.serialPicture = "";
                    }
                    carInfo.itemType = 3;
                    // Every car row carries the priceType passed to this call.
                    carInfo.key = priceType;
                    items.add(carInfo);
                }

            }
        }
        allItems.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // The cases match the itemType values set in buildItems.
        switch (viewType)
        {
            case 1:
                viewHolder = new CarPriceYearViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_price_year, parent, false));
                break;
            case 2:
                viewHolder = new CarPriceTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_price_type, parent, false));
                break;
            case 3:
                viewHolder = new CarPriceViewHolder(context, LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_price, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder type made in onCreateViewHolder is handled through CarInfoViewHolder, whose
        // bind receives the row at this position.
        CarInfoViewHolder viewHolder = (CarInfoViewHolder)holder;
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<CarInfo> getAllItems() {
        return allItems;
    }

    /**
     * Copies the given rows into items, so the caller's list is not kept; emptyListener must be
     * set before this is called.
     */
    public void setCarInfos(ArrayList<CarInfo> carInfos) {
        items.clear();
        items.addAll(carInfos);
        notifyDataSetChanged();
        if (CollectionUtils.isEmpty(carInfos)) {
            emptyListener.onEmptyStateChanged(true);
        } else {
            emptyListener.onEmptyStateChanged(false);
        }
    }

    public void setEmptyListener(OnEmptyStateListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public interface OnEmptyStateListener {
        void onEmptyStateChanged(boolean isEmpty);
    }
}
