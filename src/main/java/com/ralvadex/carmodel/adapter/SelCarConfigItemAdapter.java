/*
 * Lays out the options of one configuration kind, identified by typeIndex, as text chips built in
 * code. onBindViewHolder shows an option's tip, or its value when the tip is empty, and colours
 * the chip from the option's isSetelect flag. A tap does not change that flag. It reports
 * typeIndex, the adapter position and the negated flag to the ConfigItemClickListener, which must
 * update the option and notify the adapter before the chip redraws.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.ConfigBean;

import java.util.List;

/**
 * The options of one kind of configuration, as chips; a tap reports the kind, the option and the
 * option's new selected state.
 */
public class SelCarConfigItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Passed back unchanged with every click, so one listener can tell apart adapters of several
     * kinds.
     */
    private final int typeIndex;
    private final List<ConfigBean.CarOptionDetailBean> options;
    private final ConfigItemClickListener listener;

    public SelCarConfigItemAdapter(Context context, int typeIndex, List<ConfigBean.CarOptionDetailBean> options, ConfigItemClickListener listener) {
        this.context = context;
        this.typeIndex = typeIndex;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        chip.setPadding(padding, padding, padding, padding);
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // MATCH_PARENT width makes the chip fill the cell the layout manager gives it, such as one
        // grid column.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin is half the padding: 8 dp of padding gives 4 dp of margin around each chip.
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        chip.setLayoutParams(params);
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ConfigBean.CarOptionDetailBean option = options.get(position);
        TextView chip = (TextView) holder.itemView;
        // TextUtils.isEmpty treats null and zero-length alike, so a missing tip falls back to the
        // value.
        chip.setText(TextUtils.isEmpty(option.tip) ? option.value : option.tip);
        chip.setSelected(option.isSetelect);
        chip.setTextColor(Color.parseColor(option.isSetelect ? "#3377FF" : "#222222"));
        // Text and background colours are reset on each bind because holders are recycled between
        // selected and unselected options.
        chip.setBackgroundColor(Color.parseColor(option.isSetelect ? "#EBF1FF" : "#F5F5F5"));
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The third argument is the opposite of the current flag, so a selected option
                    // reports false. getAdapterPosition returns -1 if the row is being removed.
                    listener.onClick(typeIndex, holder.getAdapterPosition(), !option.isSetelect);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    public interface ConfigItemClickListener {
        /**
         * isCanceled: the option's new selected state.
         */
        void onClick(int typeIndex, int optionIndex, boolean isCanceled);
    }
}
