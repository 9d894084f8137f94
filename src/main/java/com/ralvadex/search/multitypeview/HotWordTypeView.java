/*
 * Binds a search-word item: a title above a horizontal strip of hot words, each drawn by
 * FastHotWordView with its rank. The inner adapter is attached to the holder's RecyclerView on its
 * first bind and reused afterwards. Its click handler therefore reads the adapter's current data,
 * not the item it was created with, and forwards the word to the listener given at construction.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchWordBean;
import com.ralvadex.search.superadapter.SuperAdapter;
import com.ralvadex.search.superadapter.SuperViewHolder;
import com.ralvadex.search.view.FastHotWordView;

import java.util.Arrays;

public class HotWordTypeView extends WrapperItemBinder<SearchWordBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * Set on each bind to the adapter of the holder bound last.
     */
    private HotWordAdapter hotWordAdapter;
    /**
     * May be null, in which case clicks are ignored.
     */
    private HotWordClickListener clickListener;

    public HotWordTypeView(Context context, HotWordClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_fast_item_hot_word;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchWordBean item) {
        TextView tvSearchWord = holder.findView(R.id.search_word_title);
        tvSearchWord.setText(item.title);

        // The adapter is built once per holder's list, on its first bind; later binds of that
        // holder only replace the adapter's data.
        RecyclerView recyclerView = holder.findView(R.id.rv_hot_word);
        HotWordAdapter adapter = (HotWordAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new HotWordAdapter(getContext());
            recyclerView.setAdapter(adapter);

            // Final copy so that the lambda can capture this adapter.
            final HotWordAdapter rowAdapter = adapter;
            rowAdapter.setOnItemClickListener((itemView, viewType, position) -> {
                // The position comes from the clicked row and is looked up in the adapter's
                // present list, so a rebound holder reports its new words.
                if (clickListener != null && !CollectionUtils.isEmpty(rowAdapter.getData())) {
                    clickListener.onWordClick(rowAdapter.getItem(position));
                }
            });
        }
        hotWordAdapter = adapter;
        // Arrays.asList wraps item.words without copying into a new list type, so a null array
        // makes this call throw.
        hotWordAdapter.replaceAll(Arrays.asList(item.words));
    }

    /**
     * A static nested class, so it holds no reference to the binder; it only draws words and
     * leaves click handling to bindItem.
     */
    private static class HotWordAdapter extends SuperAdapter<String> {
        private HotWordAdapter(Context context) {
            super(context, null, R.layout.search_fast_hot_word);
        }

        @Override public void onBind(SuperViewHolder holder, int viewType, int position, String data) {
            FastHotWordView hotWordView = holder.findViewById(R.id.fast_hot_word);
            // Adds one so that the first word shows rank 1.
            hotWordView.setData(position + 1, data);
        }
    }

    /**
     * Receives the text of the clicked word.
     */
    public interface HotWordClickListener {
        void onWordClick(String word);
    }
}
