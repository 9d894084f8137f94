/*
 * Shows up to three dealer rows from a vendor list, plus right-hand text and a test-drive entry
 * depending on a type code. setVendors picks a layout by list size: one, two or three vendors fill
 * that many rows, while four or more show the first two vendors and turn the third row into a
 * total count that calls MoreDataListener when tapped. Type 1 shows each listed vendor's
 * getShowText on the right, and type 100 shows the test-drive entry, but only when there is
 * exactly one vendor. The listener is read at tap time, so it can be set before or after
 * setVendors.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.clues.view.activity.CluesDriverTestAvtivity;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.List;

/**
 * @Desc 选择经销商优惠的控件
 */
public class SelectDealerLinearLayout extends LinearLayout {

    private View rootView;

    private TextView nameView1;
    private TextView nameView2;
    private TextView nameView3;

    private TextView rightView1;
    private TextView rightView2;
    private TextView rightView3;

    private LinearLayout layoutSelect1;
    private LinearLayout layoutSelect2;
    private LinearLayout layoutSelect3;

    private LinearLayout testDriveLayout;
    private TextView testDriveTextView;

    private List<GetVendorListBean> vendorList;
    private MoreDataListener moreDataListener;

    public SelectDealerLinearLayout(Context context) {
        this(context, null);
    }

    public SelectDealerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectDealerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        rootView = View.inflate(getContext(), R.layout.clues_select_dealer_list, this);
        nameView1 = (TextView) rootView.findViewById(R.id.clues_select_1);
        nameView2 = (TextView) rootView.findViewById(R.id.clues_select_2);
        nameView3 = (TextView) rootView.findViewById(R.id.clues_select_3);
        layoutSelect1 = (LinearLayout) rootView.findViewById(R.id.ll_clues_select_1);
        layoutSelect2 = (LinearLayout) rootView.findViewById(R.id.ll_clues_select_2);
        layoutSelect3 = (LinearLayout) rootView.findViewById(R.id.ll_clues_select_3);
        rightView1 = (TextView) rootView.findViewById(R.id.clues_select_right_1);
        rightView2 = (TextView) rootView.findViewById(R.id.clues_select_right_2);
        rightView3 = (TextView) rootView.findViewById(R.id.clues_select_right_3);
        testDriveLayout = (LinearLayout) rootView.findViewById(R.id.clues_show_yysj);
        testDriveTextView = (TextView) rootView.findViewById(R.id.clues_tv_yysj);
    }

    public void setVendors(List<GetVendorListBean> vendorList, int type) {
        this.vendorList = vendorList;
        // Hidden up front, so that only the single-vendor, type-100 path below makes the
        // test-drive entry visible.
        testDriveLayout.setVisibility(GONE);
        if (!CollectionUtils.isEmpty(vendorList)) {
            int vendorSize = vendorList.size();
            // Unused rows are made INVISIBLE rather than GONE, so they keep their space and the
            // layout height stays the same for any count.
            if (1 == vendorSize) {
                layoutSelect1.setVisibility(VISIBLE);
                layoutSelect2.setVisibility(INVISIBLE);
                layoutSelect3.setVisibility(INVISIBLE);
                nameView1.setVisibility(VISIBLE);
                nameView2.setVisibility(INVISIBLE);
                nameView3.setVisibility(INVISIBLE);
                nameView1.setText(vendorList.get(0).getVenderName());
                if (1 == type) {//显示有劵或无券
                    rightView1.setVisibility(VISIBLE);
                    rightView1.setText(vendorList.get(0).getShowText());
                } else {
                    rightView1.setVisibility(GONE);
                }
                // The entry shows the first vendor's testDriveText. A tap logs a click event and
                // then opens the test-drive activity from this view's context.
                if (100 == type) {//显示约试驾
                    String testDriveText = vendorList.get(0).testDriveText;
                    testDriveLayout.setVisibility(VISIBLE);
                    testDriveTextView.setText(testDriveText);
                    testDriveLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventorUtils2.trackClickTitle("quanyishuoming");//试驾权益说明点击量
                            Intent intent = new Intent(getContext(), CluesDriverTestAvtivity.class);
                            getContext().startActivity(intent);
                        }
                    });
                } else {
                    testDriveLayout.setVisibility(GONE);
                }

            } else if (2 == vendorSize) {
                nameView1.setVisibility(VISIBLE);
                nameView2.setVisibility(VISIBLE);
                nameView3.setVisibility(INVISIBLE);
                nameView1.setText(vendorList.get(0).getVenderName());
                nameView2.setText(vendorList.get(1).getVenderName());
                if (1 == type) {//显示有劵或无券
                    rightView1.setVisibility(VISIBLE);
                    rightView2.setVisibility(VISIBLE);
                    rightView1.setText(vendorList.get(0).getShowText());
                    rightView2.setText(vendorList.get(1).getShowText());
                } else {
                    rightView1.setVisibility(GONE);
                    rightView2.setVisibility(GONE);
                }
                layoutSelect1.setVisibility(VISIBLE);
                layoutSelect2.setVisibility(VISIBLE);
                layoutSelect3.setVisibility(INVISIBLE);
            } else if (3 == vendorSize) {
                nameView1.setVisibility(VISIBLE);
                nameView2.setVisibility(VISIBLE);
                nameView3.setVisibility(VISIBLE);
                layoutSelect1.setVisibility(VISIBLE);
                layoutSelect2.setVisibility(VISIBLE);
                layoutSelect3.setVisibility(VISIBLE);
                nameView1.setText(vendorList.get(0).getVenderName());
                nameView2.setText(vendorList.get(1).getVenderName());
                nameView3.setText(vendorList.get(2).getVenderName());
                // Removes the count-row click handler that a previous call with four or more
                // vendors may have set, so a plain third vendor row doesn't request more data.
                layoutSelect3.setOnClickListener(null);
                if (1 == type) {//显示有劵或无券
                    rightView1.setVisibility(VISIBLE);
                    rightView2.setVisibility(VISIBLE);
                    rightView3.setVisibility(VISIBLE);
                    rightView1.setText(vendorList.get(0).getShowText());
                    rightView2.setText(vendorList.get(1).getShowText());
                    rightView3.setText(vendorList.get(2).getShowText());
                } else {
                    rightView1.setVisibility(GONE);
                    rightView2.setVisibility(GONE);
                    rightView3.setVisibility(GONE);
                }
            } else {
                nameView1.setVisibility(VISIBLE);
                nameView2.setVisibility(VISIBLE);
                nameView3.setVisibility(VISIBLE);
                layoutSelect1.setVisibility(VISIBLE);
                layoutSelect2.setVisibility(VISIBLE);
                layoutSelect3.setVisibility(VISIBLE);
                nameView1.setText(vendorList.get(0).getVenderName());
                nameView2.setText(vendorList.get(1).getVenderName());
                nameView3.setText("共" + vendorSize + "家");
                if (1 == type) {//显示有劵或无券
                    rightView1.setVisibility(VISIBLE);
                    rightView2.setVisibility(VISIBLE);
                    rightView1.setText(vendorList.get(0).getShowText());
                    rightView2.setText(vendorList.get(1).getShowText());
                } else {
                    rightView1.setVisibility(GONE);
                    rightView2.setVisibility(GONE);
                }
                rightView3.setVisibility(GONE);
                layoutSelect3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != moreDataListener) {
                            moreDataListener.onMoreDataRequested();
                        }
                    }
                });
            }
        } else {
            // For a null or empty list, only names and right-hand texts are hidden. The row
            // containers and any third-row click handler keep their state from the previous call.
            nameView1.setVisibility(INVISIBLE);
            nameView2.setVisibility(INVISIBLE);
            nameView3.setVisibility(INVISIBLE);
            rightView1.setVisibility(GONE);
            rightView2.setVisibility(GONE);
            rightView3.setVisibility(GONE);

        }

    }

    public void setOnClickMoreDataListener(MoreDataListener sourceAction) {
        this.moreDataListener = sourceAction;
    }

    /**
     * Fired when the third row is tapped while it shows the total count for four or more vendors.
     */
    public interface MoreDataListener {
        void onMoreDataRequested();
    }

}
