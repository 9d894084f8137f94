/*
 * Horizontal strip of flagship ad cards shown as one news list item. bindData copies a
 * TradeCarFlagshipAdBean's card list and pid-to-position map into fields that both the inner
 * adapter and the reporting code read. The adapter draws each card's first picture and title; a
 * click sends a click event and opens the ad's url. When the strip stops scrolling, or the host
 * calls hideAt, the cards then on screen are reported to AdTracker and sent as content events.
 */
package com.ralvadex.news.widget.colum;

import presenter2.AdTracker;
import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsEventKeys;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TradeCarFlagshipAdBean;
import com.ralvadex.news.model.TradeCarFlagshipItemBean;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.ralvadex.news.widget.item.NewsItemView;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public class ItemTradeCarFlagshipAdView extends FrameLayout implements DisplayTarget, NewsItemView<INewsData> {
    /**
     * Cards shown by the adapter. The field is replaced, not copied, on each bindData with a
     * non-null list.
     */
    public List<TradeCarFlagshipItemBean> items;
    /**
     * Maps an ad pid to the position value sent with events. It may be null until bound.
     */
    private SparseIntArray pidToIndex;
    private ItemTradeCarFlagshipAdapter adapter;
    private LinearLayoutManager layoutManager;

    public ItemTradeCarFlagshipAdView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ItemTradeCarFlagshipAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemTradeCarFlagshipAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View root = View.inflate(getContext(), R.layout.news_trade_car_view_bradn_ad, this);
        RecyclerView rlv = (RecyclerView) root.findViewById(R.id.news_rlv);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rlv.setLayoutManager(layoutManager);
        // Removing before adding keeps the listener registered once. scrollListener is already
        // non-null here, because field initializers run before the constructor body calls
        // initView.
        rlv.removeOnScrollListener(scrollListener);
        rlv.addOnScrollListener(scrollListener);

        adapter = new ItemTradeCarFlagshipAdapter();
        rlv.setAdapter(adapter);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Reporting waits until scrolling has settled, so cards that pass by only briefly
            // during a fling are not reported.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleAds();
            }
        }
    };

    private void reportVisibleAds(){
        try {
            if (layoutManager!=null) {
                // Both positions are RecyclerView.NO_POSITION (-1) when nothing is laid out. The
                // start >= 0 check below then skips reporting.
                int start = layoutManager.findFirstVisibleItemPosition();
                int end = layoutManager.findLastVisibleItemPosition();
                if (items!=null) {
                    // Reports only when both indexes are inside the list and end >= start. With 5
                    // items, start 1 and end 3 reports items 1 to 3. A single visible card (end ==
                    // start) is reported too.
                    if (items.size() > start && items.size() > end) {
                        if(end >= start && start>=0) {
                            for (int i = start; i <= end; i++) {
                                TradeCarFlagshipItemBean cardItem = items.get(i);
                                // Null cards and cards without an adBean are skipped, and the loop
                                // continues with the next position.
                                if (cardItem == null || cardItem.adBean == null) continue;
                                // Each reported card gets a reportClose call and a content event
                                // that carries its pid and the position looked up for that pid.
                                AdTracker.getInstance().reportClose(cardItem.adBean);
                                EventParamsBuilder.create()
                                        .setCtid(cardItem.adBean.getPid())
                                        .setCttitle(AnalyticsEventKeys.adHomeBrandPoint)
                                        .setDtype("ad_default")
                                        .setCtpos(getIndexForPid(cardItem.adBean.getPid()))
                                        .sendContent();
                            }
                        }
                    }
                }
            }
        }catch (Exception ignore){

        }
    }
    @Override
    public void bindData(int position, INewsData itemData, NewsItemWidget listener) {
        // Other INewsData types are ignored. pidToIndex is replaced even when the list is null, in
        // which case the previous items stay.
        if(itemData!=null && itemData instanceof TradeCarFlagshipAdBean){
            TradeCarFlagshipAdBean adView = (TradeCarFlagshipAdBean) itemData;
            pidToIndex = adView.pidToIndexMap;
            if(adView.list!=null){
                this.items = adView.list;
                // The adapter is refreshed only when a new list arrives.
                if(adapter!=null) adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showAt(int position) {

    }

    @Override
    public void hideAt(int position) {
        // Hiding the item reports the cards visible at that moment, in the same way as the end of
        // a scroll.
        reportVisibleAds();
    }

    /**
     * Returns 0 when no map is bound. SparseIntArray.get also returns 0 for an absent key, so pid
     * 42 missing from the map gives position 0, the same as the first mapped card.
     */
    private int getIndexForPid(int pid){
        if(pidToIndex != null){
            return pidToIndex.get(pid);
        }
        return 0;
    }

    @Override
    public boolean isShowing() {
        return DisplayHelper.isShowing(this);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Reads the outer view's items field, so the count and the bound cards follow whatever list
     * bindData last stored.
     */
    public class ItemTradeCarFlagshipAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ItemTradeCarFlagshipViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // A null list shows no cards.
            return items==null ? 0 : items.size();
        }

        public ItemTradeCarFlagshipViewHolder createHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the card view itself.
            View view = ResourceUtils.inflate(parent.getContext(),
                    R.layout.news_adapter_item_trade_car_view_brand_ad_itemview, parent, false);
            return new ItemTradeCarFlagshipViewHolder(view);
        }

        public void bindViewHolder(ItemTradeCarFlagshipViewHolder holder, int position) {
            TradeCarFlagshipItemBean tradeCarFlagshipItemBean = items.get(position);
            // Without an adBean the holder's image, title and click listener are cleared.
            if (tradeCarFlagshipItemBean.adBean != null) {
                final AdBean ad = tradeCarFlagshipItemBean.adBean;

                // Uses the first picture URL, or an empty string when the ad has no pictures or an
                // empty array.
                String url = (ad.getPicUrls() != null && ad.getPicUrls().length > 0) ? ad.getPicUrls()[0] : "";
                ImageLoaderFacade.load(url).into(holder.image);

                holder.title.setText(ad.getTitle());
                // A new listener is set on each bind, capturing this card's ad, so a recycled
                // holder never opens the previous card's ad.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventParamsBuilder.create()
                                .setCid(ad.getPid())
                                .setCtitle(AnalyticsEventKeys.adHomeBrandPoint)
                                .setDtype("ad_default")
                                .setCpos(getIndexForPid(ad.getPid()))
                                .sendClick();
                        // The cast requires this view's context to be an Activity.
                        AdRouter.open((Activity) getContext(), ad.getUrl(), ad);
                    }
                });
            } else {
                // Clearing all three stops a recycled holder from still showing, or opening, an
                // earlier card.
                holder.image.setImageDrawable(null);
                holder.title.setText("");
                holder.itemView.setOnClickListener(null);
            }
        }

    }

    public class ItemTradeCarFlagshipViewHolder extends RecyclerView.ViewHolder {
        public ItemTradeCarFlagshipViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.news_image);
            title = (TextView) itemView.findViewById(R.id.news_text);
        }

        /**
         * Both fields are filled in the constructor from the inflated card layout.
         */
        public ImageView image;
        public TextView title;
    }
}
