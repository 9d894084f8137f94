/*
 * Binds a seat-count card for ItemsBeen items with state type 11. The group name has a fixed label
 * prefix removed, leaving the bare seat count, which is shown in two views. On every bind the
 * count text and its click handler are reset, and they are set again only when the item has a
 * non-empty carIds list. A tap puts the prefixed group name back on the item and publishes the
 * item to CarPublishObservable.
 */
package com.ralvadex.carmodel.delegate;

import presenter2.CarPublishObservable;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsimpleparam.DataBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemsBeen;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class SeatsDelegate implements ItemDelegate<IBaseBean> {
    private Context context;

    public SeatsDelegate(Context context) {
        this.context = context;
    }
    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_seats_view;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        return iBaseBean.getStateType() == 11;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        if (iBaseBean == null || !(iBaseBean instanceof ItemsBeen)) {
            return;
        }

        final ItemsBeen itemsBeen = (ItemsBeen) iBaseBean;
        final String prefix = "座位数：";
        // Example: "座位数：5" becomes "5", and a name without the prefix is used as is. A null name
        // stays null, and concatenation then shows "null座" and "null".
        final String groupName = itemsBeen.groupName != null && itemsBeen.groupName.startsWith(prefix)
                ? itemsBeen.groupName.substring(prefix.length()) : itemsBeen.groupName;
        TextView mTvSeats = (TextView) holder.getView(R.id.tv_seats);
        TextView mTvNum = (TextView) holder.getView(R.id.tv_num);

        mTvSeats.setText(groupName + "座");
        mTvNum.setText(groupName + "");

        DataBeen dataBeen = itemsBeen.data;
        TextView tvCommon = (TextView) holder.getView(R.id.tv_common);
        // Reset before the checks so a recycled holder never keeps the count or handler of another
        // item.
        tvCommon.setText("");
        tvCommon.setOnClickListener(null);
        ImageView iv_group;
        if (dataBeen != null) {
            // With null data the image is not reloaded and keeps what the holder last showed.
            iv_group = (ImageView) holder.getView(R.id.iv_seats);
            ImageLoaderFacade.load(dataBeen.icon).into(iv_group);
            List<Integer> carIds = dataBeen.carIds;
            if (!CollectionUtils.isEmpty(carIds)) {
                TextView textView = (TextView) holder.getView(R.id.tv_common);

                // Example: 4 ids give "共4款". The range 1 to 2 covers just the digit.
                String size = carIds.size() + "";
                String content = "共" + size + "款";
                SpannableString store = SpanUtils.applyForegroundColor(content, 1, size.length() + 1,
                        ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));
                textView.setText(store);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // groupName is the stripped value captured at bind time, so the restored
                        // name is always prefix plus count and repeated taps never double the
                        // prefix. A later rebind strips it again.
                        itemsBeen.groupName = prefix + groupName;
                        CarPublishObservable.getInstance().publish(itemsBeen);
                    }
                });
            }
        }
    }
}
