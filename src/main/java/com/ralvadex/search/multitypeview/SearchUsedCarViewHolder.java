/*
 * Shows a titled, horizontally scrolling strip of used-car cards with a look-more link. The
 * constructor builds the strip once: a horizontal LinearLayoutManager, spacing decoration, nested
 * scrolling turned off, and a MultiTypeAdapter whose only registered binder is the inner
 * UsedCarBinder. bind stores the section bean and replaces the adapter's items. UsedCarBinder
 * reads the stored bean's words to highlight each card, so the cards depend on the latest bind.
 * Card taps and look-more taps go to listeners set through the setters, and either listener may be
 * left null.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.UsedCarBean;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.utils.CarBrandLogos;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;
import com.drarono.root.image.ImageLoaderFacade;

public class SearchUsedCarViewHolder extends RecyclerView.ViewHolder {
    private OnUsedCarClickListener itemClickListener;
    private OnLookMoreListener     lookMoreListener;
    private RecyclerView           usedCarList;
    private MultiTypeAdapter       usedCarAdapter;
    private TextView               titleView;
    private TextView               lookMoreView;
    private UsedCarBean            usedCarBean;

    public SearchUsedCarViewHolder(View view) {
        super(view);
        this.usedCarList = (RecyclerView) view.findViewById(R.id.ry_used_car);
        this.usedCarList.addItemDecoration(new SpaceItemDecoration(0, 0, ResourceUtils.dp2px(12f), 0));
        this.usedCarList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL,
                                                                  false));
        this.usedCarList.setNestedScrollingEnabled(false);
        this.usedCarAdapter = new MultiTypeAdapter();
        this.usedCarAdapter.register(UsedCarBean.class, new UsedCarBinder(view.getContext()));
        this.usedCarList.setAdapter(usedCarAdapter);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.lookMoreView = (TextView) view.findViewById(R.id.tv_look_more);
        // The null check lets this click be tapped safely before setLookMoreListener is called.
        view.findViewById(R.id.tv_look_more).setOnClickListener(v -> {
            if (lookMoreListener!=null){
                lookMoreListener.onLookMore();
            }
        });
    }

    public void bind(final UsedCarBean bean) {
        // Scrolling back to the first card comes before the null check, so even a null bean leaves
        // the strip at its start.
        this.usedCarList.scrollToPosition(0);
        // A null bean hides look-more and returns, leaving the title, the cards and the stored
        // usedCarBean from the previous bind.
        if (bean==null){
            this.lookMoreView.setVisibility(View.GONE);
            return;
        }
        // Stored before the adapter is refreshed because UsedCarBinder.bindItem reads
        // usedCarBean.words when the cards are rebound.
        this.usedCarBean = bean;
        this.titleView.setText(bean.title);
        this.lookMoreView.setVisibility(View.VISIBLE);
        // An empty or missing list is replaced with an empty list, so no cards from an earlier
        // bean remain.
        if (!CollectionUtils.isEmpty(bean.masterUsedCarList)) {
            this.usedCarAdapter.setItems(bean.masterUsedCarList);
            this.usedCarAdapter.notifyDataSetChanged();
        } else {
            this.usedCarAdapter.setItems(Collections.emptyList());
            this.usedCarAdapter.notifyDataSetChanged();
        }
    }


    public void setItemClickListener(OnUsedCarClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLookMoreListener(OnLookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    /**
     * Declared as a non-static inner class so it can reach the holder's usedCarBean and
     * itemClickListener.
     */
    private class UsedCarBinder extends WrapperItemBinder<UsedCarBean, BaseWrapperMultiTypeViewHolder> {


        private UsedCarBinder(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.search_used_car_item;
        }

        @Override
        protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final UsedCarBean bean) {
            // Each card is 32% of the screen width, truncated to an int; a 1080px screen gives
            // 345px.
            holder.itemView.getLayoutParams().width = (int) (ResourceUtils.getScreenWidth() * 0.32d);
            ImageLoaderFacade.load(bean.coverUrl)
                    .radius(ResourceUtils.dp2px(8f))
                    .into((ImageView) holder.findView(R.id.search_used_car_cover));
            final TextView carName = ((TextView) holder.findView(R.id.search_used_car_name));
            // Joins carYear and serialName with a space, then highlights the outer bean's words in
            // the result.
            carName.setText(CarBrandLogos.highlightWords(String.format("%s %s", bean.carYear, bean.serialName), usedCarBean.words));

            final TextView carPrice = ((TextView) holder.findView(R.id.search_used_car_price));
            // The price falls back in order: financialPrice, then displayPrice, each with the unit
            // suffix, and otherwise this fixed placeholder. For example, an empty financialPrice
            // with displayPrice "8.5" shows "8.5万".
            String displayPrice = "暂无价格";
            if (!TextUtils.isEmpty(bean.financialPrice)) {
                displayPrice = bean.financialPrice + "万";
            } else if (!TextUtils.isEmpty(bean.displayPrice)) {
                displayPrice = bean.displayPrice + "万";
            }
            carPrice.setText(displayPrice);
            ((TextView) holder.findView(R.id.search_used_car_mileage)).setText(String.format("%s/%s", bean.licenseDate, bean.drivingMileage));
            holder.itemView.setOnClickListener(v -> {
                // The listener is read at click time, so one set after the cards are bound still
                // takes effect.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean);
                }
            });
        }
    }

    public interface OnUsedCarClickListener {
        void onItemClick(UsedCarBean usedCarBean);
    }

    public interface OnLookMoreListener {
        void onLookMore();
    }


}
