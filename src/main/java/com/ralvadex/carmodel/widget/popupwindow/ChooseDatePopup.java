/*
 * Bottom sheet with two number pickers, for year and month, used to choose a month no later than
 * the current one. showWithDate stores an optional "yyyy-MM-dd" string; updateDate sets the
 * pickers' ranges and positions from it or from today; then the window opens at the bottom of the
 * screen. Confirm checks the picked year and month against the currentMonth field set by
 * updateDate, and either reports them to the OnDateSelectListener or shows a toast. Confirm and
 * cancel both dismiss.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChooseDatePopup extends PopupWindow implements View.OnClickListener {

    @BindView(R2.id.carmodel_cancel)
    TextView carmodelCancel;
    @BindView(R2.id.carmodel_make_sure)
    TextView carmodelMakeSure;
    @BindView(R2.id.np1)
    NumberPicker np1;
    @BindView(R2.id.np2)
    NumberPicker np2;


    private Context context;

    public ChooseDatePopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.carmodel_date_dialog, null);
        setContentView(root);
        ButterKnife.bind(this, root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set so that, together with outside touchability, tapping outside closes
        // the window.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.carmodel_param_showPopupAnimation);
        bindListeners();
    }

    private void bindListeners() {
        carmodelCancel.setOnClickListener(this);
        carmodelMakeSure.setOnClickListener(this);
    }

    public void onCleared() {

    }


    /**
     * 代表当前月份
     */
    private int currentMonth;
    /**
     * 代表所选中的年月
     */
    private int selectedYear, selectedMonth;
    /**
     * Last string given to showWithDate; empty or null means start from today.
     */
    private String dateText;

    /**
     * selectedYear and selectedMonth keep their values across calls, so if dateText fails to
     * parse, the pickers use the values from an earlier successful parse rather than today's.
     */
    public void updateDate() {
        if (!StringUtils.isEmpty(dateText)) {
            Calendar selectedCal = Calendar.getInstance();
            try {
                Date selectedDate = new SimpleDateFormat("yyyy-MM-dd").parse(dateText);
                selectedCal.setTime(selectedDate);
                selectedYear = selectedCal.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so one is added: a month part of 03 gives
                // selectedMonth 3.
                selectedMonth = selectedCal.get(Calendar.MONTH) + 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // currentMonth is 1-based and is read later by onClick, so updateDate must run before
        // confirm is handled; showWithDate ensures this.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // onClick reads this maximum back as the current year.
        np1.setMaxValue(year);//可展示的最大年份

        // selectedYear > 0 tells a successful parse, now or earlier, apart from the initial zero.
        if (!StringUtils.isEmpty(dateText) && selectedYear > 0) {
            np1.setValue(selectedYear);
        } else {
            np1.setValue(year);//把当前显示的年份定位在本年。
        }

        np1.setMinValue(1900);

        np1.setWrapSelectorWheel(false);//不循环显示
        // Blocking descendant focus keeps the picker's text field from taking focus, so the value
        // changes only by scrolling.
        np1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);


        np2.setMaxValue(12);
        if (!StringUtils.isEmpty(dateText) && selectedMonth > 0) {
            np2.setValue(selectedMonth);
        } else {
            np2.setValue(currentMonth);//把显示的月份定位在本月
        }

        np2.setMinValue(1);

        np2.setWrapSelectorWheel(false);//不循环显示，超过最大月份的时候不重新从1开始。
        np2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Values are refreshed even when the window is already showing; showAtLocation is only called
     * when it is not.
     */
    public void showWithDate(String dateText, View anchor) {
        this.dateText = dateText;
        updateDate();
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel only closes; no callback is made.
        if (id == R.id.carmodel_cancel) {
            dismiss();
        }

        // Without a listener, confirm just dismisses.
        if (id == R.id.carmodel_make_sure) {
            if (listener != null) {
                int year = np1.getValue();//选择的年
                int month = np2.getValue();//选择的月

                // Only the maximum year can be too late, because np1's maximum is the current
                // year; within that year, a month after the field currentMonth is rejected.
                // Example: with currentMonth 5, picking month 6 of the maximum year shows the
                // toast, while month 5 goes to the listener. The local currentMonth here holds the
                // picker maximum, 12, and is not the value compared.
                int currentYear = np1.getMaxValue();//系统时间
                int currentMonth = np2.getMaxValue();


                //选择的年月不能晚于当前年月
                if (year >= currentYear && month > ChooseDatePopup.this.currentMonth) {
                    ToastUtils.show("请选择正确的购车时间");
                } else {
                    listener.onDateSelected(year, month);
                }
            }
            // Dismiss runs even after a rejected choice, so the user must reopen the popup to try
            // again.
            dismiss();
        }
    }


    /**
     * month is 1-based, from 1 to 12.
     */
    public interface OnDateSelectListener {
        void onDateSelected(int year, int month);
    }

    private OnDateSelectListener listener;


    public void setListener(OnDateSelectListener listener) {
        this.listener = listener;
    }
}
