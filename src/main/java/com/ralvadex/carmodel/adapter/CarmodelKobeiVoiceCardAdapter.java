/*
 * Shows a fixed set of prebuilt views as ViewPager pages, one per discussion entry. The page count
 * comes from discussList, but the pages come from views, so views must hold at least as many
 * entries as discussList.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussInfo;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.Collection;
import java.util.List;

public class CarmodelKobeiVoiceCardAdapter extends PagerAdapter {

    private Context context;
    private List<DiscussInfo> discussList;
    private List<View> views;

    public CarmodelKobeiVoiceCardAdapter(List<DiscussInfo> discussList,Context context,List<View> views) {
        this.discussList=discussList;
        this.context=context;
        this.views=views;
    }
    @Override
    public int getCount() {
        // A null or empty discussion list gives zero pages.
        return CollectionUtils.isEmpty((Collection<?>) discussList)?0:discussList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity check, because instantiateItem returns the page view itself as its key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged makes the pager destroy and
        // rebuild all pages.
        return POSITION_NONE;
    }
}
