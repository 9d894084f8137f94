/*
 * Renders the car styles of one model year as selectable rows showing a title, transmission text
 * and price, and reports a tapped style's id and displayed title. setModelYear must be called
 * before rows are bound, because the title reads modelYear directly. setSelectedStyleId decides
 * which row is highlighted. Neither setter notifies the adapter, so callers refresh after changing
 * them.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ImageCarStylePickListBean;
import com.ralvadex.carmodel.utils.CommonUtils;

import java.util.List;

public class CarImageCarListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and required to be non-null, because getItemCount reads its size directly.
     */
    private List<ImageCarStylePickListBean.CarYearListBean.StyleListBean> styles;
    OnStyleClickListener listener;
    private final Context context;
    /**
     * Compared against each row's styleId; null highlights no row.
     */
    private String selectedStyleId;
    /**
     * A value of "0" means the year prefix is left out of titles.
     */
    private String modelYear;


    public CarImageCarListAdapter(Context context, List<ImageCarStylePickListBean.CarYearListBean.StyleListBean> styles) {
        this.context = context;
        this.styles = styles;
    }


    public void setSelectedStyleId(String selectedStyleId) {
        this.selectedStyleId = selectedStyleId;
    }

    public List<ImageCarStylePickListBean.CarYearListBean.StyleListBean> getStyles() {
        return styles;
    }

    @Override
    public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_pick_style, parent, false);
        StyleViewHolder viewHolder = new StyleViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StyleViewHolder styleViewHolder = (StyleViewHolder) holder;
        final ImageCarStylePickListBean.CarYearListBean.StyleListBean style = styles.get(position);
        // With modelYear "0" the title is just the style name; otherwise it is the year, the
        // literal "款 " and then the name, so year "Y" and name "S" give "Y款 S".
        String title = (modelYear.equals("0") ? "" : modelYear + "款 ") + style.styleName;
        styleViewHolder.titleView.setText(title);
        styleViewHolder.descView.setText(style.tranAndGearNum);
        // A saleStatus of -1 shows "停售" whatever nowMsrp holds.
        if (style.saleStatus == -1) {
            styleViewHolder.priceView.setText("停售");
        } else {
            if (TextUtils.isEmpty(style.nowMsrp)) {
                styleViewHolder.priceView.setText("暂无");
            } else {
                // A nonzero value is printed with Float.toString plus "万", so "12" becomes "12.0万"
                // and "15.68" becomes "15.68万"; a parsed value of 0 falls back to "暂无", as an
                // empty string does.
                float price = CommonUtils.parseFloatSafe(style.nowMsrp);
                if (price != 0) {
                    styleViewHolder.priceView.setText(price + "万");
                } else {
                    styleViewHolder.priceView.setText("暂无");
                }
            }
        }
        // Each branch sets both the background and the title color, so a recycled holder does not
        // keep another row's look; styleId must be non-null because equals is called on it.
        if (!style.styleId.equals(selectedStyleId)) {
            styleViewHolder.contentLayout.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
            styleViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
            styleViewHolder.contentLayout.setAlpha(1f);
        } else {
            styleViewHolder.contentLayout.setBackgroundResource(R.drawable.carmodel_shape_c_19ff4b3b_round_7);
            styleViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.carmodel_c_ffff4b3b));
        }
        // The click reports the same title text the row displays, including any year prefix.
        styleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(style.styleId, title);
                }
            }
        });
    }

    public void setStyleClickListener(OnStyleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    /**
     * Looks up the four views once per holder so that binding only sets content.
     */
    class StyleViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout contentLayout;
        TextView descView;
        TextView titleView;
        TextView priceView;

        public StyleViewHolder(View itemView) {
            super(itemView);
            descView = (TextView) itemView.findViewById(R.id.carmodel_desc);
            titleView = (TextView) itemView.findViewById(R.id.carmodel_title);
            priceView = (TextView) itemView.findViewById(R.id.carmodel_price);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.carmodel_children_content);
        }
    }

    /**
     * Receives the style id and the displayed title, not the bare style name.
     */
    public interface OnStyleClickListener {
        void onClick(String StyleID, String styleName);
    }
}
