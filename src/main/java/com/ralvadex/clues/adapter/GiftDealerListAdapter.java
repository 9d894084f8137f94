/*
 * Shows gift dealers, each row with name, address, optional distance, up to three coupon names,
 * and a description shown only on the first row. onCreateViewHolder inflates a single layout whose
 * views ButterKnife binds into ViewHolder fields. onBindViewHolder passes the dealer at that
 * position to bindDealer and attaches a click listener that forwards the dealer to
 * OnDealerClickListener. setDealers swaps the list and redraws all rows.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.GiftCouponBean;
import com.ralvadex.clues.bean.GiftDealerListBean;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class GiftDealerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GiftDealerListBean.DealerBean> dealers;
    private OnDealerClickListener listener;

    public GiftDealerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.clues_gift_dealers_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder dealerHolder = (ViewHolder) holder;
        dealerHolder.bindDealer(dealers.get(position), position);
        // The dealer is fetched again when tapped, so the click reports whatever is at that index
        // in the list at that moment; the listener is also read then, and nothing happens if it is
        // unset.
        dealerHolder.itemView.setOnClickListener(v -> {
            if (null != listener) {
                listener.onClick(dealers.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty or unset list gives 0 rows, so onBindViewHolder never runs without a list.
        return CollectionUtils.isEmpty(dealers) ? 0 : dealers.size();
    }

    public void setListener(OnDealerClickListener listener) {
        this.listener = listener;
    }

    public void setDealers(List<GiftDealerListBean.DealerBean> dealers) {
        this.dealers = dealers;
        notifyDataSetChanged();
    }

    public interface OnDealerClickListener {
        void onClick(GiftDealerListBean.DealerBean dealer);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.clues_tv_desc)
        TextView mCluesTvDesc;
        @BindView(R2.id.clues_tv_name)
        TextView mCluesTvName;
        @BindView(R2.id.clues_tv_address)
        TextView mCluesTvAddress;
        @BindView(R2.id.clues_view_line)
        View cluesLine;
        @BindView(R2.id.clues_tv_destance)
        TextView cluesTvDestance;
        @BindView(R2.id.clues_red)
        LinearLayout cluesRed;
        @BindView(R2.id.clues_red_1)
        TextView cluesRed1;
        @BindView(R2.id.clues_red_2)
        TextView cluesRed2;
        @BindView(R2.id.clues_red_3)
        TextView cluesRed3;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they must be set before bindDealer runs.
            ButterKnife.bind(this, itemView);
        }

        public void bindDealer(GiftDealerListBean.DealerBean dealer, int position) {
            String distance = dealer.distance;
            // The distance and its separator line are hidden together when the distance is empty
            // and shown together otherwise.
            if (StringUtils.isEmpty(distance)) {
                cluesLine.setVisibility(View.GONE);
                cluesTvDestance.setVisibility(View.GONE);
            } else {
                cluesLine.setVisibility(View.VISIBLE);
                cluesTvDestance.setVisibility(View.VISIBLE);
                cluesTvDestance.setText(distance);
            }
            mCluesTvName.setText(dealer.name);
            mCluesTvAddress.setText(dealer.address);
            // Only the row at position 0 shows the description view; every later row hides it,
            // including recycled holders.
            mCluesTvDesc.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            List<GiftCouponBean> couponList = dealer.couponList;
            // At most three coupon names are shown. Example: five coupons fill all three views
            // with the first three names, and one coupon shows only the first view and hides the
            // other two. An empty list hides the whole coupon container.
            if (!CollectionUtils.isEmpty(couponList)) {
                cluesRed.setVisibility(View.VISIBLE);
                if (couponList.size() == 1) {
                    cluesRed1.setVisibility(View.VISIBLE);
                    cluesRed1.setText(couponList.get(0).couponName);
                    cluesRed2.setVisibility(View.GONE);
                    cluesRed3.setVisibility(View.GONE);
                }
                if (couponList.size() == 2) {
                    cluesRed1.setVisibility(View.VISIBLE);
                    cluesRed2.setVisibility(View.VISIBLE);
                    cluesRed1.setText(couponList.get(0).couponName);
                    cluesRed2.setText(couponList.get(1).couponName);
                    cluesRed3.setVisibility(View.GONE);
                }
                // The three size checks are separate ifs, but at most one matches, since a
                // non-empty size here is 1, 2 or at least 3.
                if (couponList.size() >= 3) {
                    cluesRed1.setVisibility(View.VISIBLE);
                    cluesRed2.setVisibility(View.VISIBLE);
                    cluesRed3.setVisibility(View.VISIBLE);
                    cluesRed1.setText(couponList.get(0).couponName);
                    cluesRed2.setText(couponList.get(1).couponName);
                    cluesRed3.setText(couponList.get(2).couponName);
                }
            } else {
                // The inner coupon views keep their last visibility, which has no effect while
                // their container is hidden.
                cluesRed.setVisibility(View.GONE);
            }
        }
    }
}
