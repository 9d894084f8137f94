/*
 * Header row showing a horizontal strip of promotion images from a business header model, opening
 * the matching link when one is tapped. It reuses the list and adapter inherited from
 * TabHeaderItemView. bindData stores the source beans in homeSellTabs and feeds image-only beans
 * to the adapter. The touch listener maps a tapped adapter position back into homeSellTabs, so the
 * two lists must stay index-aligned.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TabBusinessHeaderModel;
import com.ralvadex.news.model.TabHeaderItemBean;
import com.ralvadex.news.untils.OnItemTouchListener;

import java.util.ArrayList;
import java.util.List;

public class TabBusinessHeaderItemView extends TabHeaderItemView implements NewsItemView {

    /**
     * Each adapter item is built from the bean at the same index, so adapter positions index this
     * list directly.
     */
    private List<TabBusinessHeaderModel.DraronoPlusBean.HomeSelltabBean> homeSellTabs = new ArrayList<>();

    public TabBusinessHeaderItemView(Context context) {
        this(context, null);
    }

    public TabBusinessHeaderItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBusinessHeaderItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView.addOnItemTouchListener(new OnItemTouchListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                try {
                    // A stale holder yields NO_POSITION (-1), which makes get throw, and the catch
                    // swallows that and any routing error. The tracked position is one-based, so
                    // the first image reports "1".
                    int position = vh.getAdapterPosition();
                    TabBusinessHeaderModel.DraronoPlusBean.HomeSelltabBean bean = homeSellTabs.get(position);
                    Router2.build(bean.getUrlschema()).go(getContext());
                    NewsEventTracker.trackPromotionView(bean.getUrlschema(), String.valueOf(position + 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void bindData(int index, INewsData model, NewsItemWidget caller) {
        // The model must be a TabBusinessHeaderModel with a non-null draronoPlus and home sell tab
        // list, otherwise this throws.
        TabBusinessHeaderModel businessHeaderModel = (TabBusinessHeaderModel) model;
        List<TabHeaderItemBean> data = adapter.getData();
        List<TabHeaderItemBean> mData = new ArrayList<>();
        // This is assigned before the equality check, so clicks use the new beans even when the
        // adapter keeps its old list because the items compare equal element by element.
        homeSellTabs = businessHeaderModel.getDraronoPlus().getHomeSelltab();
        for (TabBusinessHeaderModel.DraronoPlusBean.HomeSelltabBean bean : homeSellTabs) {
            TabHeaderItemBean tabHeaderItemBean = new TabHeaderItemBean();
            tabHeaderItemBean.imageUrl = bean.getImage();
            mData.add(tabHeaderItemBean);
        }

        if (!mData.equals(data)) {
            adapter.setData(mData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
