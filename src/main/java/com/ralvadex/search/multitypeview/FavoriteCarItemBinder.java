/*
 * Binds a favorite car entry by handing the whole bean and the current search history to the
 * SearchCarTypeView that is the row's root view. Tapping the row records a tracking event with the
 * 1-based layout position and then opens the car summary screen. The cast on itemView requires the
 * root of search_item_car_favorite_list to be a SearchCarTypeView.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.SearchTracker;
import com.ralvadex.search.view.SearchCarTypeView;

public class FavoriteCarItemBinder extends WrapperItemBinder<SearchCarBean, BaseWrapperMultiTypeViewHolder> {

    public FavoriteCarItemBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_item_car_favorite_list;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchCarBean item) {
        SearchCarTypeView searchCarTypeView = (SearchCarTypeView) holder.itemView;
        searchCarTypeView.setOnClickListener(view -> {
            SearchTracker.trackCarExposure(item.serialId, 10002, holder.getLayoutPosition() + 1);
            AppRouter.openSummarize((Activity) getContext(), String.valueOf(item.getSerialId()), item
                    .serialName);
        });
        searchCarTypeView.setData(item, SearchKeyword.getInstance().getHistory());
    }

}
