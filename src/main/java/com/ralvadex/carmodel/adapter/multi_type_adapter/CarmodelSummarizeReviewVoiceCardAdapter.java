/*
 * Pager adapter over a prepared list of card views. Each page is the view at its index, added to
 * the container when created and removed when destroyed. The page count comes from the views list,
 * and reviewResults and context are only stored.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.bean.summarize.SummarizeReviewResultBean;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.List;

public class CarmodelSummarizeReviewVoiceCardAdapter extends PagerAdapter {

    /**
     * Page count follows views, which hold one card per non-null review.
     */
    private List<SummarizeReviewResultBean> reviewResults;

    private Context context;

    private List<View> views;

    public CarmodelSummarizeReviewVoiceCardAdapter(
            List<SummarizeReviewResultBean> reviewResults, Context context, List<View> views) {
        this.reviewResults = reviewResults;
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return !CollectionUtils.isEmpty(views) ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by the view itself, which is why instantiateItem returns the view
        // it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
     * changes to the views list are shown.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
