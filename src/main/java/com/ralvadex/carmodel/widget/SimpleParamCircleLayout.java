/*
 * Fills a four-slot layout of icon and name pairs, taken either from four separate beans or from a
 * list. Both constructors bind at once and attach the layout to this LinearLayout, so the slots
 * are filled when construction returns. Each slot that is filled has its icon loaded and its name
 * set, and both views are made visible. The list path inflates lazily through bindItem, so the
 * layout is added only once however many elements are bound.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionHelper;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class SimpleParamCircleLayout extends LinearLayout {

    public SimpleParamCircleLayout(Context context, List<BaseInfoBeen> baseInfoBeens) {
        super(context);
        bindList(baseInfoBeens);
    }

    public SimpleParamCircleLayout(Context context, BaseInfoBeen item1, BaseInfoBeen item2, BaseInfoBeen item3, BaseInfoBeen item4) {
        super(context);
        // Unlike the list path, this fills and shows all four slots, so every item must be
        // non-null.
        bindFour(item1, item2, item3, item4);
    }

    private void bindFour(BaseInfoBeen item1, BaseInfoBeen item2, BaseInfoBeen item3, BaseInfoBeen item4) {
        // View.inflate with this as root attaches the layout and returns this, so the lookups
        // below search this view.
        View inflate = View.inflate(getContext(), R.layout.carmodel_simple_param_common_list_circle_item_view, this);
        ImageView img1 = (ImageView) inflate.findViewById(R.id.iv_icon1);
        ImageView img2 = (ImageView) inflate.findViewById(R.id.iv_icon2);
        ImageView img3 = (ImageView) inflate.findViewById(R.id.iv_icon3);
        ImageView img4 = (ImageView) inflate.findViewById(R.id.iv_icon4);
        TextView txt1 = (TextView) inflate.findViewById(R.id.tv_name1);
        TextView txt2 = (TextView) inflate.findViewById(R.id.tv_name2);
        TextView txt3 = (TextView) inflate.findViewById(R.id.tv_name3);
        TextView txt4 = (TextView) inflate.findViewById(R.id.tv_name4);
        img1.setVisibility(VISIBLE);
        img2.setVisibility(VISIBLE);
        img3.setVisibility(VISIBLE);
        img4.setVisibility(VISIBLE);
        txt1.setVisibility(VISIBLE);
        txt2.setVisibility(VISIBLE);
        txt3.setVisibility(VISIBLE);
        txt4.setVisibility(VISIBLE);

        // Texts are set only after all eight views are made visible; a null name becomes empty
        // text.
        txt1.setText(item1.data == null ? "" : item1.data);
        txt2.setText(item2.data == null ? "" : item2.data);
        txt3.setText(item3.data == null ? "" : item3.data);
        txt4.setText(item4.data == null ? "" : item4.data);

        ImageLoaderFacade.load(item1.icon).into(img1);
        ImageLoaderFacade.load(item2.icon).into(img2);
        ImageLoaderFacade.load(item3.icon).into(img3);
        ImageLoaderFacade.load(item4.icon).into(img4);
    }

    private void bindList(List<BaseInfoBeen> baseInfoBeens) {
        // When the list counts as empty, nothing is inflated and this layout stays without
        // children.
        if (!CollectionHelper.isEmpty(baseInfoBeens)) {
            // The 1-based index i puts list element i-1 into slot i. Elements after the fourth
            // match no slot.
            for (int i = 1; i <= baseInfoBeens.size(); i++) {
                // Example: a two-element list fills slots 1 and 2, while slots 3 and 4 are never
                // touched and keep the layout file's own visibility.
                bindItem(i, baseInfoBeens.get(i - 1).data, baseInfoBeens.get(i - 1).icon);
            }
        }
    }

    /**
     * Binds one slot, numbered 1 to 4, with the given name and icon, turning a null name into
     * empty text.
     */
    private void bindItem(int i, String data, String icon) {
        // The first call attaches the layout to this view; later calls reuse it. Either way the
        // lookups search this view itself.
        View item = getChildCount() == 0
                ? View.inflate(getContext(), R.layout.carmodel_simple_param_common_list_circle_item_view, this)
                : this;
        // Each branch repeats the same steps with its own slot ids; an index outside 1 to 4 only
        // runs the inflate check.
        if (1 == i) {
            ImageView img1 = (ImageView) item.findViewById(R.id.iv_icon1);
            ImageLoaderFacade.load(icon).into(img1);
            TextView txt1 = (TextView) item.findViewById(R.id.tv_name1);
            img1.setVisibility(VISIBLE);
            txt1.setVisibility(VISIBLE);

            txt1.setText(data == null ? "" : data);
        }
        if (2 == i) {
            ImageView img2 = (ImageView) item.findViewById(R.id.iv_icon2);
            ImageLoaderFacade.load(icon).into(img2);
            TextView txt2 = (TextView) item.findViewById(R.id.tv_name2);
            img2.setVisibility(VISIBLE);
            txt2.setVisibility(VISIBLE);

            txt2.setText(data == null ? "" : data);
        }
        if (3 == i) {
            ImageView img3 = (ImageView) item.findViewById(R.id.iv_icon3);
            ImageLoaderFacade.load(icon).into(img3);
            TextView txt3 = (TextView) item.findViewById(R.id.tv_name3);
            img3.setVisibility(VISIBLE);
            txt3.setVisibility(VISIBLE);

            txt3.setText(data == null ? "" : data);
        }
        if (4 == i) {
            ImageView img4 = (ImageView) item.findViewById(R.id.iv_icon4);
            ImageLoaderFacade.load(icon).into(img4);
            TextView txt4 = (TextView) item.findViewById(R.id.tv_name4);
            img4.setVisibility(VISIBLE);
            txt4.setVisibility(VISIBLE);

            txt4.setText(data == null ? "" : data);
        }
    }
}
