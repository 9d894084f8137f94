/*
 * Shows a scrollable row of text chips built from a list of strings and reports the tapped chip's
 * position. A data source calls onResult with a tag and the list; this lazily inflates the layout,
 * rebuilds one WrapperTextView per string and tags each chip with its index. A click clears every
 * chip's selection, selects the tapped one and passes its index to the listener set through
 * setOnFilterListener.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

/**
 * 筛选器，选中项按下标回调
 */


public class SummarizeCarListFilterView extends NestedScrollView implements View.OnClickListener, DataCallback<List<String>> {
    /**
     * Both views are created lazily by getGroupView and getMainView. The layout is therefore
     * inflated on first use, not in the constructors.
     */
    private LinearLayout groupView;
    private View mainView;

    public SummarizeCarListFilterView(@NonNull Context context) {
        super(context);
    }

    public SummarizeCarListFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SummarizeCarListFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public interface OnIndexSelectListener {

        void onIndexSelected(int index);
    }

    private OnIndexSelectListener filterListener;

    public void setOnFilterListener(OnIndexSelectListener filterListener) {
        this.filterListener = filterListener;
    }

    private List<String> filterData;

    @Override
    public void onResult(String Tag, List<String> resultList) {
        // Tags match by case-sensitive prefix, so a tag with any suffix after either constant is
        // accepted. Any other tag, a null tag, or a null or empty list leaves the current chips
        // unchanged.
        if ((Tag != null && Tag.startsWith(IntroduceConstants.tagSummarizeInitData)) || (Tag != null && Tag.startsWith(IntroduceConstants.tagSummarizeCityChange))) {
            if (resultList != null && resultList.size() > 0) {

                // Clears the old chips first, so a city change replaces the row rather than
                // appending to it.
                getGroupView().removeAllViews();
                setFilterData(resultList);
                for (int i = 0; i < resultList.size(); i++) {
                    String bean = resultList.get(i);
                    // Inflated with a null root, which drops the XML layout params. That is why
                    // the margins and vertical centering are set in code below.
                    WrapperTextView wrapperTextView = (WrapperTextView) inflate(getContext(), R.layout.carmodel_view_car_param_filter_tv, null);
                    wrapperTextView.setBackgroundResource(R.drawable.carmodel_selector_carstyle_list_title);
                    // A ColorStateList follows view state, so the setSelected calls below change
                    // the chip's text color along with its selector background.
                    wrapperTextView.setTextColor(getContext().getResources().getColorStateList(R.color.carmodel_selector_carstyle_list_text_selector));
                    LinearLayout.LayoutParams layoutParams_tv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams_tv.setMargins(ResourceUtils.dpToPx(5), 0, ResourceUtils.dpToPx(5), 0);
                    layoutParams_tv.gravity = Gravity.CENTER_VERTICAL;
                    wrapperTextView.setLayoutParams(layoutParams_tv);
                    wrapperTextView.setText(bean);
                    // The position is boxed to Integer and read back in onClick. For ["A", "B",
                    // "C"], the third chip carries 2.
                    wrapperTextView.setWrapperData(i);
                    wrapperTextView.setOnClickListener(this);
                    getGroupView().addView(wrapperTextView);
                    // After every reload the first chip starts selected without notifying the
                    // listener.
                    if (i == 0) {
                        wrapperTextView.setSelected(true);
                    } else {
                        wrapperTextView.setSelected(false);
                    }
                }
            }
        }
    }

    private View getMainView() {
        if (null == mainView) {
            mainView = inflate(getContext(), R.layout.carmodel_summarize_filter_view, this);
        }
        return mainView;
    }

    private LinearLayout getGroupView() {
        if (null == groupView) {
            groupView = (LinearLayout) getMainView().findViewById(R.id.ll_root);
        }
        return groupView;
    }

    @Override
    public void onClick(View v) {
        if (v != null && v instanceof WrapperTextView) {
            // Deselects every WrapperTextView child instead of tracking the previous one, so after
            // a click exactly one chip is selected.
            for (int i = 0; i < getGroupView().getChildCount(); i++) {
                View childAt = getGroupView().getChildAt(i);
                if (childAt instanceof  WrapperTextView){
                    childAt.setSelected(false);
                }
            }
            v.setSelected(true);
            if (filterListener != null) {
                WrapperTextView textView=(WrapperTextView) v;
                // Tapping the third of three chips calls onIndexSelected(2). A payload that is not
                // an Integer still moves the selection but fires nothing.
                if (textView.getWrapperData() instanceof Integer){
                    Integer wrapperData = (Integer) textView.getWrapperData();
                    filterListener.onIndexSelected(wrapperData);
                }
            }
        }
    }

    public void setFilterData(List<String> filterData) {
        this.filterData = filterData;
    }
}
