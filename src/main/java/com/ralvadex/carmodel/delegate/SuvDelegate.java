/*
 * Binds an off-road figures card for ItemsBeen items with state type 12. It shows an icon, a count
 * label that publishes the item to CarPublishObservable when tapped, and five labelled
 * measurements from the item's suvData. Each measurement view shows a fixed label followed by its
 * value, or is cleared when the value is empty. All of this binding happens inside the non-null
 * data branch, so an item without data changes nothing in the holder.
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
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class SuvDelegate implements ItemDelegate<IBaseBean> {
    private Context context;

    public SuvDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_suv_view;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        return iBaseBean.getStateType() == 12;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        if (iBaseBean == null || !(iBaseBean instanceof ItemsBeen)) {
            return;
        }
        final ItemsBeen itemsBeen = (ItemsBeen) iBaseBean;
        DataBeen dataBeen = itemsBeen.data;
        ImageView iv_suv;
        // With null data the icon, count, click handler and measurements all keep their values
        // from an earlier bind of the holder.
        if (dataBeen != null) {
            String icon = dataBeen.icon;
            iv_suv = (ImageView) holder.getView(R.id.iv_suv);
            ImageLoaderFacade.load(icon).into(iv_suv);


            List<Integer> carIds = dataBeen.carIds;
            // Example: 3 ids give size "3" and content "共3款". The range 1 to 2 passed to SpanUtils
            // covers just the digit.
            String size = carIds.size() + "";
            String content = "共" + size + "款";
            SpannableString store = SpanUtils.applyForegroundColor(content, 1, size.length() + 1,
                    ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a));
            TextView textView = (TextView) holder.getView(R.id.tv_common);
            textView.setText(store);
            // The handler is replaced on each bind, so a tap publishes the item most recently
            // bound to this holder.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarPublishObservable.getInstance().publish(itemsBeen);
                }
            });
            SuvData suvData = itemsBeen.suvData;
            // When suvData is null, the five measurement views keep the text from an earlier bind.
            if (suvData != null) {
                TextView tv_sheshui = (TextView) holder.getView(R.id.tv_sheshui);
                TextView tv_jiejin = (TextView) holder.getView(R.id.tv_jiejin);
                TextView tv_zongxiang = (TextView) holder.getView(R.id.tv_zongxiang);
                TextView tv_minlidi = (TextView) holder.getView(R.id.tv_minlidi);
                TextView tv_liqu = (TextView) holder.getView(R.id.tv_liqu);
                // The label and value are joined with no separator, so any unit or spacing must
                // already be part of the value string.
                if (!TextUtils.isEmpty(suvData.maxPaddleDepth)) {
                    tv_sheshui.setText("最大涉水深度" + suvData.maxPaddleDepth);
                } else {
                    tv_sheshui.setText("");
                }
                if (!TextUtils.isEmpty(suvData.nearCorner)) {
                    tv_jiejin.setText("接近角" + suvData.nearCorner);
                } else {
                    tv_jiejin.setText("");
                }
                if (!TextUtils.isEmpty(suvData.passCorner)) {
                    tv_zongxiang.setText("纵向通过角" + suvData.passCorner);
                } else {
                    tv_zongxiang.setText("");
                }
                // Each field is handled on its own, so a card can show any mix of filled and blank
                // measurement lines.
                if (!TextUtils.isEmpty(suvData.gapFromEarth)) {
                    tv_minlidi.setText("最小离地间隙" + suvData.gapFromEarth);
                } else {
                    tv_minlidi.setText("");
                }
                if (!TextUtils.isEmpty(suvData.awayCorner)) {
                    tv_liqu.setText("离去角" + suvData.awayCorner);
                } else {
                    tv_liqu.setText("");
                }
            }
        }
    }
}
