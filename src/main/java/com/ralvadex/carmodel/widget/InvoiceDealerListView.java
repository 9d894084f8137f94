/*
 * Builds its whole layout in code: a header row with the title and three tappable sort labels, and
 * a vertical container that setData fills with one row per dealer. The chosen sort is kept as an
 * index into two parallel arrays, the labels shown and the IntroduceConstants keys handed out. A
 * tap on a different label recolours the labels and tells the OnSortChangedListener; the view
 * neither sorts nor fetches rows itself. serialId and carId from the last setData are kept for the
 * ask-price buttons, which start a price-ask screen for the tapped dealer.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.introduce.IntroduceConstants;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

/**
 * The dealers selling the invoiced car on the invoice detail page: a title with three orders
 * (recommended, nearest, biggest cut) and one row per dealer (name, sale address, distance, price)
 * with an ask-price button. Hidden when there is no dealer.
 */
public class InvoiceDealerListView extends LinearLayout {
    /**
     * Index i of SORT_NAMES is the label for index i of SORT_KEYS, so both arrays must keep the
     * same length and order.
     */
    static final String[] SORT_NAMES = {"推荐", "离我最近", "降价优先"};
    static final String[] SORT_KEYS = {IntroduceConstants.sortRecommend, IntroduceConstants.sortNearest, IntroduceConstants.sortReducePrice};

    private LinearLayout rows;
    private TextView[] sortViews;
    /**
     * Index into both arrays; 0, the first order, until the user picks another.
     */
    private int selectedSort;
    private OnSortChangedListener sortListener;
    /**
     * Set by setData and read when an ask button is tapped, so rows ask with the ids from the
     * latest setData.
     */
    private String serialId;
    private String carId;

    public InvoiceDealerListView(Context context) {
        this(context, null);
    }

    public InvoiceDealerListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceDealerListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView();
    }

    private void initView() {
        int pad = ResourceUtils.dpToPx(getContext(), 15f);
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(pad, pad, pad, pad / 2);
        TextView title = text("附近经销商", 17, "#222222");
        // Zero width with weight 1 lets the title take the room left after the three sort labels.
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sortViews = new TextView[SORT_NAMES.length];
        for (int i = 0; i < SORT_NAMES.length; i++) {
            // The loop index is copied into a final local so each label's click passes its own
            // position.
            final int index = i;
            TextView sort = text(SORT_NAMES[i], 13, "#999999");
            sort.setPadding(pad / 2, 0, 0, 0);
            sort.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSort(index, true);
                }
            });
            sortViews[i] = sort;
            header.addView(sort);
        }
        addView(header);
        rows = new LinearLayout(getContext());
        rows.setOrientation(VERTICAL);
        addView(rows);
        // The first label is marked chosen without telling any listener, and the view starts
        // hidden until setData gets dealers.
        selectSort(0, false);
        setVisibility(GONE);
    }

    private TextView text(String s, int sp, String color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    private void selectSort(int index, boolean notify) {
        // A tap on the label already chosen changes nothing and sends no notice; for example, with
        // 0 chosen, tapping 离我最近 passes 1 and sends SORT_KEYS[1].
        boolean changed = index != selectedSort;
        selectedSort = index;
        for (int i = 0; i < sortViews.length; i++) {
            sortViews[i].setTextColor(Color.parseColor(i == index ? "#3377FF" : "#999999"));
        }
        if (notify && changed && sortListener != null) {
            sortListener.onSortChanged(SORT_KEYS[index]);
        }
    }

    public void setOnSortChangedListener(OnSortChangedListener listener) {
        this.sortListener = listener;
    }

    /** The order currently chosen (an IntroduceConstants sort key). */
    public String getSort() {
        return SORT_KEYS[selectedSort];
    }

    /**
     * Shows the dealers in the given order; a null or empty list hides the view.
     */
    public void setData(String serialId, String carId, List<CarModelCommonVendorBean> dealers) {
        this.serialId = serialId;
        this.carId = carId;
        // Old rows are removed first, so each call shows just the new list.
        rows.removeAllViews();
        if (dealers == null || dealers.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (CarModelCommonVendorBean dealer : dealers) {
            // Null entries are skipped; a list of only nulls leaves the view shown with an empty
            // body.
            if (dealer != null) {
                rows.addView(createRow(dealer));
            }
        }
    }

    private View createRow(final CarModelCommonVendorBean dealer) {
        int pad = ResourceUtils.dpToPx(getContext(), 15f);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout info = new LinearLayout(getContext());
        info.setOrientation(VERTICAL);
        info.addView(text(StringUtils.nullToEmpty(dealer.getDealerName()), 15, "#222222"));
        String address = StringUtils.nullToEmpty(dealer.getVendorSaleAddress());
        // The distance, when present, is added after two spaces on the address line; for example,
        // address X and distance 3km give "X  3km".
        if (!TextUtils.isEmpty(dealer.getDistance())) {
            address = address + "  " + dealer.getDistance();
        }
        info.addView(text(address, 12, "#999999"));
        // The price line appears only for a dealer with a non-empty getActPrice value and is
        // suffixed with 万.
        if (!TextUtils.isEmpty(dealer.getActPrice())) {
            info.addView(text(dealer.getActPrice() + "万", 15, "#FF4B3B"));
        }
        row.addView(info, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView ask = text("询底价", 13, "#3377FF");
        ask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are read at tap time, not when the row is built, and null ids go as
                // empty strings; a null intent starts nothing.
                Intent intent = PriceAskIntents.createPriceAskWithDealerIntent(getContext(), StringUtils.nullToEmpty(serialId),
                        StringUtils.nullToEmpty(carId), StringUtils.nullToEmpty(dealer.getDealerId()), "xundijia", "luochejiaxiangqingye", "jingxiaoshang");
                if (intent != null) {
                    getContext().startActivity(intent);
                }
            }
        });
        row.addView(ask);
        return row;
    }

    /** Told when the user picks another dealer order. */
    public interface OnSortChangedListener {
        void onSortChanged(String sort);
    }
}
