/*
 * Shows a scrollable row of filter chips built from SummarizeCarStyleFilterBean items and reports
 * the selected item's filter key. onResult rebuilds the chips for a matching tag, stores the list
 * and links each bean to its chip in both directions. A click, or a call to selectFilterByKey,
 * updates selection through those bean-to-chip links. Either path then passes a key to the
 * listener set through setOnFilterListener; selectFilterByKey can only select anything after
 * onResult has loaded data.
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
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleFilterBean;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

/**
 * 筛选器，选中项按过滤key回调
 */
public class SummarizeFilterView extends NestedScrollView implements View.OnClickListener, DataCallback<List<SummarizeCarStyleFilterBean>> {
    private LinearLayout groupView;
    private View mainView;

    public SummarizeFilterView(@NonNull Context context) {
        super(context);
    }

    public SummarizeFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SummarizeFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public interface OnKeySelectListener {

        void onKeySelected(String key);
    }

    private OnKeySelectListener filterListener;

    public void setOnFilterListener(OnKeySelectListener filterListener) {
        this.filterListener = filterListener;
    }

    private List<SummarizeCarStyleFilterBean> filterData;

    @Override
    public void onResult(String Tag, List<SummarizeCarStyleFilterBean> resultList) {
        // The tag must equal one of the two constants, ignoring case. Unlike the list variant,
        // tags with a suffix are ignored, and a null tag or an empty list leaves the chips as they
        // are.
        if (IntroduceConstants.tagSummarizeInitData.equalsIgnoreCase(Tag) || IntroduceConstants.tagSummarizeCityChange.equalsIgnoreCase(Tag)) {
            if (resultList != null && resultList.size() > 0) {
                getGroupView().removeAllViews();
                setFilterData(resultList);

                for (int i = 0; i < resultList.size(); i++) {

                    SummarizeCarStyleFilterBean bean = resultList.get(i);
                    // Inflated with a null root, so the XML layout params are dropped and the
                    // margins and centering are set in code below.
                    WrapperTextView wrapperTextView = (WrapperTextView) inflate(getContext(), R.layout.carmodel_view_car_param_filter_tv, null);
                    wrapperTextView.setBackgroundResource(R.drawable.carmodel_selector_carstyle_list_title);
                    wrapperTextView.setTextColor(getContext().getResources().getColorStateList(R.color.carmodel_selector_carstyle_list_text_selector));
                    LinearLayout.LayoutParams layoutParams_tv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams_tv.setMargins(ResourceUtils.dpToPx(5), 0, ResourceUtils.dpToPx(5), 0);
                    layoutParams_tv.gravity = Gravity.CENTER_VERTICAL;
                    wrapperTextView.setLayoutParams(layoutParams_tv);
                    // A null key name shows as empty chip text.
                    wrapperTextView.setText(StringUtils.nullToEmpty(bean.getKeyName()));
                    // The chip holds its bean and the bean holds its chip. This lets onClick go
                    // from chip to bean, and selectFilterByKey go from bean to chip.
                    wrapperTextView.setWrapperData(bean);
                    wrapperTextView.setOnClickListener(this);
                    getGroupView().addView(wrapperTextView);
                    bean.setBindView(wrapperTextView);
                    // The first chip starts selected after each reload, without notifying the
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
            WrapperTextView view = (WrapperTextView) v;
            Object wrapperData = view.getWrapperData();
            // A bean payload exists only after onResult has stored filterData, so the loop below
            // reads getFilterData() without a null check.
            if (wrapperData != null && wrapperData instanceof SummarizeCarStyleFilterBean) {

                // Clears selection through each bean's bound view instead of scanning the group's
                // children.
                for (int i = 0; i < getFilterData().size(); i++) {
                    SummarizeCarStyleFilterBean carStyleFilterBean = getFilterData().get(i);
                    if (carStyleFilterBean != null && carStyleFilterBean.getBindView() != null) {
                        carStyleFilterBean.getBindView().setSelected(false);
                    }
                }
                v.setSelected(true);
                if (filterListener != null) {
                    // A null filter key is reported as an empty string.
                    String filterKey = StringUtils.nullToEmpty(((SummarizeCarStyleFilterBean) wrapperData).getFilterKey());
                    filterListener.onKeySelected(filterKey);
                }
            }
        }
    }

    /**
     * 选中过滤key与key相同（忽略大小写）的项并回调，其余项取消选中
     */
    public void selectFilterByKey(String key) {
        // Does nothing when no data has been loaded. Each bean's filter key is compared with key
        // ignoring case, and a null key is treated as empty. The listener receives key as passed:
        // "filterkey_all" against a bean keyed "FilterKey_All" selects that chip and reports
        // "filterkey_all". Every matching bean with a bound view fires the listener; if none
        // matches, all chips are deselected and nothing fires.
        if (getFilterData() != null && getFilterData().size() > 0) {
            for (int i = 0; i < getFilterData().size(); i++) {
                SummarizeCarStyleFilterBean carStyleFilterBean = getFilterData().get(i);
                WrapperTextView bindView = carStyleFilterBean.getBindView();
                if ( carStyleFilterBean.getFilterKey().equalsIgnoreCase(StringUtils.nullToEmpty(key))) {
                    if (bindView != null) {
                        bindView.setSelected(true);
                        if (filterListener != null) {
                            filterListener.onKeySelected(key);
                        }
                    }
                } else {
                    if (bindView != null) {
                        bindView.setSelected(false);
                    }
                }
            }
        }
    }


    /**
     * Returns the stored list itself. It is null until onResult receives a non-empty list with a
     * matching tag.
     */
    public List<SummarizeCarStyleFilterBean> getFilterData() {
        return filterData;
    }

    public void setFilterData(List<SummarizeCarStyleFilterBean> filterData) {
        this.filterData = filterData;
    }
}
