/*
 * Shows a list of category titles as rows, marking selected entries with a trailing check drawable
 * and reporting a tapped row's bean to an optional listener. Data comes from the constructor or
 * `setBeans()`, and rows are rebuilt on each bind because holders are reused.
 */
package com.ralvadex.carmodel.params.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.param.CatoryBean;

import java.util.List;

public class CatoryAdapter extends RecyclerView.Adapter{

    /**
     * This list may be null, in which case the adapter reports zero items.
     */
    private List<CatoryBean> beans;
    private Context context;

    public CatoryAdapter(Context context,List<CatoryBean> beans){
        this.context = context;
        this.beans = beans;
    }

    @Override
    public CatoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatoryViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_catory,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips binding entirely, so a recycled holder keeps the text and listener it
        // showed before.
        final CatoryBean catoryBean = beans.get(position);
        if (catoryBean != null) {
            String title = catoryBean.getTitle();
            ((CatoryViewHolder)holder).textView.setText(title);
            ((CatoryViewHolder)holder).textView.setOnClickListener(v -> {
                if(listener != null){
                    listener.onCatoryClick(catoryBean);
                }
            });
            // Both branches set the end drawable explicitly, so a reused holder never keeps a
            // stale check mark.
            if (catoryBean.isSelect()){
                ((CatoryViewHolder)holder).textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_xuanzhong),null);
            }else {
                ((CatoryViewHolder)holder).textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null,null);
            }
        }
    }

    /**
     * The list is swapped without notifying the view; the caller must call a notify method for
     * rows to refresh.
     */
    public void setBeans(List<CatoryBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return null == beans ? 0 : beans.size();
    }

    /**
     * This listener is optional; while it is null, row taps do nothing.
     */
    private OnCatoryClickListener listener;

    public OnCatoryClickListener getListener() {
        return listener;
    }

    public void setListener(OnCatoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnCatoryClickListener{
        void onCatoryClick(CatoryBean bean);
    }

    class CatoryViewHolder extends RecyclerView.ViewHolder{

       private TextView textView;

       CatoryViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.carmodel_tv_catory_text);
        }
    }
}
