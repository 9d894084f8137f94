/*
 * Shows a header strip whose items are built from a TabDraroNoBannerModel's news list, using each
 * story's first cover image URL. It extends TabHeaderItemView and relies on the recyclerView and
 * adapter that the superclass constructor has already created. It serves as a NewsItemView by
 * returning itself from getView.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TabHeaderItemBean;
import com.ralvadex.news.model.TabDraroNoBannerModel;
import com.ralvadex.news.untils.OnItemTouchListener;

import java.util.ArrayList;
import java.util.List;

public class TabYichehaoHeaderItemView extends TabHeaderItemView implements NewsItemView {

    public TabYichehaoHeaderItemView(Context context) {
        this(context, null);
    }

    public TabYichehaoHeaderItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabYichehaoHeaderItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super(...) has finished initView, so recyclerView is already non-null
        // here.
        handleClickEvents();
    }

    private void handleClickEvents() {

        recyclerView.addOnItemTouchListener(new OnItemTouchListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // 点击条目不做处理
            }
        });
    }

    /**
     * data must be a TabDraroNoBannerModel, or the cast throws.
     */
    @Override
    public void bindData(int position, INewsData data, NewsItemWidget callback) {
        final TabDraroNoBannerModel viewModel = (TabDraroNoBannerModel) data;
        List<TabHeaderItemBean> list = adapter.getData();
        List<TabHeaderItemBean> newList = new ArrayList<>();
        for (News news : viewModel.list) {
            TabHeaderItemBean b = new TabHeaderItemBean();
            List<String> imgs = news.coverImgs;
            // Example: coverImgs [a, b] gives imageUrl a, and a list that CollectionUtils.isEmpty
            // reports as empty gives an empty string. Either way every news entry yields exactly
            // one bean, so positions stay aligned with viewModel.list.
            if (!CollectionUtils.isEmpty(imgs)) {
                b.imageUrl = imgs.get(0);
            } else {
                b.imageUrl = "";
            }
            newList.add(b);
        }

        // The adapter is reset and refreshed only when the rebuilt list differs by List.equals,
        // which compares sizes and then each element using TabHeaderItemBean.equals.
        if (!newList.equals(list)) {
            adapter.setData(newList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
