/*
 * Shows program covers in a RecyclerView, one ImageView per ProgramListBean. The adapter registers
 * itself as the click listener on each item view when it is created, and each bind stores the
 * row's position as the view's tag. onClick reads that tag, looks the item up through getItem and
 * reports the bean and its position to the ProgramClickListener. An entry whose id is -1111 shows
 * a fixed drawable instead of a loaded cover.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ProgramListBean;

import java.util.List;

/** * 节目列表RecyclerView适配器 */

public class TabColumnItemViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<ProgramListBean> items;
    private ProgramClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout parameters of the layout's root are not
        // applied and the layout manager supplies default ones.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_tab_column_list_item_view, null);
        ViewHolder holder = new ViewHolder(inflate);
        // The listener is set once per holder at creation; the position comes from the tag, so it
        // follows each rebinding.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        ViewHolder holder = (ViewHolder)viewholder;
        holder.bind(items.get(position));
        // The tag is refreshed on every bind, so a recycled view reports its current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(items) ? 0: items.size();
    }


    public void setItems(List<ProgramListBean> items) {
        // Does not notify the adapter, so the caller must refresh it after changing items.
        this.items = items;
    }

    public List<ProgramListBean> getItems() {
        return items;
    }

    public TabColumnItemViewAdapter setClickListener(ProgramClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if(tag!=null){
            int position = (int)tag;
            // getItem returns null for an out-of-range position, so the listener can receive a
            // null bean together with that position.
            clickListener.onItemClick(getItem(position),position);
        }
    }

    public ProgramListBean getItem(int position){
        // Returns null for an empty list or an index outside it; for example, with 4 items,
        // position 4 gives null.
        if (CollectionUtils.isEmpty(items) || position<0 || position >= items.size()){
            return null;
        }
        return items.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.iv_cover)
        ImageView mIvCover;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(ProgramListBean bean){
            // id -1111 marks the trailing "more" entry
            if(bean.id!=-1111){
                // The cover is loaded with 8dp, converted to pixels, as the loader's second
                // argument.
                ImageLoader.loadLightNormal(bean.cover, ResourceUtils.dp2px(8.0F),mIvCover);
            }else {
                mIvCover.setImageDrawable(DrawableUtils.getDrawable(R.drawable.news_ico_program_more));
            }
        }
    }

    public interface ProgramClickListener{
        void onItemClick(ProgramListBean bean, int position);
    }

}
