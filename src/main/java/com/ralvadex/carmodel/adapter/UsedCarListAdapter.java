/*
 * Binds a list of used-car entries to RecyclerView rows. onCreateViewHolder inflates a row, and
 * onBindViewHolder looks up the entry by position and hands it to ViewHolder.bind, which fills in
 * the title, price, date and mileage, city, certification badge, seller type and image. Row clicks
 * are forwarded by position to the listener set through setOnItemClickListener. The mileage text
 * comes from the static formatMileage, which scales a raw integer string to units of ten thousand
 * with one decimal.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.UserCarListBean;
import com.ralvadex.libcommon.tools.IoUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class UsedCarListAdapter extends RecyclerView.Adapter<UsedCarListAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows; setCarList replaces it wholesale.
     */
    private List<UserCarListBean.CarListDataBean> carList;
    private LayoutInflater inflater;
    private ItemClickListener clickListener;

    public interface ItemClickListener {
        void onClick(int position);
    }

    public UsedCarListAdapter(Context context, List<UserCarListBean.CarListDataBean> carList) {
        this.context = context;
        this.carList = carList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_item_used_car_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry returns before bind, leaving the holder's views unchanged.
        UserCarListBean.CarListDataBean bean = carList.get(position);
        if (bean == null) {
            return;
        }
        holder.bind(bean, position);
    }

    @Override
    public int getItemCount() {
        return carList == null ? 0 : carList.size();
    }

    public void setCarList(List<UserCarListBean.CarListDataBean> carList) {
        this.carList = carList;
        // Replaces the list reference rather than merging, so a full refresh is requested for
        // every row.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView priceView;
        public TextView yearMileageView;
        public TextView cityView;
        public ImageView certificationView;
        public TextView sellerView;
        public ImageView imageView;
        public LinearLayout itemLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.secondhand_imgview_img);
            titleView = itemView.findViewById(R.id.secondhand_title);
            priceView = itemView.findViewById(R.id.secondhand_price);
            yearMileageView = itemView.findViewById(R.id.secondhand_year_kilometers);
            cityView = itemView.findViewById(R.id.secondhand_city);
            certificationView = itemView.findViewById(R.id.secondhand_CarCertification);
            sellerView = itemView.findViewById(R.id.secondhand_year_person_company);
            itemLayout = itemView.findViewById(R.id.carmodel_ll_item);
        }

        public void bind(UserCarListBean.CarListDataBean bean, int position) {

            titleView.setText(bean.getBrandName() + " " + bean.getCarName());
            // The display price string is inserted as-is into the price format resource; no
            // numeric conversion happens here.
            priceView.setText(String.format(ResourceUtils.getString(R.string.carmodel_s_detail_price_format), bean.getDisPlayPrice()));
            yearMileageView.setText(String.format(ResourceUtils.getString(R.string.carmodel_s_secondhand_car_date_and_mileage),
                    bean.getBuyCarDate(),
                    UsedCarListAdapter.formatMileage(bean.getDrivingMileage())));
            cityView.setText(bean.getCityName());

            // Codes "1" and "2" pick one of two badge drawables; any other value sets a
            // transparent color, so a recycled row does not keep an earlier badge.
            if (bean.getCarCertification().equals("1")) {
                certificationView.setImageResource(R.drawable.carmodel_secondhand_baozhang_nor);
            } else if (bean.getCarCertification().equals("2")) {
                certificationView.setImageResource(R.drawable.carmodel_secondhand_renzheng_nor);
            } else {
                certificationView.setImageResource(R.color.carmodel_transparent);
            }
            // Only "2" shows the dealer label; "1" and every other value fall back to the
            // individual seller label.
            if (bean.getCarSource1l().equals("1")) {
                sellerView.setText(ResourceUtils.getString(R.string.carmodel_s_car_detail_dealer_person));
            } else if (bean.getCarSource1l().equals("2")) {
                sellerView.setText(ResourceUtils.getString(R.string.carmodel_s_car_detail_dealer));
            } else {
                sellerView.setText(ResourceUtils.getString(R.string.carmodel_s_car_detail_dealer_person));
            }

            ImageLoaderFacade.load(bean.getImageURL()).into(imageView);

            // The listener field is read at click time, so a listener set after binding still
            // receives clicks, and it gets the position this row had when it was bound.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(position);
                    }
                }
            });
        }

    }


    /**
     * Returns "" for null or empty input and for any exception while parsing or formatting. For
     * example, "123456" parses to 123456, divides to 12.3456 and formats as "12.3".
     */
    public static String formatMileage(String drivingMileage) {
        String mileage = "";
        try {
            if (!TextUtils.isEmpty(drivingMileage)) {
                // shown in units of ten thousand
                Float result = IoUtils.parseInt(drivingMileage) / 10000f;
                mileage = formatOneDecimal(String.valueOf(result));
            }
        } catch (Exception e) {
            return "";
        }
        return mileage;
    }

    private static String formatOneDecimal(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        try {
            Double num = Double.valueOf(number);

            // HALF_UP rounds an exact tie upward, so 12.25 (from "122500") gives "12.3"; the
            // pattern always keeps one decimal, so "100000" gives "10.0".
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(num);
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }
}
