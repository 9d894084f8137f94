/*
 * Shows a side-by-side comparison of car parameters: a horizontal header of car columns on top of
 * a vertical list of parameter rows, plus a panel for one pinned car. The header and the row cells
 * share one SizeDispatcher, so they scroll together. A touch interceptor on the parameter layout
 * sends mostly horizontal drags to the header and leaves vertical drags to the list. Clicks from
 * the header cells, the rows, the pinned-car panel and the header title all go to the single
 * ParamActionListener set through setOnTitleClick, and each forward is skipped while that listener
 * is null.
 */
package com.ralvadex.carmodel.widget.param;

import presenter2.BrandTypeDao;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.ParamLinesAdapter;
import com.ralvadex.carmodel.adapter.ParamTitleAdapter;
import com.ralvadex.carmodel.bean.NetworkDiagnosticsResult;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarParamTitleItemView;
import com.ralvadex.carmodel.widget.param.cellview.ItemDecoration;
import com.ralvadex.carmodel.widget.param.cellview.SizeDispatcher;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型对比参数view
 */

public class CarModelParamView extends LinearLayout implements View.OnClickListener {

    /**
     * Set to true only in onTitleSelected, and only when a listener is present; nothing in this
     * class resets it.
     */
    public boolean hasChanged;
    /**
     * Kept in a field so the touch interceptor can turn header scrolling on for horizontal drags
     * and off for everything else.
     */
    ScrollAbleLayoutManager headerLayoutManager;
    private CarParamHeaderRecyclerView headerColumns;
    private ParamLinesAdapter linesAdapter;
    private ParamTitleAdapter titleAdapter;
    private RecyclerView paramList;
    /**
     * Whether rows with equal values across all cars are hidden. toggleEqualParams flips it and
     * resetEqualToggle clears it.
     */
    private boolean isEqualHidden = false;
    private TextView headerTitle;
    private SizeDispatcher scrollHandler;
    /**
     * Coordinates of the previous intercepted event, not of the ACTION_DOWN. They are overwritten
     * after every event, so each ACTION_MOVE compares against the last step only.
     */
    private float lastTouchX;
    private float lastTouchY;
    private ParamActionListener titleClickListener;
    /**
     * Maps per-column callbacks onto the outer listener: delete goes to onColumnSelected, compare
     * goes to onTitleClick, and the fixed click goes through onTitleSelected so the pinned panel
     * updates too. onViewClick is ignored.
     */
    private CarParamTitleItemView.ParamTitleListener titleItemListener = new CarParamTitleItemView.ParamTitleListener() {
        @Override
        public void onViewClick(int position, CarSummary car) {
        }

        @Override
        public void onDeleteClick(int position, CarSummary car) {
            if (titleClickListener != null) {
                titleClickListener.onColumnSelected(position, car);
            }
        }

        @Override
        public void onCompareClick(int position, View view, CarSummary car) {
            if (titleClickListener != null) {
                titleClickListener.onTitleClick(position, view, car);
            }
        }

        @Override
        public void onFixedClick(int position, CarSummary car) {
            onTitleSelected(position, car);
        }
    };
    private RelativeLayout fixedRoot;
    private ImageView fixedDelete;
    private TextView fixedTitle;
    private TextView fixedAddButton;
    private TextView fixedPrice;

    /**
     * Every constructor goes through initView, so any construction path builds the full view tree.
     */
    public CarModelParamView(Context context) {
        super(context);
        initView();
    }

    public CarModelParamView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarModelParamView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflation must come before any findViewById. scrollHandler is created before initHeader and
     * initContent because both hand it on. Touch listeners are wired last, after the views they
     * forward to have been found.
     */
    private void initView() {
        inflate(getContext(), R.layout.carmodel_view_param_view, this);
        scrollHandler = new SizeDispatcher();

        headerTitle = (TextView) findViewById(R.id.view_header_title);
        headerTitle.setOnClickListener(this);
        initFixedView();
        initHeader();
        initContent();

        initTouchListeners();
    }

    /**
     * Replaces all rows through setRows. setFixedData instead uses updateRows and also shows the
     * pinned panel.
     */
    public void setData(List<CarParamRow> rows) {
        linesAdapter.setRows(rows);
    }

    /**
     * Leaves the header's detail mode as it is, unlike setFixedCompareData, which switches detail
     * mode on first.
     */
    public void setCompareData(List<CarSummary> carps, List<String> manufacturerPrice) {
        titleAdapter.setData(carps, manufacturerPrice, true);
    }

    public void notifyDataChanged() {
        if (titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
        }
        if (linesAdapter != null)
            linesAdapter.notifyDataSetChanged();
    }

    /**
     * The header receives the shared scrollHandler, and the adapter is created only once, so
     * running this again keeps the existing adapter and its listener.
     */
    private void initHeader() {
        headerColumns = (CarParamHeaderRecyclerView) findViewById(R.id.view_header_colunms);
        headerColumns.setScrollHandler(scrollHandler);
        headerLayoutManager = new ScrollAbleLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        headerColumns.setLayoutManager(headerLayoutManager);
        if (titleAdapter == null) {
            titleAdapter = new ParamTitleAdapter(getContext(), titleItemListener);
        }
        headerColumns.setAdapter(titleAdapter);
    }

    /**
     * The lines adapter receives the same scrollHandler as the header, which keeps the row cells
     * aligned with the header columns. Row clicks are forwarded only while a listener is set.
     */
    private void initContent() {
        paramList = (RecyclerView) findViewById(R.id.rv_videos);
        ScrollAbleLayoutManager manager = new ScrollAbleLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        paramList.setLayoutManager(manager);
        if (linesAdapter == null) {
            linesAdapter = new ParamLinesAdapter(getContext(), scrollHandler);
            linesAdapter.setClickListener(new ParamLinesAdapter.ItemClickListener() {
                @Override
                public void onParamsClick(View view, CarParamRowParams params) {
                    if (titleClickListener != null)
                        titleClickListener.onParamClick(view, params);
                }

                @Override
                public void onChoosePacClick(View view, CarParamRowChoosePac choosePac) {
                    if (titleClickListener != null)
                        titleClickListener.onChooseItemClick(view, choosePac);
                }
            });
        }
        paramList.setAdapter(linesAdapter);
        paramList.addItemDecoration(new ItemDecoration(0));
    }

    /**
     * The interceptor decides per event whether this layer takes the gesture, and the dispatch
     * listener mirrors every event to the header so it can follow drags that start over the rows.
     */
    private void initTouchListeners() {
        DispatchFrameLayout parameterLayout = (DispatchFrameLayout) findViewById(R.id.parameter_layout);

        parameterLayout.setOnInterceptTouchEventListener(new DispatchFrameLayout.OnInterceptTouchEventListener() {
            @Override
            public boolean onInterceptTouch(MotionEvent ev) {
                float currentX = ev.getX();
                float currentY = ev.getY();
                boolean result = false;
                // With no header columns there is nothing to scroll sideways: the listener returns
                // true and lets ancestors intercept again.
                if (headerColumns == null || headerColumns.getAdapter().getItemCount() == 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                switch (ev.getAction()) {
                    // Other actions, such as ACTION_CANCEL, fall back to LinearLayout's default
                    // interception.
                    default:
                        result = CarModelParamView.super.onInterceptTouchEvent(ev);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final float diffX = currentX - lastTouchX;
                        final float diffY = currentY - lastTouchY;
                        // intercept only mostly horizontal moves
                        result = Math.abs(diffX) > Math.abs(diffY);
                        break;
                    // ACTION_DOWN is never intercepted, but the header is fed the down event so it
                    // has a starting point if a later move is intercepted.
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = currentX;
                        lastTouchY = currentY;
                        headerColumns.onTouchEvent(ev);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                lastTouchY = currentY;
                lastTouchX = currentX;
                // Header scrolling stays enabled only while the current event is being
                // intercepted, so vertical drags cannot move the columns.
                headerLayoutManager.setScrollEnabled(result);
                return result;
            }

        });
        parameterLayout.setDispatchTouchEventListener(new DispatchFrameLayout.OnDispatchTouchEventListener() {
            @Override
            public void onDispatchTouch(MotionEvent ev) {
                // Called for every event dispatched to the parameter layout, intercepted or not.
                headerColumns.handleParentTouchEvent(ev);
            }

        });
    }

    /**
     * The tag on fixedDelete holds the currently pinned CarSummary. updateFixedHead sets it, and
     * the delete and add buttons read it.
     */
    private void initFixedView() {
        fixedRoot = (RelativeLayout) findViewById(R.id.rl_fixed_root);
        fixedDelete = (ImageView) findViewById(R.id.iv_fixed_delete);
        fixedTitle = (TextView) findViewById(R.id.tv_fixed_title);
        TextView fixedCancel = (TextView) findViewById(R.id.tv_cancel_fixed);
        fixedPrice = (TextView) findViewById(R.id.tv_fixed_price);
        fixedCancel.setSelected(true);
        fixedAddButton = (TextView) findViewById(R.id.tv_fixed_add);
        fixedDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden only when a listener exists; otherwise the click does
                // nothing.
                if (titleClickListener != null) {
                    CarSummary carSummary = (CarSummary) fixedDelete.getTag();
                    titleClickListener.onFixedDelete(carSummary);
                    fixedRoot.setVisibility(GONE);
                }
            }
        });

        fixedAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleClickListener != null) {
                    final CarSummary carSummary = (CarSummary) fixedDelete.getTag();
                    // No car is pinned yet, so there is nothing to add.
                    if (carSummary == null) {
                        return;
                    }
                    boolean contain = false;
                    // Builds the IDs of the stored compare cars, skipping null IDs. If the pinned
                    // car is already among them, the click is ignored, which prevents adding it
                    // twice.
                    ArrayList<CarSummary> carList = BrandTypeDao.getInstance().getCompareCars(false);
                    ArrayList<String> carIds = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(carList)) {
                        for (CarSummary summary : carList) {
                            if (summary.getCarId() != null) {
                                carIds.add(summary.getCarId());
                            }
                        }
                        contain = !CollectionUtils.isEmpty(carIds) && carIds.contains(carSummary.getCarId());
                    }
                    if (contain) {
                        return;
                    }
                    // The last argument is true while fewer than 10 cars are counted: 9 gives
                    // true, 10 gives false.
                    BrandTypeDao.getInstance().saveCarAndCompare(carSummary, carSummary.getmSerierId(), carSummary.getmSeriesName(), null, BrandTypeDao.getInstance().countCompareCars(true) < 10);
                    // carIds is appended locally rather than re-read, so the header gets the new
                    // selection at once. updateFixedHead then re-queries the store to set the
                    // button state.
                    carIds.add(carSummary.getCarId());
                    setSelectedCarIds(carIds);
                    updateFixedHead(carSummary);
                    titleClickListener.onFixedAdded(carSummary, v);
                }
            }
        });

        // The panel is hidden even without a listener, but detail mode is reset only when one is
        // set.
        fixedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleClickListener != null) {
                    titleClickListener.onFixedCleared();
                    titleAdapter.setShowDetail(false);
                }
                fixedRoot.setVisibility(GONE);
            }
        });
    }

    /**
     * Turns off header detail mode and hides the pinned panel without notifying the listener,
     * unlike the cancel button.
     */
    public void hideFixedView() {
        titleAdapter.setShowDetail(false);
        fixedRoot.setVisibility(GONE);
    }

    /**
     * Performs the same steps as hideFixedView.
     */
    public void resetFixedView() {
        titleAdapter.setShowDetail(false);
        fixedRoot.setVisibility(GONE);
    }

    /**
     * A contained car shows a grey, half-transparent button with the "added" icon; otherwise the
     * button is blue and fully opaque with the add icon. Bounds are set to 8 dp squares because
     * setCompoundDrawables draws with the bounds as given.
     */
    private void setFixedCompareBtn(boolean contained) {
        String text;
        if (contained) {
            text = "已加";
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.carmodel_icon_param_already_add);
            drawable.setBounds(0, 0, ResourceUtils.dp2px(8.0f), ResourceUtils.dp2px(8.0f));
            fixedAddButton.setCompoundDrawables(drawable, null, null, null);
            fixedAddButton.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_A7A7A7));
            fixedAddButton.setAlpha(0.5f);
        } else {
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.carmodel_icon_param_add);
            drawable.setBounds(0, 0, ResourceUtils.dp2px(8.0f), ResourceUtils.dp2px(8.0f));
            fixedAddButton.setCompoundDrawables(drawable, null, null, null);
            text = "对比";
            fixedAddButton.setTextColor(DrawableUtils.getColor(R.color.carmodel_c_3377FF));
            fixedAddButton.setAlpha(1.0f);
        }
        fixedAddButton.setText(text);
    }

    private void updateFixedHead(CarSummary car) {

        // A leading "20" in the year is removed. For example, year "2019" gives the title "19款
        // <name>".
        fixedTitle.setText((car.getYear().startsWith("20") ? car.getYear().substring(2) : car.getYear()) + "款" + " " + car.getName());
        // INVISIBLE rather than GONE keeps the price slot's space, so the layout does not shift
        // when a car has no price.
        if (TextUtils.isEmpty(car.getReferPrice())) {
            fixedPrice.setVisibility(INVISIBLE);
        } else {
            fixedPrice.setVisibility(VISIBLE);
            fixedPrice.setText(car.getReferPrice());
        }
        fixedDelete.setTag(car);
        // Uses the same null-skipping ID check as the add button, so the button label always
        // matches what the add click would decide.
        ArrayList<CarSummary> carList = BrandTypeDao.getInstance().getCompareCars(false);
        boolean contained = false;
        if (!CollectionUtils.isEmpty(carList)) {
            ArrayList<String> carIds = new ArrayList<>();
            for (CarSummary summary : carList) {
                if (summary.getCarId() != null) {
                    carIds.add(summary.getCarId());
                }
            }
            contained = !CollectionUtils.isEmpty(carIds) && carIds.contains(car.getCarId());
        }
        setFixedCompareBtn(contained);
        fixedRoot.setVisibility(VISIBLE);
    }

    /**
     * Detail mode is switched on before the data is passed to the header adapter.
     */
    public void setFixedCompareData(ArrayList<CarSummary> carps, List<String> manufacturerPrice) {
        titleAdapter.setShowDetail(true);
        titleAdapter.setData(carps, manufacturerPrice, true);
    }

    public void setFixedData(List<CarParamRow> rows) {
        linesAdapter.updateRows(rows);
        fixedRoot.setVisibility(VISIBLE);
    }

    public void setFixedHead(CarSummary car) {
        updateFixedHead(car);
    }

    /**
     * Resets the shared dispatcher that the header and every row cell use.
     */
    public void resetScrollState() {
        scrollHandler.initView();
    }

    /**
     * Does nothing without a listener. Otherwise it reports the change, re-pins the selected car
     * in the panel and marks hasChanged.
     */
    public void onTitleSelected(int index, CarSummary carSummary) {
        if (titleClickListener != null) {
            titleClickListener.onColumnChanged(index, carSummary);
            updateFixedHead(carSummary);
            hasChanged = true;
        }
    }

    /**
     * Registered only on the header title. It reports the current hidden state without flipping
     * it.
     */
    @Override
    public void onClick(View v) {
        if (titleClickListener != null) {
            titleClickListener.onEqualToggle(isEqualHidden);
        }
    }

    /**
     * Returns group titles keyed by position, or null when no lines adapter exists.
     */
    public SparseArray<String> getSections() {
        if (linesAdapter != null) {
            return linesAdapter.getGroupTitles();
        }
        return null;
    }

    public void scrollToPosition(int position) {
        if (paramList != null) {
            // The cast relies on the vertical manager installed in initContent. An offset of 0
            // puts the item at the top of the list.
            LinearLayoutManager manager = (LinearLayoutManager) paramList.getLayoutManager();
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Returns -1 when no lines adapter exists; otherwise the adapter maps rawTop to a group
     * position.
     */
    public int findSectionPosition(int rawTop) {
        if (linesAdapter != null) {
            return linesAdapter.getGroupPositionAt(rawTop);
        }
        return -1;
    }

    public void setSelectedCarIds(List<String> carIds) {
        if (titleAdapter != null) {
            titleAdapter.setTitles(carIds);
        }
    }

    /**
     * Forces the shown state: the flag is cleared, rows are unhidden through setHideSameData, and
     * the title goes back to the display icon and hide label. Drawable or text failures are only
     * printed.
     */
    public void resetEqualToggle() {
        isEqualHidden = false;
        linesAdapter.setHideSameData(false);
        try {
            Drawable drawable = DrawableUtils.getDrawable(R.drawable.carmodel_param_dispaly);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            headerTitle.setCompoundDrawables(null, drawable, null, null);
            headerTitle.setText(ResourceUtils.getString(R.string.carmodel_s_hide_equal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title shows the action for the next tap. While rows are hidden it shows the display icon
     * and hide label; otherwise it shows the hide icon and cancel label. For example, with
     * isEqualHidden false, the hide icon and cancel label appear, the flag becomes true, and
     * applyHideSameData(true) runs.
     */
    public void toggleEqualParams() {
        boolean nullHeaderTitle = false;
        boolean hideEqualDrawableNull = true;
        try {
            if (isEqualHidden) {
                Drawable drawable = DrawableUtils.getDrawable(R.drawable.carmodel_param_dispaly);
                if (drawable == null) {
                    hideEqualDrawableNull = true;
                } else {
                    hideEqualDrawableNull = false;
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                headerTitle.setCompoundDrawables(null, drawable, null, null);
                headerTitle.setText(ResourceUtils.getString(R.string.carmodel_s_hide_equal));
            } else {
                Drawable drawable = DrawableUtils.getDrawable(R.drawable.carmodel_param_hide);
                if (drawable == null) {
                    hideEqualDrawableNull = true;
                } else {
                    hideEqualDrawableNull = false;
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                headerTitle.setCompoundDrawables(null, drawable, null, null);
                headerTitle.setText(ResourceUtils.getString(R.string.carmodel_s_cancel_hide));
            }
        } catch (Exception e) {
            // Records whether headerTitle and the chosen drawable were null into a
            // NetworkDiagnosticsResult.
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("mHeaderTitle is null [").append(headerTitle == null ? true : nullHeaderTitle).append("],hideEqualDrawable is null[").append(hideEqualDrawableNull).append("]");
            NetworkDiagnosticsResult networkDiagnosticsResult = new NetworkDiagnosticsResult();
            networkDiagnosticsResult.model = errorMsg.toString();
        }
        // The flag flips after the try block, so a failure while updating the title still changes
        // the row state.
        final boolean hidePara = !isEqualHidden;
        isEqualHidden = hidePara;
        linesAdapter.applyHideSameData(hidePara);
    }


    /**
     * Forwards to the adapter's markLoadFinished.
     */
    public void refreshLines() {
        linesAdapter.markLoadFinished();
    }


    public RecyclerView getContentView() {
        return paramList;
    }

    /**
     * Can be set or replaced at any time, since every forwarding path checks for null when an
     * event happens.
     */
    public void setOnTitleClick(ParamActionListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public CarParamHeaderRecyclerView getScrollView() {
        return headerColumns;
    }

    /**
     * Rebinds all header items so the new layout width applies to existing cells.
     */
    public void setTitleCompareMode(boolean multiCompare) {
        if (titleAdapter != null) {
            titleAdapter.setWideLayout(multiCompare);
            titleAdapter.notifyItemRangeChanged(0, titleAdapter.getItemCount());
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait uses the wide header, row dividers and the portrait width for the pinned panel;
        // landscape reverses all three. The whole switch is skipped while titleAdapter is null.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (titleAdapter != null) {
                titleAdapter.setWideLayout(true);
                titleAdapter.notifyItemRangeChanged(0, titleAdapter.getItemCount());
                linesAdapter.setShowDivider(true);
                linesAdapter.notifyItemRangeChanged(0, linesAdapter.getItemCount());
                fixedRoot.getLayoutParams().width = ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_item_dic_width);
            }
        } else {
            if (titleAdapter != null) {
                titleAdapter.setWideLayout(false);
                titleAdapter.notifyItemRangeChanged(0, titleAdapter.getItemCount());
                linesAdapter.setShowDivider(false);
                linesAdapter.notifyItemRangeChanged(0, linesAdapter.getItemCount());
                fixedRoot.getLayoutParams().width = ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width_lan);
            }
        }
    }

    /**
     * Receives every event this view produces: column changes, pinned-panel actions, the equal-row
     * toggle and row clicks.
     */
    public interface ParamActionListener {
        /**
         * Fired from onTitleSelected, which runs after a column's fixed click.
         */
        void onColumnChanged(int index, CarSummary car);

        /**
         * Fired after the pinned car has been saved and the header selection updated.
         */
        void onFixedAdded(CarSummary carSummary, View view);

        /**
         * 点击了固定车型的删除
         *
         * @param carSummary
         */
        void onFixedDelete(CarSummary carSummary);

        /**
         * 清除全部固定车型
         */
        void onFixedCleared();

        /**
         * Fired by a column's delete click.
         */
        void onColumnSelected(int index, CarSummary summary);

        /**
         * Fired by a column's compare click.
         */
        void onTitleClick(int position, View view, CarSummary carSummary);

        /**
         * Fired by a header title click, with the hidden state before any toggle.
         */
        void onEqualToggle(boolean hidden);

        /**
         * Fired by a parameter row click in the lines adapter.
         */
        void onParamClick(View view, CarParamRowParams params);

        /**
         * Fired by a package choice click in the lines adapter.
         */
        void onChooseItemClick(View view, CarParamRowChoosePac choosePac);
    }
}
