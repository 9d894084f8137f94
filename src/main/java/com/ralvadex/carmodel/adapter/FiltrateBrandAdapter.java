/*
 * Lists brands as rows with a logo, a name and a checkbox, and toggles a brand's selection when
 * its whole row is tapped. Selection is stored in each bean's isSetelect flag, so toggles change
 * the caller's list and are reported through BrandCheckListener. setBrands replaces the list and
 * redraws every row. getInitialAt and indexOfInitial let callers map between positions and brands'
 * initial letters.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class FiltrateBrandAdapter extends RecyclerView.Adapter<FiltrateBrandAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ConfigBean.CarOptionDetailBean> brands;
    private BrandCheckListener listener;

    public FiltrateBrandAdapter(Context context, List<ConfigBean.CarOptionDetailBean> brands) {
        this.inflater = LayoutInflater.from(context);
        this.brands = brands;
        this.context = context;
    }

    public void setBrands(List<ConfigBean.CarOptionDetailBean> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_selet_item_name, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The child views are looked up here and stored on the holder, because the holder's
        // constructor does not look them up.
        holder.nameText = (TextView) view.findViewById(R.id.tvName);
        holder.itemLayout = (LinearLayout) view.findViewById(R.id.car_item_allitem);
        holder.checkBox = (CheckBox) view.findViewById(R.id.cb_brand);
        holder.logoImage = (ImageView) view.findViewById(R.id.carbrandimage);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ConfigBean.CarOptionDetailBean bean = brands.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle happens only when a listener is set; with none, tapping the row
                // changes nothing. The checkbox is updated directly instead of through a rebind.
                if (null != listener) {
                    bean.isSetelect = !bean.isSetelect;
                    // Brand and series ids are passed as 0, so only the position and the new state
                    // carry information.
                    listener.onCheckChanged(0, 0, position, bean.isSetelect);
                    holder.checkBox.setChecked(bean.isSetelect);
                }
            }
        });
        // The checkbox is made non-clickable, so the tap is handled by the row listener and the
        // flag and the checkbox change together.
        holder.checkBox.setClickable(false);
        holder.checkBox.setChecked(bean.isSetelect);
        ImageLoaderFacade
                .load(bean.logoUrl)
                .defaultType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                .into(holder.logoImage);
        holder.nameText.setText(bean.tip);
    }

    @Override
    public int getItemCount() {
        return brands == null ? 0 : brands.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        TextView nameText;
        ImageView logoImage;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public void setListener(BrandCheckListener listener) {
        this.listener = listener;
    }

    public interface BrandCheckListener {
        void onCheckChanged(int brandId, int seriesId, int position, boolean isCheck);
    }


    public Object getItem(int position) {
        return brands.get(position);
    }

    public int getInitialAt(int position) {
        // Returns the first character as its int code, so initial "B" gives 66. An empty initial
        // throws StringIndexOutOfBoundsException.
        return brands.get(position).initial.charAt(0);
    }

    /**
     * Scans linearly for the first brand whose initial equals the argument, ignoring case, so "b"
     * matches "B". Returns -1 when nothing matches or the list is null, since getItemCount is then
     * 0.
     */
    public int indexOfInitial(String initial) {
        for (int index = 0; index < getItemCount(); index++) {
            String initialAt = brands.get(index).initial;
            if (initial.equalsIgnoreCase(initialAt)) {
                return index;
            }
        }
        return -1;
    }

}
