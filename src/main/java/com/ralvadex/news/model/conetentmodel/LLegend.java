/*
 * Image caption in a news detail. from copies a Card's content, and generateView shows it as
 * centered 14sp grey text. onLayoutParams makes the caption full width and sets a small top margin
 * to separate it from what is above.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class LLegend implements INewDetailData {

    private String textContent;

    @Override
    public View generateView(Context context, Object... args) {
        //最簡單地圖片說明
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(ResourceUtils.getColor(R.color.news_color_494949));
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(textContent);
        return view;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The value 10 is taken by MarginLayoutParams as pixels, not dp, so the visible gap
        // changes with screen density.
        params.topMargin = 10;
    }

    /**
     * A null card throws when content is read; the card's other fields are ignored.
     */
    public static LLegend from(Card card) {
        LLegend legend = new LLegend();
        legend.textContent = card.content;
        return legend;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
