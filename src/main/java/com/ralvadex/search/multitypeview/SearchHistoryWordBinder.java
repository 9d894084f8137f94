/*
 * Shows the search-history section: a title, a clear action, and one tappable text view per
 * history word inside a CollapsibleFlowLayout. bindItem does a full bind, while bindPayload
 * refreshes only the word views when the payload is a SearchWordBean. Taps on a word or on clear
 * go to the OnHistoryWordListener given at construction.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchWordBean;
import com.ralvadex.search.widget.flowlayout.CollapsibleFlowLayout;

public class SearchHistoryWordBinder extends WrapperItemBinder<SearchWordBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * The click handlers call this without a null check, so callers must pass a non-null listener.
     */
    private OnHistoryWordListener listener;

    public SearchHistoryWordBinder(Context context, OnHistoryWordListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_fast_item_history_word;
    }

    @Override
    protected void bindPayload(Object payload, @NonNull SearchWordBean bean,
                                       @NonNull BaseWrapperMultiTypeViewHolder holder) {
        // A SearchWordBean payload rebuilds only the words, taken from the payload, and leaves the
        // title and clear handler as last bound. Any other payload falls back to a full bind from
        // bean.
        if (payload instanceof SearchWordBean) {
            fillWords(((SearchWordBean) payload).words,
                      (CollapsibleFlowLayout) holder.findView(R.id.fl_history_word));
        } else {
            bindItem(holder, bean);
        }
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final SearchWordBean bean) {
        TextView title = (TextView) holder.findView(R.id.search_word_title);
        title.setText(bean.title);
        CollapsibleFlowLayout flHistoryWord = (CollapsibleFlowLayout) holder.findView(R.id.fl_history_word);
        fillWords(bean.words, flHistoryWord);
        holder.setOnClickListener(R.id.search_word_clear, v -> listener.onClear());
    }

    private void fillWords(String[] words,  CollapsibleFlowLayout flHistoryWord) {
        // Empty words or a missing layout return before removeAllViews, so the word views from the
        // previous bind stay in place.
        if (CollectionUtils.isEmpty(words)) {
            return;
        }
        if (flHistoryWord == null) {
            return;
        }
        flHistoryWord.removeAllViews();
        for (final String word : words) {
            // Inflating with attachToRoot false gives the view the flow layout's layout params,
            // but it is added only by the addView call below.
            final TextView wordView = (TextView) ResourceUtils.inflate(getContext(), R.layout.search_fast_history_word,
                                                                        flHistoryWord, false);
            // Reads the view's text at click time, which equals word because the text is set on
            // the next line.
            wordView.setOnClickListener(v -> listener.onWordClick(wordView.getText().toString()));
            wordView.setText(word);
            flHistoryWord.addView(wordView);
        }
    }

    public interface OnHistoryWordListener {
        void onWordClick(String history);

        void onClear();
    }
}
