/*
 * Adapts a list of TableCellBean rows for a RecyclerView, giving title rows for group headers and
 * content rows whose cells sit in a nested horizontal list driven by RowAdapter. It keeps the full
 * list plus a filtered copy without same-value rows, and showAll picks which one feeds counts,
 * view types and binding. selectCellsById and showDefaultCells set the selection state and reorder
 * each bean's values. Binding then fills a peg panel for the selected value as text, colours or a
 * price with an ask-price button. Only setOfficialWebBean notifies the RecyclerView, so any other
 * state change needs a refresh afterwards.
 */
package com.ralvadex.carmodel.params.column;

import presenter2.ParamScrollHandler;
import presenter2.ParamTableUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.OfficialWebBean;
import com.ralvadex.carmodel.bean.param.TableCellBean;
import com.ralvadex.carmodel.params.cell.CellType;
import com.ralvadex.carmodel.params.decoration.DividerDecoration;
import com.ralvadex.carmodel.params.holder.ColorCellHolder;
import com.ralvadex.carmodel.params.row.RowAdapter;
import com.ralvadex.carmodel.params.row.RowRecyclerView;
import com.ralvadex.carmodel.params.row.RowType;
import com.ralvadex.carmodel.params.widget.ScrollLayoutManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列数据适配器
 */

public class CloumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TableCellBean> allBeans; // 全部列数据（不过滤相同行）
    /**
     * Holds the same bean objects as allBeans, minus CONTENT_SAME and CONTENT_SAME_COLOR rows, so
     * reordering values through either list changes the shared beans.
     */
    private List<TableCellBean> filteredList; // 过滤相同行数据
    private Context context;
    /**
     * Chooses the list read by getItemCount, getItemViewType, onBindViewHolder and getDisplayList;
     * all of them must read the same list or positions run out of range.
     */
    private boolean showAll = true; // 是否显示所有列数据（包括相同行）
    /**
     * When false, getItemViewType reports CONTENT_SAME rows as CONTENT; selectCellsById clears it,
     * while reset and showDefaultCells set it back.
     */
    private boolean showSameContent = true; // 是否显示相同行列数据内容
    private boolean hasBasicInfo; // 是否已绑定过基本信息行
    private boolean cellSelected; // 某单元格是否点选查看
    /**
     * Only the value 1 is tested: it selects the cell-width dimension for the peg panel, and any
     * other value selects the landscape width; the value is also handed to every RowAdapter.
     */
    private int layoutMode = 1; // 布局类型，1 为竖屏宽度
    /**
     * 查看展开的ID
     */
    private int selectedId;
    /**
     * 询底价需要传入的来源
     */
    private String sourceTag;
    private OnCellClickListener clickListener;
    private ParamScrollHandler listener;
    private OfficialWebBean officialWebBean;
    /**
     * Stays -1 until a title row named 基本信息 is bound; from then on it holds that row's adapter
     * position so setOfficialWebBean can refresh just that row.
     */
    private int basicInfoPosition = -1; // 基本信息对应行的位置

    /**
     * Keeps the caller's list object itself and derives the filtered list from it; a null list
     * leaves filteredList null, which getItemCount treats as zero rows.
     */
    public CloumnAdapter(Context context, List<TableCellBean> cellBeans, String sourceTag) {
        this.context = context;
        allBeans = cellBeans;
        this.sourceTag = sourceTag;
        filterData(cellBeans);
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    /**
     * Clears the selection flags but, unlike showDefaultCells, leaves the order of each bean's
     * values untouched and requests no redraw.
     */
    public void reset() {
        cellSelected = false;
        selectedId = 0;
        setShowSameContent(true);
    }

    public void setShowSameContent(boolean showSameContent) {
        this.showSameContent = showSameContent;
    }

    /**
     * Returns the live list whose order matches adapter positions, not a copy.
     */
    public List<TableCellBean> getDisplayList() {
        return showAll ? allBeans : filteredList;
    }

    /**
     * 设置显示所有列数据
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * 行列表滚动监听
     */
    public void setRowListener(ParamScrollHandler listener) {
        // Must be set before content holders are created, because ContentHolder registers its
        // nested list only if this is non-null at construction time.
        this.listener = listener;
    }

    /**
     * 传入全部列数据
     */
    public void setData(List<TableCellBean> cellData) {
        // Replaces the list and recomputes the filtered one; nothing is notified here, so the
        // RecyclerView keeps its old rows until it is refreshed.
        allBeans = cellData;
        filterData(allBeans);
    }

    /**
     * 过滤掉相同规格的行
     */
    private void filterData(List<TableCellBean> cellData) {
        // A null input returns early, so filteredList keeps whatever it held before.
        if (cellData == null) {
            return;
        }

        // Reuses the same list instance across calls instead of allocating a new one.
        if (filteredList == null) {
            filteredList = new ArrayList<>();
        } else {
            filteredList.clear();
        }

        // Example: rows typed TITLE, CONTENT, CONTENT_SAME and CONTENT_SAME_COLOR leave a filtered
        // list of two beans, the title and the plain content row.
        for (TableCellBean cellBean : cellData) {
            if (cellBean.getRowType() == RowType.CONTENT_SAME
                    || cellBean.getRowType() == RowType.CONTENT_SAME_COLOR) {
                continue;
            }
            filteredList.add(cellBean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        TableCellBean cellBean;
        if (showAll) {
            cellBean = allBeans.get(position);
        } else {
            cellBean = filteredList.get(position);
        }
        // A null bean is treated as a content row; bindContent then returns without touching the
        // views.
        if (cellBean == null) {
            return RowType.CONTENT.getIndex();
        }

        int rowType = cellBean.getRowType().getIndex();
        // Because && binds tighter than ||, CONTENT_SAME_COLOR is always reported as CONTENT,
        // while CONTENT_SAME is reported as CONTENT only when showSameContent is false.
        if (!showSameContent && rowType == RowType.CONTENT_SAME.getIndex()
                || rowType == RowType.CONTENT_SAME_COLOR.getIndex()) {
            rowType = RowType.CONTENT.getIndex();
        }

        return rowType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // All three content types inflate the same layout into a ContentHolder; TITLE gets a
        // TitleHolder, and any other type yields null.
        if (viewType == RowType.CONTENT.getIndex()) {
            holder = new ContentHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_table_row_content, parent, false));
        } else if (viewType == RowType.CONTENT_SAME.getIndex()) {
            holder = new ContentHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_table_row_content, parent, false));
        } else if (viewType == RowType.CONTENT_SAME_COLOR.getIndex()) {
            holder = new ContentHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_table_row_content, parent, false));
        } else if (viewType == RowType.TITLE.getIndex()) {
            holder = new TitleHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_table_row_title, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against the null holder that onCreateViewHolder returns for an unmatched view
        // type.
        if (holder == null) {
            return;
        }

        TableCellBean cellBean;
        if (showAll) {
            cellBean = allBeans.get(position);
        } else {
            cellBean = filteredList.get(position);
        }

        // Dispatch goes by holder class rather than view type, so a CONTENT_SAME row binds exactly
        // like a CONTENT row.
        if (holder instanceof ContentHolder) {
            bindContent((ContentHolder) holder, cellBean);
        } else if (holder instanceof TitleHolder) {
            bindTitle((TitleHolder) holder, cellBean, position);
        } else if (holder instanceof ColorHolder) {
            bindColor((ColorHolder) holder, cellBean);
        }
    }

    private void bindColor(final ColorHolder holder, TableCellBean cellBean) {
        if (cellBean == null) {
            return;
        }
        // 不显示视频图标
        holder.videoIcon.setVisibility(View.GONE);
        List<TableCellBean.ParamValuesBean> values = cellBean.getParamValues();
        if (values == null || values.size() == 0) {
            return;
        }
        TableCellBean.ParamValuesBean paramValuesBean = values.get(0);
        if (paramValuesBean == null) {
            return;
        }
        int size = paramValuesBean.getSubListSize();
        if (size < 0) {
            return;
        }

        List<TableCellBean.SublistBean> subList = paramValuesBean.getSubList();
        if (subList == null || subList.size() == 0) {
            return;
        }
        TagAdapter3<TableCellBean.SublistBean> colorAdapter = ColorCellHolder.createColorAdapter(context, subList);
        holder.cellText.setText(cellBean.getTitle());
        holder.colorFlow.setAdapter(colorAdapter);
    }

    private void bindTitle(TitleHolder holder, TableCellBean cellBean, final int position) {
        if (cellBean == null) {
            return;
        }

        // 基本信息行隐藏标题图片，有官网地址时显示官网入口
        if (cellBean.getTitle().equals("基本信息")) {
            holder.headerImage.setVisibility(View.GONE);

            basicInfoPosition = position;
            if (!hasBasicInfo) {
                hasBasicInfo = true;
            }

            if (officialWebBean == null || StringUtils.isEmpty(officialWebBean.getOfficialWebsiteUrl())) {
                holder.officialLink.setVisibility(View.GONE);
            } else {
                holder.officialLink.setVisibility(View.VISIBLE);
                // The lambda reads clickListener when the click happens, so a later
                // setClickListener call takes effect without rebinding.
                holder.officialLink.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onOfficialWebClick(officialWebBean);
                    }
                });
            }
        } else {
            // Both views are set explicitly because title holders are recycled between the basic
            // information row and other title rows.
            holder.headerImage.setVisibility(View.VISIBLE);
            holder.officialLink.setVisibility(View.GONE);
        }

        holder.subtitle.setText(cellBean.getTitle());
    }

    private void bindContent(final ContentHolder holder, final TableCellBean cellBean) {
        if (cellBean == null) {
            return;
        }

        List<TableCellBean.ParamValuesBean> paramValues = cellBean.getParamValues();
        // A recycled holder keeps its RowAdapter. The first bind builds one from the values alone;
        // later binds pass the values plus sourceTag and refresh the range covering the new value
        // count.
        RowAdapter rowAdapter = (RowAdapter) holder.rowList.getAdapter();
        if (rowAdapter == null) {
            rowAdapter = new RowAdapter(context, paramValues);
            rowAdapter.setDisplayMode(layoutMode);
            holder.rowList.setAdapter(rowAdapter);
        } else {
            rowAdapter.setData(paramValues, sourceTag);
            rowAdapter.setDisplayMode(layoutMode);
            // Marks positions 0 to size-1 as changed; a null value list marks none.
            rowAdapter.notifyItemRangeChanged(0, paramValues == null ? 0 : paramValues.size());
        }

        holder.videoIcon.setVisibility(View.GONE);
        bindDescription(cellBean, holder.cellText, holder.tipContent);
        // A selectedId of 0 stands for no selection, so the panel appears only after
        // selectCellsById is called with a non-zero id.
        if (cellSelected && selectedId != 0) {
            holder.pegContent.setVisibility(View.VISIBLE);
            bindPegContent(holder, cellBean);
            if (layoutMode == 1) {
                // Writes the width straight into the existing layout params; the dimension in
                // pixels is truncated to int.
                holder.pegContent.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.carmodel_params_item_cell_width);
                holder.pegContent.invalidate();
            } else {
                holder.pegContent.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.carmodel_params_view_item_width_lan);
                holder.pegContent.invalidate();
            }
        } else {
            holder.pegContent.setVisibility(View.GONE);
        }
    }

    private void bindPegContent(ContentHolder holder, TableCellBean cellBean) {
        if (holder == null || cellBean == null) {
            return;
        }

        List<TableCellBean.ParamValuesBean> values = cellBean.getParamValues();
        if (values == null || values.size() == 0) {
            return;
        }

        TableCellBean.ParamValuesBean selectValue = null;
        // Takes the first value whose id equals selectedId; if there is no match, the method
        // returns without changing the panel's children.
        for (TableCellBean.ParamValuesBean value : values) {
            if (value != null && value.getId() == selectedId) {
                selectValue = value;
                break;
            }
        }

        if (selectValue == null) {
            return;
        }

        // Each branch sets the visibility of all three panel children, so a recycled holder shows
        // only the child that matches this cell type.
        if (selectValue.getCellType() == CellType.TEXT) {
            holder.pegText.setVisibility(View.VISIBLE);
            holder.pegColorFlow.setVisibility(View.GONE);
            holder.pegPriceContent.setVisibility(View.GONE);

            // Joins sub entries one per line as value, a space and desc, plus an indented price
            // line when a price exists; for example (A, x, no price) and (B, y, 100) give "A x\nB
            // y\n   100". Null entries are skipped.
            if (selectValue.getSubListSize() > 0) {
                List<TableCellBean.SublistBean> subList = selectValue.getSubList();
                if (subList != null && subList.size() != 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < subList.size(); i++) {
                        TableCellBean.SublistBean subBean = subList.get(i);
                        if (subBean == null) {
                            continue;
                        }
                        // The last entry gets no trailing newline, so the text ends with the last
                        // value or price.
                        if (i == subList.size() - 1) {
                            builder.append(subBean.getValue()).append(" ").append(subBean.getDesc()).append(StringUtils.isEmpty(subBean.getPrice()) ? "" : "\n   " + subBean.getPrice());
                        } else {
                            builder.append(subBean.getValue()).append(" ").append(subBean.getDesc()).append(StringUtils.isEmpty(subBean.getPrice()) ? "" : "\n   " + subBean.getPrice()).append("\n");
                        }
                    }
                    holder.pegText.setText(builder);
                } else {
                    holder.pegText.setText(selectValue.getValue());
                }
            } else {
                holder.pegText.setText(selectValue.getValue());
            }

        } else if (selectValue.getCellType() == CellType.COLOR) {
            holder.pegColorFlow.setVisibility(View.VISIBLE);
            holder.pegText.setVisibility(View.GONE);
            holder.pegPriceContent.setVisibility(View.GONE);

            int size = selectValue.getSubListSize();
            if (size < 0) {
                return;
            }

            List<TableCellBean.SublistBean> subList = selectValue.getSubList();
            if (subList == null || subList.size() == 0) {
                return;
            }
            TagAdapter3<TableCellBean.SublistBean> colorAdapter = ColorCellHolder.createColorAdapter(context, subList);
            holder.pegColorFlow.setAdapter(colorAdapter);
        } else if (selectValue.getCellType() == CellType.PRICE) {
            holder.pegColorFlow.setVisibility(View.GONE);
            holder.pegText.setVisibility(View.GONE);
            holder.pegPriceContent.setVisibility(View.VISIBLE);

            String value = selectValue.getValue();
            // Splits the car price from an optional difference on ●; "A●B" shows A as the car
            // price and B as the difference, and parts after the second are ignored. A value made
            // only of separators splits into zero parts, because trailing empty strings are
            // dropped.
            String[] prices = value.split("●");
            if (prices.length == 0) {
                return;
            }

            // With a single part the difference is hidden. An empty price or "-" returns before
            // the ask-price button is shown, so the button stays hidden.
            if (prices.length == 1) {
                holder.pegCarPrice.setText(prices[0]);
                holder.pegDiffPrice.setVisibility(View.GONE);
                holder.pegAskPrice.setVisibility(View.GONE);

                if (StringUtils.isEmpty(prices[0]) || prices[0].equals("-")) {
                    return;
                }
            } else {
                holder.pegCarPrice.setText(prices[0]);
                holder.pegDiffPrice.setText(prices[1]);
                holder.pegDiffPrice.setVisibility(View.VISIBLE);
            }

            // Reached only when there is a usable price; the button label comes from
            // PriceAskIntents.
            holder.pegAskPrice.setVisibility(View.VISIBLE);
            holder.pegAskPrice.setText(PriceAskIntents.getBottomPriceLabel());


            // The copy is needed because selectValue is reassigned in the search loop, so the
            // lambda cannot capture it.
            TableCellBean.ParamValuesBean finalSelectValue = selectValue;
            holder.pegAskPrice.setOnClickListener(v ->
                    {
                        // The click is reported before the city chooser opens; a null sourceTag
                        // becomes empty in the report but goes unchanged to the chooser together
                        // with the value's id as a string.
                        new EventReporter.Builder().setType(Eventor.Type.CLICK)
                                .setCtitle("xundijia")
                                .setCrgn("canpei")
                                .setRefid(TextUtils.isEmpty(sourceTag) ? "" : sourceTag)
                                .setPid("car_model")
                                .build().report();
                        CityChooseNavigator.launchCityChoose(context,sourceTag, String.valueOf(finalSelectValue.getId()), "xundijia","canshupeizhiye","canpei");
                    }
            );
        }
    }

    /**
     * 功能提示内容
     */
    private void bindDescription(final TableCellBean cellBean, TextView cellText, final FrameLayout tipContent) {
        String desc = cellBean.getDesc();
        String row = cellBean.getName();
        // Without a description the name is shown plainly and the tip listener is cleared.
        if (StringUtils.isEmpty(desc)) {
            cellText.setText(row);
            tipContent.setOnClickListener(null);
            // setOnClickListener marks a view clickable even when given null, so clickable is
            // switched off after that call, not before it.
            tipContent.setClickable(false);
        } else {
            SpannableStringBuilder spannableStr = new SpannableStringBuilder();
            spannableStr.append(row);
            // The span covers only the appended "查看"; for example the name "座椅" (length 2) gives a
            // span from 2 to 4, leaving the name in the default colour.
            int start = spannableStr.length();
            spannableStr.append("查看");
            spannableStr.setSpan(new ForegroundColorSpan(DrawableUtils.getColor(R.color.carmodel_c_4785FF)), start, spannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cellText.setText(spannableStr);

            tipContent.setClickable(true);
            // The listener field is read at click time, and nothing happens if none is set.
            tipContent.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onCellDetailClick(tipContent, cellBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the same list that binding reads; a null list counts as zero rows.
        if (showAll) {
            return allBeans == null ? 0 : allBeans.size();
        } else {
            return filteredList == null ? 0 : filteredList.size();
        }
    }

    /**
     * 设置基本信息项的官网
     */
    public void setOfficialWebBean(OfficialWebBean officialWebBean) {
        this.officialWebBean = officialWebBean;

        // Refreshes only the basic information row, and only if it has been bound at least once;
        // otherwise the new bean is picked up on that row's first bind.
        if (hasBasicInfo && basicInfoPosition != -1) {
            notifyItemChanged(basicInfoPosition);
        }
    }

    public void setClickListener(OnCellClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 取消点选查看，并按传入的类型重排各行数据
     */
    public void showDefaultCells(int cellType) {
        // Values are reordered in place, one bean at a time, by ParamTableUtils.reorderValue with
        // cellType. Only the current display list is walked, and no redraw is requested here.
        if (getDisplayList() == null) {
            return;
        }

        selectedId = 0;
        cellSelected = false;
        setShowSameContent(true);
        for (TableCellBean bean : getDisplayList()) {
            ParamTableUtils.reorderValue(bean, cellType);
        }
    }

    /**
     * 点选查看
     */
    public void selectCellsById(int selectedId) {
        if (getDisplayList() == null) {
            return;
        }

        // Stores the id that bindPegContent looks up later, then ParamTableUtils.moveToFront
        // reorders each bean in the current display list by that id; no redraw is requested here.
        this.selectedId = selectedId;
        cellSelected = true;
        setShowSameContent(false);
        for (TableCellBean bean : getDisplayList()) {
            ParamTableUtils.moveToFront(bean, selectedId);
        }
    }

    /**
     * Callbacks to the host; within this adapter, onCellDetailClick fires from a content row's tip
     * area and onOfficialWebClick from the basic information title row.
     */
    public interface OnCellClickListener {
        void onCellClicked(View view, int type);

        /**
         * 单元格功能描述点击事件
         */
        void onCellDetailClick(View view, TableCellBean tableCellBean);

        /**
         * 官网连接点击
         */
        void onOfficialWebClick(OfficialWebBean web);

        void onCellExpand(View view, TableCellBean tableCellBean);
    }

    /**
     * Holds a title row's views; bindTitle switches its image and official link for each row
     * because holders are reused.
     */
    class TitleHolder extends RecyclerView.ViewHolder {

        private TextView subtitle;
        private ImageView headerImage;
        private TextView officialLink;

        TitleHolder(View itemView) {
            super(itemView);

            subtitle = (TextView) itemView.findViewById(R.id.carmodel_tv_param_subtitle);
            headerImage = (ImageView) itemView.findViewById(R.id.carmodel_header_image);
            officialLink = (TextView) itemView.findViewById(R.id.carmdoel_tv_look_official_website);
        }
    }

    /**
     * Holds a content row's views: a label with its tip area, the nested horizontal cell list, and
     * the peg panel with its text, colour and price children.
     */
    class ContentHolder extends RecyclerView.ViewHolder {

        private TextView cellText;
        private RowRecyclerView rowList;
        private ImageView arrowIcon;
        private ImageView videoIcon;
        private FrameLayout tipContent;
        private FrameLayout pegContent;
        private TextView pegText;
        private TagFlowLayout pegColorFlow;
        private RelativeLayout pegPriceContent;
        private TextView pegCarPrice;
        private TextView pegDiffPrice;
        private TextView pegAskPrice;

        ContentHolder(View itemView) {
            super(itemView);

            cellText = (TextView) itemView.findViewById(R.id.carmodel_table_cell_text);
            rowList = (RowRecyclerView) itemView.findViewById(R.id.carmodel_rlv_table_row);
            arrowIcon = (ImageView) itemView.findViewById(R.id.carmodel_tv_arrow);
            videoIcon = (ImageView) itemView.findViewById(R.id.carmodel_iv_video);
            tipContent = (FrameLayout) itemView.findViewById(R.id.carmodel_fl_tip_content);
            pegContent = (FrameLayout) itemView.findViewById(R.id.carmodel_peg_content);
            pegText = (TextView) itemView.findViewById(R.id.carmodel_peg_table_cell_text);
            pegColorFlow = (TagFlowLayout) itemView.findViewById(R.id.carmodel_peg_flowlayout_color_content);
            pegPriceContent = (RelativeLayout) itemView.findViewById(R.id.carmodel_peg_price_content);
            pegCarPrice = (TextView) itemView.findViewById(R.id.carmodel_peg_car_price);
            pegDiffPrice = (TextView) itemView.findViewById(R.id.carmodel_peg_diff_price);
            pegAskPrice = (TextView) itemView.findViewById(R.id.carmodel_peg_tv_ask_price);

            // 横向排列，禁止自身滚动
            ScrollLayoutManager layoutManager = new ScrollLayoutManager(context, 0, false);
            // Registration with listener happens once per holder at creation, so recycled holders
            // are not added again, and holders created before setRowListener are never added.
            layoutManager.setScrollEnabled(false);
            rowList.setLayoutManager(layoutManager);
            rowList.addItemDecoration(new DividerDecoration(context, 0));

            if (listener != null) {
                listener.addRecyclerView(rowList);
            }
        }
    }

    class ColorHolder extends RecyclerView.ViewHolder {
        private TextView cellText;
        private TagFlowLayout colorFlow;
        private FrameLayout tipContent;
        private ImageView videoIcon;

        ColorHolder(View itemView) {
            super(itemView);

            cellText = (TextView) itemView.findViewById(R.id.carmodel_table_cell_text);
            colorFlow = (TagFlowLayout) itemView.findViewById(R.id.carmodel_flowlayout_color_content);
            tipContent = (FrameLayout) itemView.findViewById(R.id.carmodel_fl_tip_content);
            videoIcon = (ImageView) itemView.findViewById(R.id.carmodel_iv_video);
        }
    }
}
