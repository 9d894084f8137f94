/*
 * Shows the options of a RankListPopupBean as check boxes, one row per entry of getList, and
 * checks the row whose position equals getSelect. Tapping a row hands its PopupBean and position
 * to the registered OnPopupSelectListener. The adapter never changes the selection itself: the
 * check mark moves only after the popup data's selection changes and the rows are bound again.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.RankListPopupBean;

public class RankPopupAdapter extends RecyclerView.Adapter
{

    private Context context;
    private RankListPopupBean popupData;
    private OnPopupSelectListener selectListener;

    public interface OnPopupSelectListener
    {
        void onPopupItemSelected(RankListPopupBean.PopupBean popupBean, int pos);
    }

    public RankPopupAdapter(Activity activity, RankListPopupBean popupData)
    {
        this.context = activity;
        this.popupData = popupData;
    }

    @Override
    public CarModelRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(this.context).inflate(R.layout.carmodel_item_popup_screen, parent, false);
        return new CarModelRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final CarModelRankViewHolder viewHolder = (CarModelRankViewHolder) holder;
        viewHolder.checkBox.setChecked(false);
        final RankListPopupBean.PopupBean popupBean = popupData.getList().get(position);
        // The listener field is read at tap time, not bind time, so a listener set after binding
        // still gets clicks; with none set, taps do nothing.
        viewHolder.container.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (selectListener != null)
                {
                    selectListener.onPopupItemSelected(popupBean, position);
                }
            }
        });
        viewHolder.checkBox.setText(popupBean.getValue());
        // With getSelect() of 2, only the row at position 2 is checked and every other bound row
        // is unchecked.
        viewHolder.checkBox.setChecked(position == popupData.getSelect());
    }

    @Override
    public int getItemCount()
    {
        // Null data or a null option list yields zero rows, so onBindViewHolder is never asked to
        // read them.
        return popupData == null || popupData.getList() == null ? 0 : popupData.getList().size();
    }

    /**
     * Replaces the data without notifying; call notifyDataSetChanged afterwards for the rows to
     * refresh.
     */
    public void setPopupData(RankListPopupBean popupData)
    {
        this.popupData = popupData;
    }

    public void setSelectListener(OnPopupSelectListener selectListener)
    {
        this.selectListener = selectListener;
    }

    public class CarModelRankViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout container;
        CheckBox checkBox;

        public CarModelRankViewHolder(View itemView)
        {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.carmodel_rank_popop_item);
            checkBox = (CheckBox) itemView.findViewById(R.id.carmodel_rank_list_popup_text);
        }
    }
}
