/*
 * Lays out a grid of column entries or city tool entries inside a feed row. Setup creates one
 * adapter and attaches it to a NoScrollGridView. bindData copies the entries of an
 * OriginalColumnModel or a TabCityToolModel into a new list, sets the grid's column count from the
 * entry count up to a cap, and hands the list and the widget to the adapter. Other data types
 * leave the grid unchanged.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.OriginalColumnAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.ItemModel;
import com.ralvadex.news.model.NewsToolsModel;
import com.ralvadex.news.model.OriginalColumn;
import com.ralvadex.news.model.OriginalColumnModel;
import com.ralvadex.news.model.TabCityToolModel;
import com.ralvadex.news.widget.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ItemViewColumn extends LinearLayout implements NewsItemView {
    @BindView(R2.id.item_gridview)
    NoScrollGridView mGridView;

    private OriginalColumnAdapter adapter;
    /**
     * Replaced with a new list on each bind of a supported type. It is typed by NewsToolsModel so
     * that both OriginalColumn and ItemModel entries fit.
     */
    private List<NewsToolsModel> models;
    private NewsItemWidget listener;
    private Context context;

    public ItemViewColumn(Context context) {
        super(context);
        init(context);
    }

    public ItemViewColumn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewColumn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_item_original_column, this);
        ButterKnife.bind(this);
        LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // Adds 20dp of horizontal padding on each side and none vertically.
        int padding = ResourceUtils.dp2px(20.0F);
        setPadding(padding, 0, padding, 0);

        // A single adapter is made per view and reused across binds; only its models and widget
        // change.
        adapter = new OriginalColumnAdapter();
        mGridView.setAdapter(adapter);
    }


    @Override
    public void bindData(int position, INewsData obj, NewsItemWidget widget) {

        if (obj instanceof OriginalColumnModel) {
            this.listener = widget;
            List<OriginalColumn> originalColumns = ((OriginalColumnModel) obj).list;
            models = new ArrayList<>();
            // With a null or empty list the adapter is not updated, so it keeps the models from
            // any earlier bind.
            if (!CollectionUtils.isEmpty(originalColumns)) {
                models.addAll(originalColumns);
                // At most five columns per row
                if (models.size() <= 5) {
                    // The count follows the entries up to the cap: 3 entries give 3 columns across
                    // the row, and 8 give 5 columns in rows of 5 and 3.
                    mGridView.setNumColumns(models.size());
                } else {
                    mGridView.setNumColumns(5);
                }
                adapter.setItemWidget(widget);
                adapter.setModels(models);
            }
            // Focus is requested only for column models; the city tool branch leaves focus alone.
            mGridView.requestFocus();
        } else if (obj instanceof TabCityToolModel) {
            this.listener = widget;
            List<ItemModel> originalColumns = ((TabCityToolModel) obj).list;
            models = new ArrayList<>();
            if (!CollectionUtils.isEmpty(originalColumns)) {
                models.addAll(originalColumns);
                // At most four columns per row
                if (models.size() <= 4) {
                    // The cap here is four: 2 entries give 2 columns, and 6 give 4 columns in rows
                    // of 4 and 2.
                    mGridView.setNumColumns(models.size());
                } else {
                    mGridView.setNumColumns(4);
                }
                adapter.setItemWidget(widget);
                adapter.setModels(models);
            }
        }
    }


    @Override
    public View getView() {
        return this;
    }
}
