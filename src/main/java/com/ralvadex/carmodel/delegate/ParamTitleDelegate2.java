/*
 * Shows a group's videos in a horizontal RecyclerView nested inside a list row. bindView gives the
 * inner list a layout manager once and then swaps in a fresh SimpleParamVideoItem adapter, or
 * none, for each row bound.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.SimpleParamVideoItem;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemVideoListBeen;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * Binds the state-type 3 video row of a group: its videos side by side, each card opening the
 * video.
 */
public class ParamTitleDelegate2 implements ItemDelegate<IBaseBean> {
    private Context context;

    public ParamTitleDelegate2(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_param_video_view;
    }

    @Override
    public boolean matches(IBaseBean iBaseBean, int position) {
        return iBaseBean.getStateType() == 3;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, int position) {
        // Items that are not ItemVideoListBeen leave the row untouched.
        if (iBaseBean == null || !(iBaseBean instanceof ItemVideoListBeen)) {
            return;
        }
        ItemVideoListBeen videoListBeen = (ItemVideoListBeen) iBaseBean;
        RecyclerView rvVideo = (RecyclerView) holder.getView(R.id.rv_video);
        // The holder's view is reused, so the horizontal layout manager is created only on its
        // first bind and kept after that.
        if (rvVideo.getLayoutManager() == null) {
            rvVideo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        // SimpleParamVideoItem counts the list, so a row without videos gets no adapter.
        rvVideo.setAdapter(CollectionUtils.isEmpty(videoListBeen.itemVideo) ? null
                : new SimpleParamVideoItem(videoListBeen, context));
    }
}
