/*
 * Column cell for the price row. bind splits the first price item's front text on commas into a
 * dark first line and, with exactly two parts, a line break, a down arrow and a green second part;
 * that text and the item's price fill one pooled item view. An enquiry view appears when the front
 * text exceeds three characters, and tapping it reports a click and opens the city chooser, with
 * source tags picked by the host activity's class name.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import presenter2.PageTagNames;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.CarModelManager;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.VerticalCenterImageSpan;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.library.ylog.LogUtils;

/**
 * 价格
 */
public class PriceCellView extends LinearLayout {
    /**
     * Built with the application context at class load, so its context is not an Activity and a
     * click takes the catch path below.
     */
    public static final PriceCellView INSTANCE = new PriceCellView(CarModelManager.getInstance().getApplication());
    private static final int colorRed = ResourceUtils.getColor(R.color.carmodel_c_FF4F53);
    private static final int colorDark = ResourceUtils.getColor(R.color.carmodel_c_494949);
    private static final int colorGreen = ResourceUtils.getColor(R.color.carmodel_c_56b83a);
    private static final LinearLayout.LayoutParams FULL_WIDTH_PARAMS = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private LinearLayout container;
    private View enquiryView;
    private CellItemViewPool itemPool;
    private Cell.PriceCell priceCell;
    /**
     * One drawable shared by every bind; its bounds are reset to its intrinsic size each time
     * before it goes into a span.
     */
    Drawable arrowDrawable = ResourceUtils.getDrawable(R.drawable.carmodel_xuanche_ico_down);
    /**
     * Reads priceCell when tapped, so it acts on the most recently bound cell, not the one current
     * when the listener was set.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (null != priceCell) {
                CarSummary summary = priceCell.mCarSummary;
                // A bound cell without a car only shows a toast and opens nothing.
                if (null == summary) {
                    ToastUtils.show("oops! car not set");
                    return;
                }
                try {
                    // The host screen is told apart by its class simple name; an Activity matching
                    // none of the three known names gets neither an event nor navigation.
                    String activityName = ((Activity) getContext()).getClass().getSimpleName();
                    if (!TextUtils.isEmpty(activityName)) {
                        if (activityName.equals(PageTagNames.compareResultActivityName)) {
                            new EventReporter.Builder().setType(Eventor.Type.CLICK)
                                    .setRcPara("canshuduibijieguoye")
                                    .setCtitle("xundijia")
                                    .setRefid(summary.getCarId())
                                    .setPid("car_style")
                                    .build()
                                    .report();
                            CityChooseNavigator.launchCityChoose(getContext(),
                                    summary.getmSerierId(),
                                    summary.getCarId(),
                                    "xundijia" ,
                                    "canshuduibijieguoye",
                                    "");
                        } else if (activityName.equals(PageTagNames.carParamActivityName) ||
                                activityName.equals(PageTagNames.carModelSimpleParamActivityName)) {
                            new EventReporter.Builder().setType(Eventor.Type.CLICK)
                                    .setRcPara("wanzhengcanpei")
                                    .setCtitle("xundijia")
                                    .setRefid(summary.getCarId())
                                    .setPid("car_style")
                                    .build()
                                    .report();
                            CityChooseNavigator.launchCityChoose(getContext(),
                                    summary.getmSerierId(),
                                    summary.getCarId(),
                                    "xundijia",
                                    "canshupeizhiye",
                                    "canpei");
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including a context that is not an Activity, still opens the
                    // city chooser for the same series and car, just with empty source tags.
                    LogUtils.e(e.toString());
                    CityChooseNavigator.launchCityChoose(getContext(),
                            summary.getmSerierId(),
                            summary.getCarId(),
                            "", "", "");
                }
            }
        }
    };

    public PriceCellView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflates the layout into this view before the lookups below, which need its container
        // and enquiry children.
        inflate(context, R.layout.carmodel_view_item_cell_price, this);
        setLayoutParams(new LinearLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.carmodel_params_view_item_width), ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        int horizontal = ResourceUtils.dip2px(10.0F);
        int top = ResourceUtils.dip2px(12.0F);
        int bottom = ResourceUtils.dip2px(6.0F);
        setPadding(horizontal, top, horizontal, bottom);
        container = (LinearLayout) findViewById(R.id.container);
        enquiryView = findViewById(R.id.tv_enquiry);
        itemPool = new CellItemViewPool();
    }

    /**
     * Clears the container and returns its item views to the pool before refilling, so reused
     * views are already detached. With an empty item list the container stays empty, the enquiry
     * view is hidden, and priceCell keeps its earlier value.
     */
    public void bind(Cell.PriceCell cell) {
        container.removeAllViews();
        itemPool.recycleAll();
        // Hidden up front so that a cell with no items, or whose front text yields no parts, keeps
        // no enquiry button from an earlier bind.
        enquiryView.setVisibility(GONE);
        if (!CollectionUtils.isEmpty(cell.mCellItems)) {
            priceCell = cell;
            Cell.CellItem item = cell.mCellItems.get(0);
            // A front text made only of commas splits to no parts and ends the bind with the
            // container empty; an empty front text gives one empty part.
            String[] fou = item.mFront.split(",");
            if (fou.length == 0) {
                return;
            }
            SpannableStringBuilder sb = new SpannableStringBuilder(fou[0]);
            int length = sb.length();
            sb.setSpan(new ForegroundColorSpan(colorDark), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Three or more parts show only the first one.
            if (fou.length == 2) {
                // The literal is three characters, a backslash, the letter n and X; the next lines
                // swap the first two for a real newline and cover X with the arrow image.
                sb.append("\\nX");
                int start = length;
                int end = start + 2;
                // Example with front text abc,de: length is 3, replacing indices 3 to 5 leaves
                // abc, newline, X; the arrow spans 4 to 5, and appending de makes green run from 4
                // to 7.
                sb.replace(start, end, "\n");

                arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());
                VerticalCenterImageSpan span = new VerticalCenterImageSpan(arrowDrawable);
                start = length + 1;
                sb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(fou[1]);
                sb.setSpan(new ForegroundColorSpan(colorGreen), start, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            container.addView(itemPool.obtain(getContext()).setSpannableText(sb, item.mPrice), params);

            String front = cell.mCellItems.get(0).mFront;
            // The length test uses the raw front text, commas included.
            if (front != null && front.length() > 3) {
                enquiryView.setVisibility(VISIBLE);
                enquiryView.setOnClickListener(clickListener);
            } else {
                enquiryView.setVisibility(GONE);
            }

        }
    }
}
