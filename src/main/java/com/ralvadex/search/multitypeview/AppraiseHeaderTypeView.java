/*
 * Binds the appraisal header of a car model: an optional participant count, the score drawn large
 * with a smaller "分" unit, and a star bar set in half-star steps. WrapperItemBinder inflates the
 * layout from getLayoutId and calls bindItem for each item. All state lives in the holder's views,
 * so each bind sets the score's text size again before choosing between the rated and unrated
 * branches.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchPraiseHeaderBean;
import com.ralvadex.news.widget.RatingBar;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 车型口碑头多条目
 */

public class AppraiseHeaderTypeView extends WrapperItemBinder<SearchPraiseHeaderBean, BaseWrapperMultiTypeViewHolder> {

    public AppraiseHeaderTypeView(Context context) {
        super(context);
    }

    @Override public int getLayoutId() {
        return R.layout.search_appraise_head_view;
    }

    @Override protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchPraiseHeaderBean item) {
        // Only a count of zero or more is written. For example, 120 gives "120人参与"; a lower value
        // leaves the view's current text untouched.
        if (item.topicCount > -1) {
            TextView carJoinCount = holder.findView(R.id.car_join_count);
            carJoinCount.setText(String.format(Locale.getDefault(), "%d人参与", item.topicCount));
        }

        TextView carScore = holder.findView(R.id.car_score);
        // Reset to 48 on every bind because the unrated branch drops it to 18, and a recycled
        // holder would keep that size.
        carScore.setTextSize(48);
        RatingBar carRatingBar = holder.findView(R.id.car_rating_bar);
        if (item.rating > 0) {
            // "#.00" always gives two decimals but drops a zero integer part: 8.5 gives "8.50" and
            // 0.5 gives ".50". The separator follows the default locale.
            DecimalFormat df = new DecimalFormat("#.00");
            SpannableString spannableString = new SpannableString(String.format("%s 分", df.format(item.rating)));
            // The last two characters are the space and "分". In "8.50 分" (length 7) the span
            // covers indexes 5 to 7, so the unit is drawn at 0.375 × 48 = 18.
            spannableString.setSpan(new RelativeSizeSpan(0.375f), spannableString.length() - 2, spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The normal style covers the same two characters only, so the number keeps whatever
            // style the layout gives it.
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), spannableString.length() - 2,
                    spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            carScore.setText(spannableString);
            // Maps a 0–10 score to half-star steps, equal to ceil(rating) / 2: 7.3 gives 4.0 and
            // 0.2 gives 0.5. Anything above 9 gives 5. item.rating keeps the score for a later bind.
            float star;
            // The bounds are inclusive, so exactly 1.0 gives 0.5 and 1.01 gives 1.
            if (item.rating <= 1) {
                star = (float) 0.5;
            } else if (item.rating <= 2) {
                star = (float) 1;
            } else if (item.rating <= 3) {
                star = (float) 1.5;
            } else if (item.rating <= 4) {
                star = (float) 2;
            } else if (item.rating <= 5) {
                star = (float) 2.5;
            } else if (item.rating <= 6) {
                star = (float) 3;
            } else if (item.rating <= 7) {
                star = (float) 3.5;
            } else if (item.rating <= 8) {
                star = (float) 4;
            } else if (item.rating <= 9) {
                star = (float) 4.5;
            } else {
                star = (float) 5;
            }
            carRatingBar.setStar(star);
        } else {
            // A rating of zero or below shows the placeholder at the smaller size with an empty
            // star bar.
            carScore.setTextSize(18);
            carScore.setText("暂无评分");
            carRatingBar.setStar(0);
        }
    }
}
