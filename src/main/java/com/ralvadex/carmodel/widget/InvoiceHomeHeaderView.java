/*
 * Fills the invoice-home header from an InvoiceHomeHeaderBean delivered through onResult. The
 * search box opens the search screen. Three headline price figures get their values and labels,
 * and the remaining five cover entries go into a fixed five-column grid. The look-up button opens
 * the car selector for a result. Views are not held in fields: every lookup goes through
 * getMainView, which inflates the layout on first use. Price text is styled by buildPriceSpan,
 * which shrinks the trailing non-digit unit part of each value.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceHomeHeaderSerialAdapter;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.clues.widget.WrapContentLinearLayoutManager;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.ralvadex.carmodel.view.activity.InvoiceHomeActivity;
import com.ralvadex.carmodel.view.activity.InvoiceSearchActivity;
import com.ralvadex.carmodel.widget.dialog.ExplainBottomDialog;
import com.ralvadex.carmodel.widget.introduce.DataCallback;
import com.ralvadex.libcommon.widgets.search.CustomSearchView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InvoiceHomeHeaderView extends FrameLayout implements
        DataCallback<InvoiceHomeHeaderBean> {

    /**
     * Cached result of inflate; since this view is passed as the root, inflate returns this view
     * itself, and caching keeps the layout from being inflated twice.
     */
    View mMainView;

    /**
     * Request code for starting the car selector for a result, so the hosting activity can
     * recognise the reply in its result callback.
     */
    public static final int REQUEST_SELECT_CAR = 101;
    /* 选车页面要用的参数 */
    public static final String SELECT_CAR_PAR_KEY = "SELECT_CAR_PAR";

    public InvoiceHomeHeaderView(@NonNull Context context) {
        super(context);
    }

    public InvoiceHomeHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InvoiceHomeHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * None of the constructors inflate anything, so the header stays empty until onResult or
     * another caller reaches this method.
     */
    public View getMainView() {
        if (mMainView == null) {
            mMainView = inflate(getContext(), R.layout.carmodel_view_invoice_home_header, this);
        }
        return mMainView;
    }

    @Override
    public void onResult(String sourceId, InvoiceHomeHeaderBean data) {
        CustomSearchView customSearchView = (CustomSearchView) getMainView().findViewById(R.id.carmodel_search_view);
        customSearchView.setHintText("输入车型看裸车价");
        customSearchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.trackClick("sousuokuang");
                Intent intent = new Intent(getContext(), InvoiceSearchActivity.class);
                getContext().startActivity(intent);
            }
        });

        List<InvoiceHomeHeaderBean.CoverBean> coverBeans = data.getCover();
        RecyclerView rlvInner = (RecyclerView) getMainView().findViewById(R.id.carmodel_inner_rlv);


        // Exactly eight cover entries are expected: indices 0 to 2 go to the three fixed figures
        // and 3 to 7 go to the grid. Any other count, including null or empty, hides the grid and
        // leaves the three figures with whatever text they already had.
        if (null != coverBeans && coverBeans.size() == 8 && null != rlvInner) {

            rlvInner.setVisibility(VISIBLE);

            InvoiceHomeHeaderBean.CoverBean coverBean0 = coverBeans.get(0);
            bindCoverItem(coverBean0, R.id.carmodel_one_number, R.id.carmodel_one_text);
            // Only the first figure's label opens the explanation dialog, and it reports a click
            // event before showing it.
            getMainView().findViewById(R.id.carmodel_one_text).setOnClickListener(v -> {

                EventReporter.trackRefTypeClick("toubuluochejiapangwenhao", "", "car_model");

                ExplainBottomDialog dialog = new ExplainBottomDialog(getContext());
                dialog.setTitleText("裸车价是什么？");
                dialog.setContentText("1.即车辆本身的价格 ，不包含保险、购置税、上牌费等费用。");
                dialog.show();
            });

            InvoiceHomeHeaderBean.CoverBean coverBean1 = coverBeans.get(1);
            bindCoverItem(coverBean1, R.id.carmodel_two_number, R.id.carmodel_two_text);

            InvoiceHomeHeaderBean.CoverBean coverBean2 = coverBeans.get(2);
            bindCoverItem(coverBean2, R.id.carmodel_three_number, R.id.carmodel_three_text);

            // subList(3, 8) is a view backed by coverBeans, covering indices 3 to 7, which gives
            // five items, one per grid column, so they fill a single row.
            List<InvoiceHomeHeaderBean.CoverBean> itemBeans = coverBeans.subList(3, 8);
            rlvInner.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
            // Scrolling is disabled on both axes so the grid lays its cells out in place and
            // leaves gestures to the enclosing scroll container.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            // The grid manager set here is the one the list ends up using, because each
            // setLayoutManager call replaces the previous manager.
            rlvInner.setLayoutManager(gridLayoutManager);
            rlvInner.setNestedScrollingEnabled(false);
            rlvInner.setHasFixedSize(true);
            InvoiceHomeHeaderSerialAdapter adapter = new InvoiceHomeHeaderSerialAdapter(getContext(), itemBeans);
            rlvInner.setAdapter(adapter);

        } else if (null != rlvInner) {
            rlvInner.setVisibility(GONE);
        }


        // Unlike the grid lookup, this lookup has no null check, so the layout must contain the
        // look-up button.
        View btnLookUp = getMainView().findViewById(R.id.carmodel_look_up);
        btnLookUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.trackClick("xuanpinpaichacheluochejia");
                // The cast requires the view's context to be an InvoiceHomeActivity; the
                // selector's result returns to that activity under REQUEST_SELECT_CAR.
                Intent intent = CarSelectorActivity.createIntent(getContext(), "",
                        SELECT_CAR_PAR_KEY, 2,
                        1, 1);
                ((InvoiceHomeActivity) getContext()).startActivityForResult(intent, REQUEST_SELECT_CAR);
            }
        });
    }


    /**
     * Writes one headline figure: the value as a size-styled span and the name as plain text
     * passed through StringUtils.nullToEmpty. Missing views are skipped. A null value leaves the
     * number text unchanged. coverBean itself must be non-null.
     */
    private void bindCoverItem(InvoiceHomeHeaderBean.CoverBean coverBean, int numberId, int textId) {
        TextView tvNumber = (TextView) getMainView().findViewById(numberId);
        if (null != tvNumber) {
            String number = coverBean.getValue();
            if (number != null) {
                // 设置数字和字号
                SpannableString spannableString = buildPriceSpan(number);
                tvNumber.setText(spannableString);
            }
        }

        TextView tvText = (TextView) getMainView().findViewById(textId);
        if (null != tvText) {
            tvText.setText(StringUtils.nullToEmpty(coverBean.getName()));
        }
    }

    @NonNull
    private SpannableString buildPriceSpan(String number) {
        SpannableString spannableString = new SpannableString(number);

        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(number);
        // pureNumber keeps only the digits; comparing its length with number's tells whether any
        // non-digit character is present at all.
        String pureNumber = m.replaceAll("").trim();
        int unitStart = number.length();
        while (unitStart > 0 && (number.charAt(unitStart - 1) < '0' || number.charAt(unitStart - 1) > '9')) {
            unitStart--;
        }
        // SPAN_INCLUSIVE_INCLUSIVE extends the smaller size to text later inserted at either edge
        // of the suffix.
        if (pureNumber.length() < number.length() && unitStart < number.length()) {
            spannableString.setSpan(
                    new RelativeSizeSpan(0.69f),
                    unitStart,
                    number.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
