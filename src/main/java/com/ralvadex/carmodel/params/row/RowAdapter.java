/*
 * Binds one row of the parameter table, choosing a text, color or price holder from each cell's
 * CellType. Cell width depends on displayMode, which is set before binding. setData swaps the list
 * and the source name used for inquiry tracking. Price cells with a usable value show an ask-price
 * button that reports a click event and opens a price inquiry screen for the cell's id.
 */
package com.ralvadex.carmodel.params.row;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.param.TableCellBean;
import com.ralvadex.carmodel.params.cell.CellType;
import com.ralvadex.carmodel.params.holder.ColorCellHolder;
import com.ralvadex.carmodel.params.holder.ReferencePriceHolder;
import com.ralvadex.carmodel.params.holder.TextCellHolder;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.PriceAskIntents;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.data.Eventor;

import java.util.List;

public class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TableCellBean.ParamValuesBean> cells;
    private Context context;
    /**
     * 1 selects the carmodel_params_item_cell_width dimension; any other value selects
     * carmodel_params_view_item_width_lan.
     */
    private int displayMode = 1;
    private String sourceName;

    public RowAdapter(Context context, List<TableCellBean.ParamValuesBean> cells) {
        this.context = context;
        this.cells = cells;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Does not notify observers; the caller must refresh the adapter after swapping data.
     */
    public void setData(List<TableCellBean.ParamValuesBean> cells, String sourceName) {
        this.cells = cells;
        this.sourceName = sourceName;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null cell falls back to TEXT, which binds as a blank cell.
        if (cells == null) return CellType.TEXT.getIndex();
        TableCellBean.ParamValuesBean cell = cells.get(position);
        if (cell == null) return CellType.TEXT.getIndex();
        return cell.getCellType().getIndex();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CellType.TEXT.getIndex()) {
            return new TextCellHolder(context, parent);
        } else if (viewType == CellType.COLOR.getIndex()) {
            return new ColorCellHolder(context, parent);
        } else if (viewType == CellType.PRICE.getIndex()) {
            return new ReferencePriceHolder(context, parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (displayMode == 1) {
            // Width is rewritten on every bind because holders are recycled and the mode may
            // change between binds.
            holder.itemView.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.carmodel_params_item_cell_width);
            holder.itemView.invalidate();
        } else {
            holder.itemView.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.carmodel_params_view_item_width_lan);
            holder.itemView.invalidate();
        }


        TableCellBean.ParamValuesBean cell = cells.get(position);
        if (holder instanceof TextCellHolder) {
            TextCellHolder textHolder = (TextCellHolder) holder;
            if (cell == null) {
                textHolder.cellText.setText("");
                return;
            }

            if (cell.getSubListSize() <= 0) {
                textHolder.cellText.setText(cell.getValue());
                return;
            }
            List<TableCellBean.SublistBean> subList = cell.getSubList();
            if (subList == null || subList.size() == 0) {
                textHolder.cellText.setText(cell.getValue());
                return;
            }
            // Each entry becomes "value desc", with the price on its own line indented three
            // spaces when present, and entries are separated by newlines. For example, {A,2.0T,""}
            // and {B,1.5T,"100"} give "A 2.0T\nB 1.5T\n   100". Null entries are skipped, so a
            // null last entry leaves a trailing newline.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < subList.size(); i++) {
                TableCellBean.SublistBean sublistBean = subList.get(i);
                if (sublistBean == null) continue;
                if (i == subList.size() - 1) {
                    sb.append(sublistBean.getValue()).append(" ").append(sublistBean.getDesc())
                            .append(TextUtils.isEmpty(sublistBean.getPrice()) ? "" : "\n" + "   " + sublistBean.getPrice());
                } else {
                    sb.append(sublistBean.getValue()).append(" ").append(sublistBean.getDesc())
                            .append(TextUtils.isEmpty(sublistBean.getPrice()) ? "" : "\n" + "   " + sublistBean.getPrice())
                            .append("\n");
                }
            }
            textHolder.cellText.setText(sb);

        } else if (holder instanceof ColorCellHolder) {
            ColorCellHolder colorHolder = (ColorCellHolder) holder;
            // On a null cell or an empty sublist, the flow layout keeps whatever adapter a
            // recycled holder already had.
            if (cell == null) return;
            int size = cell.getSubListSize();
            if (size < 0) return;
            List<TableCellBean.SublistBean> subList = cell.getSubList();
            if (subList == null || subList.size() == 0) return;
            TagAdapter3<TableCellBean.SublistBean> adapter = ColorCellHolder.createColorAdapter(context, subList);
            colorHolder.flowLayout.setAdapter(adapter);

        } else if (holder instanceof ReferencePriceHolder) {
            ReferencePriceHolder priceHolder = (ReferencePriceHolder) holder;
            if (cell == null) {
                priceHolder.askPrice.setVisibility(View.GONE);
                return;
            }
            // String.split drops trailing empty strings, so a value made only of separators, such
            // as "●", yields length 0. A value without "●", including "", yields length 1.
            String[] priceArr = cell.getValue().split("●");
            if (priceArr.length == 0) {
                priceHolder.askPrice.setVisibility(View.GONE);
                return;
            } else if (priceArr.length == 1) {
                priceHolder.carPrice.setText(priceArr[0]);
                priceHolder.diffPrice.setVisibility(View.GONE);
                priceHolder.askPrice.setVisibility(View.GONE);
                // A blank or "-" single price leaves the ask button hidden; any other single price
                // falls through and shows it.
                if(TextUtils.isEmpty(priceArr[0])||priceArr[0].equals("-")){
                    return;
                }
            } else {
                priceHolder.carPrice.setText(priceArr[0]);
                priceHolder.diffPrice.setText(priceArr[1]);
                priceHolder.diffPrice.setVisibility(View.VISIBLE);
            }
            // Reached only with a usable price: either a single non-placeholder price or a price
            // and difference pair.
            priceHolder.askPrice.setVisibility(View.VISIBLE);
            priceHolder.askPrice.setOnClickListener(view -> {
                // Cells with id 0 ignore the click: no event is reported and no screen opens.
                if(cell.getId() == 0) return;
                //enquiryClick
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setCtitle("xundijia")
                        .setCrgn("canpei")
                        .setRefid(TextUtils.isEmpty(sourceName) ? "" : sourceName)
                        .setPid("car_model")
                        .build().report();
                int businessType = 102;
                // The cell id is sent as a string. The source name becomes "" in the event above,
                // but is passed here as is, possibly null.
                Intent intent = PriceAskIntents.createPriceAskWithLeaveInfoIntent(context, sourceName, String.valueOf(cell.getId()) ,
                        "xundijia","canshupeizhiye","canpei",businessType);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return cells == null ? 0 : cells.size();
    }
}
