/*
 * Binds state-type 8 rows of the simple parameter list. bindView first brings either bean type
 * into one ItemsBeen with a DataBeen, then fills icon, name and value and shows the count of the
 * row's car ids with the number coloured. Clicking the count publishes that same ItemsBeen on
 * CarPublishObservable. A row with no data or no car ids gets blank texts and no click listener.
 */
package com.ralvadex.carmodel.delegate;

import presenter2.CarPublishObservable;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsimpleparam.DataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsOutBeen;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

/**
 * Binds state-type 8 item rows: an icon, the item's name and value, and a tappable "共N款" count.
 * Rows come as ItemsOutBeen (the groups' own items) or as ItemsBeen (the later groups of the
 * power group). A tap publishes an ItemsBeen, the form in which the page lists the row's cars.
 */
public class ParamImageDelegate implements ItemDelegate<IBaseBean> {
    private Context context;

    public ParamImageDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_param_image_view;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        return iBaseBean.getStateType() == 8;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        // Final so the click listener below can publish this exact object.
        final ItemsBeen itemsBeen;
        if (iBaseBean instanceof ItemsBeen) {
            itemsBeen = (ItemsBeen) iBaseBean;
        } else if (iBaseBean instanceof ItemsOutBeen) {
            ItemsOutBeen out = (ItemsOutBeen) iBaseBean;
            // The outer bean's icon, name, value and car ids are copied into a new DataBeen, and
            // groupName takes the item's name, so a tap sends the same shape as a native ItemsBeen
            // row.
            DataBeen dataBeen = new DataBeen();
            dataBeen.icon = out.icon;
            dataBeen.name = out.name;
            dataBeen.data = out.data;
            dataBeen.carIds = out.carIds;
            itemsBeen = new ItemsBeen();
            itemsBeen.groupName = out.name;
            itemsBeen.data = dataBeen;
        } else {
            // Other bean types leave the reused views unchanged.
            return;
        }
        DataBeen dataBeen = itemsBeen.data;
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvData = (TextView) holder.getView(R.id.tv_data);
        TextView tvCommon = (TextView) holder.getView(R.id.tv_common);
        if (dataBeen == null) {
            // Texts and the listener are cleared so a reused holder does not show or act on the
            // previous row.
            tvName.setText("");
            tvData.setText("");
            tvCommon.setText("");
            tvCommon.setOnClickListener(null);
            return;
        }
        ImageLoaderFacade.load(dataBeen.icon).into(ivIcon);
        tvName.setText(TextUtils.isEmpty(dataBeen.name) ? "" : dataBeen.name);
        tvData.setText(TextUtils.isEmpty(dataBeen.data) ? "" : dataBeen.data);
        List<Integer> carIds = dataBeen.carIds;
        // No car ids means no count and no click, since there would be no cars to list.
        if (CollectionUtils.isEmpty(carIds)) {
            tvCommon.setText("");
            tvCommon.setOnClickListener(null);
            return;
        }
        // With 12 ids, size is "12" and content "共12款"; the span is given start 1 and end 3, the
        // positions of the digits between 共 and 款, in the carmodel_c_FE4b3a colour.
        String size = carIds.size() + "";
        String content = "共" + size + "款";
        SpannableString store = SpanUtils.applyForegroundColor(content, 1, size.length() + 1,
                ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));
        tvCommon.setText(store);
        tvCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarPublishObservable.getInstance().publish(itemsBeen);
            }
        });
    }
}
