/*
 * Shows a list of strings as tappable text rows in a RecyclerView and reports the tapped row's
 * index to a listener. The list is held by reference, so changes the caller makes appear only
 * after a notify on this adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

import java.util.List;

public class CarCalChoiceAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    List<String> choices;
    private OnChoiceClickListener choiceListener;

    public CarCalChoiceAdapter(Context context, List<String> choices) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.choices = choices;
    }

    public List<String> getChoices() {
        return choices;
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_cal_choice_item, parent, false);
        return new ChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChoiceViewHolder choiceHolder = (ChoiceViewHolder) holder;
        choiceHolder.nameView.setText(choices.get(position));
        // The position is captured at bind time. setChoiceListener must be called before the first
        // tap, since the click calls the listener directly.
        choiceHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceListener.onClick(position);
            }
        });
    }

    /**
     * A null list yields zero rows instead of failing on size().
     */
    @Override
    public int getItemCount() {
        return choices == null ? 0 : choices.size();
    }

    public void setChoiceListener(OnChoiceClickListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    /**
     * Caches the row's name view so that binding does not look it up again.
     */
    class ChoiceViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ChoiceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.carmodel_tv_choice_name);
        }
    }

    public interface OnChoiceClickListener {
        void onClick(int position);
    }
}
