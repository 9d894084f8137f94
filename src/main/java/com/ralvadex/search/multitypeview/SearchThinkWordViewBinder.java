/*
 * Binds one search-suggestion row from a SearchThinkBean. An id of -1 marks the entry that
 * searches the typed text itself, shown quoted with a search icon. Any other id is a suggestion
 * row with a visible see-car button. Row taps pass the keyword and a search type to
 * SearchThinkListener, and the button passes id, name and position.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.activity.SearchFastTabActivity;
import com.ralvadex.search.bean.SearchThinkBean;

public class SearchThinkWordViewBinder extends WrapperItemBinder<SearchThinkBean, BaseWrapperMultiTypeViewHolder> {

    private SearchThinkListener listener;

    public SearchThinkWordViewBinder(Context context, SearchThinkListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_fast_item_think_word;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchThinkBean thinkBean) {
        // showname is preferred, and name is used when showname is null or empty.
        String name = TextUtils.isEmpty(thinkBean.showname) ? thinkBean.name : thinkBean.showname;
        TextView tvThinkWord = holder.findView(R.id.search_think_word);
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.search_ico_search);
        if (thinkBean.id == -1) {
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // here or the icon will not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvThinkWord.setCompoundDrawables(drawable, null, null, null);
            tvThinkWord.setText(String.format("搜索\" %s \"", name));
        } else {
            // The icon is cleared so a recycled row that once held the -1 entry loses it.
            tvThinkWord.setCompoundDrawables(null, null, null, null);
            tvThinkWord.setText(name);
        }
        // 点车款按钮
        holder.setVisible(R.id.search_see_car, thinkBean.id != -1);
        // The search type is 1 for the -1 entry and 4 for every other row.
        holder.itemView.setOnClickListener(v -> listener.onThinkWordClick(name, thinkBean.id == -1 ? 1 : 4));
        holder.setOnClickListener(R.id.search_see_car, v -> {
            listener.onSeeCarClick(thinkBean.id, name, holder.getLayoutPosition());
        });
    }

    /**
     * Implemented by the host screen to run a search or to open a car series.
     */
    public interface SearchThinkListener {
        void onThinkWordClick(String keyword, @SearchFastTabActivity.SearchType int seachType);

        void onSeeCarClick(int sid, String seriesName, int pos);
    }
}
