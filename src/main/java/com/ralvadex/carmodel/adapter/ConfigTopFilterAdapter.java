/*
 * Tag adapter for a FlowLayout that shows each ConfigItemBean's showName in a newly inflated view.
 * A caller can also remove a tag by its position.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;

import java.util.List;

public class ConfigTopFilterAdapter extends TagAdapter3<ConfigItemBean> {
    private Context context;

    public ConfigTopFilterAdapter(Context context, List<ConfigItemBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ConfigItemBean item) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_filter_top, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_filter);
        tv.setText(item.showName);
        return view;
    }

    public void removeItem(int position) {
        // List.remove throws for a position outside the data list, so notifyDataChanged runs only
        // after a successful removal.
        getDataList().remove(position);
        // need update
        notifyDataChanged();
    }
}
