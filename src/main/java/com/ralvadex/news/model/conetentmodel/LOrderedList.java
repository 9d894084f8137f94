/*
 * Ordered list in a news detail. from turns each CardOrderedListData of a Card into an LLItem,
 * whose content NewDetailDataBuilder builds into nested detail models. generateView stacks one row
 * per item in a vertical LinearLayout. Each row, made by newBox, puts the item id in a fixed-width
 * IDTextView on the left and the nested models' views in a vertical column on the right. Both the
 * spacing and the id text size come from NewDetailDataBuilder.getTopInset, and the call arguments
 * are passed unchanged to every nested generateView.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.CTextView;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.CardOrderedListData;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.LayoutParamsBuilder;
import com.ralvadex.news.newstruct.NewDetailDataBuilder;

import java.util.ArrayList;
import java.util.List;

public class LOrderedList implements INewDetailData {

    public List<LLItem> listData;

    /**
     * A null card gives null. A card with no list data gives a list whose listData stays null,
     * which generateView renders as an empty layout.
     */
    public static LOrderedList from(Card from) {
        if (from == null) {
            return null;
        }
        LOrderedList real = new LOrderedList();
        List<CardOrderedListData> oriData = from.listData;
        if (oriData == null || oriData.isEmpty()) {
            return real;
        }
        List<LLItem> listData = new ArrayList<>();
        int size = oriData.size();
        for (int i = 0; i < size; i++) {
            CardOrderedListData tmp = oriData.get(i);
            // Each entry's content is parsed into its own list of detail models, and items keep
            // the card's order.
            List<INewDetailData> lts = NewDetailDataBuilder.buildDetailData(tmp.content, null);
            listData.add(LLItem.createOne(tmp.id, lts));
        }
        real.listData = listData;
        return real;
    }

    @Override
    public View generateView(Context context, Object... args) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (listData == null || listData.isEmpty()) {
            return root;
        }
        int size = this.listData.size();
        for (int i = 0; i < size; i++) {
            LLItem item = listData.get(i);
            View vChild = newBox(item, context, args);
            // The first row has no top margin; each later row is pushed down by one top inset, so
            // the gap appears only between rows.
            if (i != 0) {
                LayoutParamsBuilder.setTopMargin(vChild, NewDetailDataBuilder.getTopInset());
            }
            root.addView(vChild);
        }
        return root;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams params) {
    }

    private View newBox(LLItem item, Context context, Object... args) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setLayoutParams(LayoutParamsBuilder.newLinear().matchWidthWrapHeight().getParams());
        IDTextView tvId = new IDTextView(context);
        tvId.setText(item.id);
        // The id column is twice the top inset wide: an inset of 20 px gives a 40 px column, and
        // the id text is drawn at 20 px.
        tvId.setLayoutParams(LayoutParamsBuilder.newLinear()
                .setWidth(2 * NewDetailDataBuilder.getTopInset()).getParams());
        root.addView(tvId);
        // An item with no nested content still shows its id.
        if (item.lts == null || item.lts.isEmpty())
            return root;
        LinearLayout ltsRoot = new LinearLayout(context);
        ltsRoot.setOrientation(LinearLayout.VERTICAL);
        LayoutParamsBuilder.newLinear().matchWidthWrapHeight().apply(ltsRoot);
        root.addView(ltsRoot);
        int size = item.lts.size();
        for (int i = 0; i < size; i++) {
            INewDetailData child = item.lts.get(i);
            View vChild = child.generateView(context, args);
            // Copy support is turned off for nested text views inside the list.
            if (vChild instanceof CTextView){
                ((CTextView) vChild).setNewsSupportCopy(false);
            }
            // Same spacing rule as the outer rows: only children after the first get the inset as
            // top margin.
            if (i != 0) {
                LayoutParamsBuilder.setTopMargin(vChild, NewDetailDataBuilder.getTopInset());
            }
            ltsRoot.addView(vChild);
        }
        return root;
    }

    public static final class LLItem {

        public String id;
        public List<INewDetailData> lts;

        public LLItem(String id, List<INewDetailData> lts) {
            this.id = id;
            this.lts = lts;
        }

        static LLItem createOne(String id, List<INewDetailData> lts) {
            return new LLItem(id, lts);
        }
    }

    /**
     * Number label whose text size in pixels equals the top inset. Only the one-argument
     * constructor applies the size and color; the XML constructor keeps the inflated style.
     */
    public static final class IDTextView extends TextView {
        public IDTextView(Context context) {
            super(context);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, NewDetailDataBuilder.getTopInset());
            setTextColor(ResourceUtils.getColor(R.color.news_color_333333));
        }

        public IDTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
