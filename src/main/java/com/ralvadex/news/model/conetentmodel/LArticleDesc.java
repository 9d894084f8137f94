/*
 * Article summary line in a news detail. from copies a Card's content into the private text, and
 * generateView renders it as a styled TextView with a description icon on the left and a light
 * background. onLayoutParams only forces full width, so the height comes from the text itself.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class LArticleDesc implements INewDetailData {
    private String textContent;

    @Override
    public View generateView(Context context, Object... args) {
        TextView view = new TextView(context);
        // One 5dp value, converted to pixels, serves both as the gap between icon and text and as
        // padding on all four sides.
        int padding = ResourceUtils.dp2px(5.0F);
        view.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtils.getDrawable(R.drawable.news_drawable_ic_news_desc),
                null, null, null);
        view.setCompoundDrawablePadding(padding);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(ResourceUtils.getColor(R.color.news_color_999999));
        view.setBackgroundColor(ResourceUtils.getColor(R.color.news_color_F5F7Fb));
        // Single line with end ellipsis, so a long summary is cut to one row that ends in an
        // ellipsis.
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(textContent);
        return view;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Reads card.content directly, so a null card throws; null content gives an empty text view.
     */
    public static LArticleDesc from(Card card) {
        LArticleDesc desc = new LArticleDesc();
        desc.textContent = card.content;
        return desc;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
