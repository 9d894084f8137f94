/*
 * Lists the lines of a car cost calculation, each with a name, description, amount and a tappable
 * state icon, followed by one footer row. Tapping the icon changes the bean's state under fixed
 * dependency rules between list positions, then redraws the whole list and tells an optional
 * listener that the data changed. State 0 shows the icon as selected; 1 and 2 both show it
 * unselected, and 2 marks an entry blocked because a prerequisite is not in state 0. Tapping the
 * row body reports its position only for beans whose isChoice is true.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarCalculatePayDetailBean;
import com.ralvadex.carmodel.utils.CarCostUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.List;

/**
 * Car calculator item adapter.
 */
public class CarInsuranceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view-type constants only need to differ; TYPE_FOOTER is returned for the position
     * just past the last bean.
     */
    private static final int TYPE_FOOTER = 11;
    private static final int TYPE_ITEM = 22;
    private Context context;
    private final LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private OnDataChangedListener dataChangedListener;
    /**
     * Held by reference and changed in place by icon taps; the dependency rules index entries 0
     * through 7, so they assume at least eight beans.
     */
    List<CarCalculatePayDetailBean> items;

    public CarInsuranceDetailAdapter(Context context, List<CarCalculatePayDetailBean> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public List<CarCalculatePayDetailBean> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // Given getItemCount, only the extra last position, equal to items.size(), reaches this
        // branch.
        if (position >= items.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.carmodel_calculator_translate_item, parent, false);
            return new CalculatorTranslateViewHolder(view);
        }
        View view = inflater.inflate(R.layout.carmodel_insurance_item, parent, false);
        return new InsuranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof InsuranceViewHolder) {
            final InsuranceViewHolder insuranceHolder = (InsuranceViewHolder) holder;
            // This guard hides the icons and skips binding for any position outside the list.
            if (position > items.size() - 1 || position < 0) {
                insuranceHolder.paymentIcon.setVisibility(View.INVISIBLE);
                insuranceHolder.divider.setVisibility(View.INVISIBLE);
                insuranceHolder.stateIcon.setVisibility(View.INVISIBLE);
                return;
            }
            insuranceHolder.paymentIcon.setVisibility(View.VISIBLE);
            insuranceHolder.divider.setVisibility(View.VISIBLE);
            insuranceHolder.stateIcon.setVisibility(View.VISIBLE);
            final CarCalculatePayDetailBean bean = items.get(position);
            insuranceHolder.nameView.setText(bean.getDetailName());
            insuranceHolder.descView.setText(bean.getDetailDes());
            insuranceHolder.paymentView.setText(CarCostUtils.formatAmount(bean.getPayment()));
            // The payment icon follows isChoice, which also gates the row click below.
            if (bean.isChoice()) {
                insuranceHolder.paymentIcon.setVisibility(View.VISIBLE);
            } else {
                insuranceHolder.paymentIcon.setVisibility(View.INVISIBLE);
            }
            // Any state other than 0, including 2, shows the icon unselected.
            if (bean.getState() == 0) {//已选择状态
                insuranceHolder.stateIcon.setSelected(true);
            } else {//未选中状态
                insuranceHolder.stateIcon.setSelected(false);
            }
            // Position and bean are captured at bind time; every tap ends in notifyDataSetChanged,
            // so all rows are rebound with fresh captures.
            insuranceHolder.stateIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "pos == " + position);
                    // items 3, 4, 6 and 7 can only be selected while item 1 is selected
                    if (position == 3 || position == 4 || position == 6 || position == 7) {
                        // Going from 0 to 1 needs no check. Any other state returns to 0 only
                        // while entry 1 is in state 0; otherwise the entry becomes 2 and a toast
                        // names the requirement.
                        if (bean.getState() == 0) {
                            bean.setState(1);
                        } else {
                            if (items.get(1).getState() == 0) {
                                bean.setState(0);
                            } else {
                                bean.setState(2);
                                ToastUtils.show(context.getResources().getString(R.string.carmodel_s_must_after_loss));
                            }
                        }
                    } else if (position == 2) {// item 2 needs items 0 and 1 selected
                        // The pattern is the same, but entries 0 and 1 must both be in state 0;
                        // with entry 0 at 1, for example, a tap leaves this entry at 2 and shows
                        // the toast.
                        if (bean.getState() == 0) {
                            bean.setState(1);
                        } else {
                            if (items.get(1).getState() == 0 && items.get(0).getState() == 0) {
                                bean.setState(0);
                            } else {
                                bean.setState(2);
                                ToastUtils.show(context.getResources().getString(R.string.carmodel_s_must_after_loss_and_third));
                            }
                        }
                    } else if (position == 0) {
                        // Deselecting entry 0 forces its dependent entry 2 to state 2; reselecting
                        // entry 0 does not restore entry 2, which must be tapped again.
                        if (bean.getState() == 0) {
                            bean.setState(1);
                            items.get(2).setState(2);
                        } else {
                            bean.setState(0);
                        }
                    } else if (position == 1) {
                        // Deselecting entry 1 forces its dependents, entries 2, 3, 4, 6 and 7, to
                        // state 2 without a toast.
                        if (bean.getState() == 0) {
                            bean.setState(1);
                            items.get(2).setState(2);
                            items.get(3).setState(2);
                            items.get(4).setState(2);
                            items.get(6).setState(2);
                            items.get(7).setState(2);
                        } else {
                            bean.setState(0);
                        }
                    } else {
                        // Other entries toggle between 0 and 1; a tap leaves an entry in state 2
                        // unchanged.
                        if (bean.getState() == 0) {
                            bean.setState(1);
                        } else if (bean.getState() == 1) {
                            bean.setState(0);
                        }
                    }
                    // Redraws every row because one tap can change several entries, and notifies
                    // the listener only after the states are updated.
                    notifyDataSetChanged();
                    if (dataChangedListener != null) {
                        dataChangedListener.onDataChanged();
                    }
                }
            });
            insuranceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps are ignored for beans whose isChoice is false.
                    if (itemClickListener != null && bean.isChoice()) {
                        itemClickListener.onClick(position);
                    }
                }
            });
        } else if (holder instanceof CalculatorTranslateViewHolder) {
            ((CalculatorTranslateViewHolder) holder).contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so an empty list still shows the footer row.
        return items.size() + 1;
    }

    /**
     * Holds the row's six views, found once per holder.
     */
    class InsuranceViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView descView;
        TextView paymentView;
        ImageView paymentIcon;
        View divider;
        ImageView stateIcon;

        InsuranceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.carmodel_tv_payment_name);
            descView = (TextView) itemView.findViewById(R.id.carmodel_tv_payment_des);
            paymentView = (TextView) itemView.findViewById(R.id.carmodel_tv_payment);
            stateIcon = (ImageView) itemView.findViewById(R.id.carmodel_iv_state);
            paymentIcon = (ImageView) itemView.findViewById(R.id.carmodel_iv_payment);
            divider = itemView.findViewById(R.id.carmodel_view_line);
        }
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Called after each icon tap, once the states are updated and the redraw is requested.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }

    public void setDataChangedListener(OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }
}
