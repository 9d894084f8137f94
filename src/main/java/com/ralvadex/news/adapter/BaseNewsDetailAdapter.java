/*
 * Turns a detail page's items, kept as one list, into rows. getItemViewType reads each item's view
 * type; onCreateViewHolder asks DetailViewFactory for a view of that type and applies the current
 * theme; onBindViewHolder hands the item and the comment helper to the holder. setItems replaces
 * the list with a copy, appendItems adds to its end, and updatePraise changes a likes row in
 * place. The theme and comment helper are read when rows are created and bound, so they take
 * effect only for rows made or bound after they are set.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;
import com.ralvadex.news.newstruct.DetailViewFactory;
import com.ralvadex.news.newstruct.NewDetailViewHolder;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a detail page (its body, likes and share, related cars and news, comments ...): each
 * row's view comes from DetailViewFactory by the item's view type, in the page's theme.
 */
public class BaseNewsDetailAdapter extends RecyclerView.Adapter<NewDetailViewHolder<INewDetailData>> {

    /**
     * Starts empty, so the count and lookups work before any setItems.
     */
    protected List<INewDetailData> items = new ArrayList<>();
    /**
     * Passed to every row on bind; it stays null until setCommentHelper is called.
     */
    private NewsCommentHelper commentHelper;
    /**
     * Read only in onCreateViewHolder, so a change reaches only holders created afterwards, and
     * recycled holders keep the theme they were made with.
     */
    private int theme = INewsDetailView.VIEW_TYPE_THEME_WHITE;

    public void setCommentHelper(NewsCommentHelper commentHelper) {
        this.commentHelper = commentHelper;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setItems(List<? extends INewDetailData> list) {
        // The adapter keeps its own copy, so later changes to the caller's list don't show, and a
        // null list gives an empty page.
        items = new ArrayList<>();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<? extends INewDetailData> list) {
        // With nothing to add, the method returns early and sends no zero-length insert.
        if (list == null || list.isEmpty()) {
            return;
        }
        // New rows go in at the old end: with 5 items and 3 appended, notifyItemRangeInserted(5,
        // 3) announces positions 5 to 7.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Returns the live list, not a copy, so a caller who changes it must also notify the adapter.
     */
    public List<INewDetailData> getItems() {
        return items;
    }

    public INewDetailData getItem(int position) {
        // Out-of-range positions such as -1 or size() return null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        INewDetailData item = items.get(position);
        // A null item maps to view type 0.
        return item == null ? 0 : item.getViewType();
    }

    @Override
    public NewDetailViewHolder<INewDetailData> onCreateViewHolder(ViewGroup parent, int viewType) {
        INewsDetailView<INewDetailData> view;
        try {
            // Any exception from the factory, such as one for a view type it can't build, falls
            // into the catch below.
            view = DetailViewFactory.createDetailView(viewType, parent.getContext());
        } catch (Exception e) {
            // A row whose view can't be made keeps an empty place.
            e.printStackTrace();
            view = new EmptyDetailView(new View(parent.getContext()));
        }
        NewDetailViewHolder<INewDetailData> holder = new NewDetailViewHolder<>(view);
        // The theme is applied once, when the holder is created.
        holder.applyTheme(theme);
        return holder;
    }

    @Override
    public void onBindViewHolder(NewDetailViewHolder<INewDetailData> holder, int position) {
        holder.bindData(position, items.get(position), commentHelper);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * After a like: the likes row at position takes the new count and state.
     */
    public void updatePraise(int position, PariseModel pariseModel) {
        INewDetailData item = getItem(position);
        // A position holding some other kind of row, an out-of-range position (getItem gives null)
        // or a null model leaves everything unchanged, and no refresh is sent.
        if (item instanceof PariseAndShareModel && pariseModel != null) {
            PariseAndShareModel model = (PariseAndShareModel) item;
            // The count and the liked flag are copied from the model passed in, not counted up
            // locally.
            model.mParise = pariseModel.ups;
            model.mIsParise = pariseModel.voteUp;
            notifyItemChanged(position);
        }
    }

    /**
     * A row with no content: it shows a bare View and ignores both theme and data.
     */
    private static class EmptyDetailView implements INewsDetailView<INewDetailData> {
        private final View view;

        EmptyDetailView(View view) {
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void setViewTheme(int theme) {
        }

        @Override
        public void setDataToView(int position, INewDetailData data, NewsCommentHelper helper) {
        }
    }
}
