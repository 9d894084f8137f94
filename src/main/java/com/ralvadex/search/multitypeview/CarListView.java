/*
 * Binds a titled row that holds a horizontal list of cars from one SearchCarListBean, using a
 * SearchCarTypeAdapter. bindItem skips unchanged rebinds. It sets up the list's decoration, layout
 * manager, adapter and click handlers once per RecyclerView, then shows or hides the group title
 * and hands the car list to the adapter. For type-1 beans the list is adjusted first: a lone car
 * is retyped, and long lists are cut and given an extra entry. Car taps send a tracking event and
 * open a screen, except type-1 cars, which post an EventInfo on the default EventBus. Enquiry and
 * test-drive taps each send a tracking event and then open a screen.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.search.R;
import com.ralvadex.search.adapter.SearchCarTypeAdapter;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.bean.SearchCarListBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.finals.SrhTypeEnum;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.search.utils.EventInfo;
import com.ralvadex.search.utils.SearchTracker;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class CarListView extends WrapperItemBinder<SearchCarListBean, BaseWrapperMultiTypeViewHolder>
        implements SearchCarTypeAdapter.OnCarClickListener {

    private SpaceItemDecoration spaceDecoration;
    private SearchCarTypeAdapter carTypeAdapter;
    private int lastType;

    public CarListView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_item_car_list;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchCarListBean bean) {
        // A rebind is skipped only when the bean is not flagged invalidate, its type equals the
        // last type bound and the row already shows this bean (kept as the row's tag). lastType
        // belongs to the binder, not to the holder.
        if ((!bean.invalidate && lastType == bean.getType() && holder.itemView.getTag() == bean)) {
            return;
        }
        // The tag records which bean this row shows, for the skip check above, so the next bind of
        // the same bean can return early.
        holder.itemView.setTag(bean);
        bean.invalidate = false;
        lastType = bean.getType();
        RecyclerView recyclerView = holder.findView(R.id.car_recycler);
        if (recyclerView.getAdapter() == null) {
            // The right spacing is 6% of the screen width, truncated. For example, 1080 px gives
            // 64 px. The decoration is added once per list because each addItemDecoration call
            // would stack more spacing.
            spaceDecoration = new SpaceItemDecoration(0, 0, (int) (ResourceUtils.getScreenWidth() * 0.06), 0);
            recyclerView.addItemDecoration(spaceDecoration);
        }

        if (recyclerView.getAdapter() == null) {
            // Set up once per RecyclerView. Later binds of a recycled row reuse this adapter and
            // only replace its data.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            SearchCarTypeAdapter adapter = new SearchCarTypeAdapter(getContext());
            carTypeAdapter = adapter;
            recyclerView.setAdapter(carTypeAdapter);
            carTypeAdapter.setOnItemClickListener((itemView, viewType, position) -> {
                // Reads from the captured local adapter, which is the adapter of the row that was
                // tapped.
                SearchCarBean item = adapter.getItem(position);
                if (item == null) {
                    return;
                }

                // Type-1 items open no page here. They post an EventInfo whose extraCode is the
                // index that SrhTypeEnum gives for NEW_CAR, for an EventBus subscriber to handle.
                if (item.getType() == 1) {
                    EventInfo eventInfo = new EventInfo(1);
                    eventInfo.extraCode = SrhTypeEnum.getIndexByKey(SrhTypeEnum.NEW_CAR.getKey());
                    EventBus.getDefault().post(eventInfo);
                } else {
                    // 0x2712 is 10002, the same code the other binders here pass for series
                    // clicks. position + 1 makes the tracked position one-based.
                    SearchTracker.trackSearchCarClick("canpei", "dington", item.serialId, 0x2712, position + 1);
                    AppRouter.openSummarize((Activity) getContext(), String.valueOf(item.getSerialId()), item.serialName);
                }
            });
            carTypeAdapter.setOnCarClickListener(this);
        }
        // Reassigned from this row's recycler because the field may still hold the adapter of
        // another row this binder set up.
        carTypeAdapter = (SearchCarTypeAdapter) recyclerView.getAdapter();

        TextView groupTitle = holder.findView(R.id.tv_title);
        if (!TextUtils.isEmpty(bean.groupName)) {
            groupTitle.setText(bean.groupName);
            groupTitle.setVisibility(View.VISIBLE);
        } else {
            groupTitle.setVisibility(View.GONE);
        }

        // A type-1 group with exactly one car marks that car as type 2 before it reaches the
        // adapter.
        if (bean.getType() == 1 && bean.list.size() == 1) {
            bean.list.get(0).setType(2);
        }
        // Type-1 groups of 7 or more cars keep the first 7 and get a blank SearchCarBean as an
        // eighth entry. For example, 10 cars show as 7 plus the extra entry, and exactly 7 cars
        // also become 8 entries.
        if (bean.getType() == 1 && bean.list.size() >= 7) {
            bean.list = bean.list.subList(0, 7);// max size
            bean.list.add(new SearchCarBean());// add see more
        }

        carTypeAdapter.setData(bean.list);
    }

    @Override
    public void onEnquiryClick(SearchCarBean searchCarBean, int position) {
        SearchTracker.trackSearchCarClick("xundijia", "dingtong", searchCarBean.serialId, DTypeEnum.CAR_MODEL.getKey(), position + 1);
        // The enquiry link is the bean's schema with the current page, a fixed click title and a
        // region appended as query parameters.
        Router2.build(searchCarBean.enquirySchema + "&ptitle=" + Eventor.getCurrentPage() + "&ctitle=xundijia&crgn=dingtong").go(getContext());
    }

    @Override
    public void onTestDriveClick(SearchCarBean carBean, int position) {
        SearchTracker.trackSearchCarClick("shangshitixing", "dingtong", carBean.serialId, DTypeEnum.CAR_MODEL.getKey(), position + 1);
        AppRouter.openCarOnMarketRemind((Activity) getContext(), String.valueOf(carBean.serialId), "");
    }
}
