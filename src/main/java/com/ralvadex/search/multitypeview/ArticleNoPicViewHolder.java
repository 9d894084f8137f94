/*
 * Fills a text-only search result row: the constructor looks up the four text views once, and bind
 * copies an item's author short name, keyword-marked title and publish time into them, showing a
 * comment count only when there is one.
 */
package com.ralvadex.search.multitypeview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.utils.CarBrandLogos;
import com.ralvadex.search.utils.UserRoleUtils;

import java.util.Locale;

public class ArticleNoPicViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView authorView;
    private TextView publishTimeView;
    private TextView commentView;

    public ArticleNoPicViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.search_article_title);
        authorView = (TextView) itemView.findViewById(R.id.search_article_author);
        commentView = (TextView) itemView.findViewById(R.id.search_article_comment);
        publishTimeView = (TextView) itemView.findViewById(R.id.search_publish_time);
    }

    public void bind(SearchInformationBean item, String[] keywords) {
        authorView.setText(UserRoleUtils.getShortName(item.user));
        titleView.setText(CarBrandLogos.highlight(item.title, keywords));
        publishTimeView.setText(item.publishTime);
        // Rows are recycled, so the count view is hidden explicitly when the count is zero or
        // negative; otherwise an earlier item's label would stay visible. A count of 12 reads
        // "12评论".
        if (item.commentCount > 0) {
            commentView.setText(String.format(Locale.getDefault(), "%d评论", item.commentCount));
            commentView.setVisibility(View.VISIBLE);
        } else {
            commentView.setVisibility(View.GONE);
        }
    }
}
