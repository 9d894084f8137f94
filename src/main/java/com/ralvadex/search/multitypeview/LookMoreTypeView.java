/*
 * Binds a "see more" row whose click chooses a destination from the item's tab value 1 to 5 and
 * logs a tracking event before each navigation. Tabs 1, 3 and 4 open the model introduction screen
 * at different sections, tab 2 opens the parameter screen and tab 5 opens a trade filter. Tab 2
 * passes the code stored by updateSaleStatus, so that call has to come before such a click. The
 * binder's context is cast to Activity on every click.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.bean.SearchLookMoreBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.SearchTracker;

/**
 * 更多TypeView
 */

public class LookMoreTypeView extends WrapperItemBinder<SearchLookMoreBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * Null until updateSaleStatus runs. It is read at click time, so a later update also affects
     * rows already bound.
     */
    private String lookMoreCode;

    public LookMoreTypeView(Context context) {
        super(context);
    }

    public void updateSaleStatus(SearchCarBean searchCarBean) {
        // A stopped-selling model gives "2", any other gives "13"; searchCarBean must not be null.
        lookMoreCode = searchCarBean.isStopSelling() ? "2" : "13";
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_car_serial_more;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchLookMoreBean item) {
        TextView tvLookMore = holder.findView(R.id.tv_look_more);
        tvLookMore.setText(item.getTitle());

        // A new listener is set on each bind, so a recycled row acts on the item it was bound to
        // last.
        tvLookMore.setOnClickListener(v -> {
            // A tab value outside 1 to 5 matches no case, and the click then does nothing.
            switch (item.getTab()) {
                case 1:
                    SearchTracker.trackAllModels(item.srh_keyword, item.srh_type);
                    // Throws ClassCastException if the binder's context is not an Activity; the
                    // same cast is made in every case.
                    AppRouter.openIntroduceActivity((Activity) getContext(), item.serialId, item.serialName, "",
                            "CarModel_Summarize");
                    break;
                case 2:
                    SearchTracker.trackParamSettings(item.serialId, item.srh_keyword, item.srh_type);
                    AppRouter.openCarParams((Activity) getContext(), item.serialId, item.serialName, lookMoreCode);
                    break;
                case 3:
                    SearchTracker.trackSortClick(item.srh_keyword, item.srh_type, null, 1, "koubei", "chakanquanbudianping");
                    AppRouter.openIntroduceActivity((Activity) getContext(), item.serialId, item.serialName, "",
                            "CarModel_Appraise");
                    break;
                case 4:
                    SearchTracker.trackViewAllRanking(item.srh_keyword, item.srh_type);
                    AppRouter.openIntroduceActivity((Activity) getContext(), item.serialId, item.serialName, "",
                            "CarModel_Dealer");
                    break;
                case 5:
                    // The event is built in a chain from reset() and sent by sendSC();
                    // item.srh_type fills both the search id and the search type.
                    SearchTracker.reset().withSearchId(item.srh_type)
                            .withSearchType(item.srh_type)
                            .withKeywordEncoded(item.srh_keyword)
                            .withDtype(DTypeEnum.SECOND.getValue())
                            .withCarId((Object) item.serialId)
                            .withTitle("chakangengduocheyuan")
                            .withPos(1)
                            .sendSC();
                    // Opens the trade filter for this serial, passing "brandid" as the key
                    // argument.
                    AppRouter.openTaoCheTradeFilterWithKey((Activity) getContext(),
                            item.serialId, item.serialName, "brandid");
                    break;
            }
        });
    }
}
