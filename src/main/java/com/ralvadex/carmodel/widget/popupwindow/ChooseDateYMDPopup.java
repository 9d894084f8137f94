/*
 * Bottom sheet with a wheel date picker for choosing a full year, month and day no later than
 * today. showWithDate stores an optional "yyyy-MM-dd" string, and updateDate moves the wheel to
 * that date or to today before the window opens. While the user scrolls, the wheel's date listener
 * pulls a future pick back to today's year, month or day. Confirm reads the year, month and day
 * from the day wheel, passes them to the OnYmdSelectListener and dismisses; cancel only dismisses.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.widget.wheelpicker.widgets.WheelDatePicker;
import com.ralvadex.libcommon.tools.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChooseDateYMDPopup extends PopupWindow implements View.OnClickListener {

    @BindView(R2.id.carmodel_cancel)
    TextView carmodelCancel;
    @BindView(R2.id.carmodel_make_sure)
    TextView carmodelMakeSure;
    @BindView(R2.id.carmodel_wheel_date_picker)
    WheelDatePicker carmodelWheelDatePicker;


    private Context context;

    public ChooseDateYMDPopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.carmodel_date_ymd_dialog, null);
        setContentView(root);
        ButterKnife.bind(this, root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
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

        // 不允许选择晚于今天的日期
        carmodelWheelDatePicker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker wheelDatePicker, Date date) {

                // Today's fields are read first and copied into locals, because the same Calendar
                // is then reused for the picked date and setTime overwrites it.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                int year = calendar.get(Calendar.YEAR);
                // Both month values are 0-based Calendar months; setMonth below receives month +
                // 1, so the wheel takes months counted from 1.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);


                calendar.setTime(date);
                int pickedYear = calendar.get(Calendar.YEAR);
                int pickedMonth = calendar.get(Calendar.MONTH);
                int pickedDay = calendar.get(Calendar.DAY_OF_MONTH);

                // Checks run from year to day, and each lowers the picked value it corrected, so
                // the next check compares against the clamped date. Example: today is month index
                // 4, day 10, and the pick is month index 6, day 20, in the same year. The wheel
                // month is set to 5 and pickedMonth to 4; then the day check sees 20 > 10 and sets
                // day 10.
                if (year < pickedYear) {
                    carmodelWheelDatePicker.setYear(year);
                    pickedYear = year;
                }

                // Months are only clamped within the current year; a past year may use any month.
                if (month < pickedMonth && year == pickedYear){
                    carmodelWheelDatePicker.setMonth(month + 1);
                    pickedMonth = month;
                }

                // The day is only clamped when both year and month match today's.
                if (day < pickedDay && year == pickedYear  && month == pickedMonth){
                    carmodelWheelDatePicker.setSelectedDay(day);
                }
            }
        });
    }

    public void onCleared() {

    }


    /**
     * 代表当前月份
     */
    private int currentMonth;

    /**
     * 代表所选中的年月日
     */
    private int selectedYear, selectedMonth, selectedDay;
    /**
     * Last string given to showWithDate; empty or null shows today.
     */
    private String dateText;

    /**
     * Unlike the month popup, a failed parse leaves the wheel where it was instead of moving it to
     * today, since the catch only logs.
     */
    public void updateDate() {
        if (!StringUtils.isEmpty(dateText)) {
            Calendar selectedCal = Calendar.getInstance();
            try {
                Date selectedDate = new SimpleDateFormat("yyyy-MM-dd").parse(dateText);
                selectedCal.setTime(selectedDate);
                selectedYear = selectedCal.get(Calendar.YEAR);
                // One is added to Calendar's 0-based month to give the 1-based month that setMonth
                // takes; a month part of 03 gives 3.
                selectedMonth = selectedCal.get(Calendar.MONTH) + 1;
                selectedDay = selectedCal.get(Calendar.DAY_OF_MONTH);

                carmodelWheelDatePicker.setYear(selectedYear);
                carmodelWheelDatePicker.setMonth(selectedMonth);
                carmodelWheelDatePicker.setSelectedDay(selectedDay);
                // Three visible rows are set in both branches.
                carmodelWheelDatePicker.setVisibleItemCount(3);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // currentMonth is only set in this branch.
            currentMonth = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            carmodelWheelDatePicker.setYear(year);
            carmodelWheelDatePicker.setMonth(currentMonth);
            carmodelWheelDatePicker.setSelectedDay(day);
            carmodelWheelDatePicker.setVisibleItemCount(3);
        }
    }

    /**
     * Updates the wheel even if the window is already open; showAtLocation is only called when it
     * is not showing.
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
        if (id == R.id.carmodel_cancel) {
            dismiss();
        }

        if (id == R.id.carmodel_make_sure) {
            if (listener != null) {


                // Values come from the day wheel rather than the outer picker; its month has one
                // added before the callback, while its year and day are passed as read.
                int currentDay = ChooseDateYMDPopup.this.carmodelWheelDatePicker.getWheelDayPicker().getCurrentDay();//选择的日
                int month = ChooseDateYMDPopup.this.carmodelWheelDatePicker.getWheelDayPicker().getMonth();//选择的月
                int year = ChooseDateYMDPopup.this.carmodelWheelDatePicker.getWheelDayPicker().getYear();//选择的年

                listener.onDateSelected(year, month + 1, currentDay);
            }
            // Confirm dismisses even when no listener is set.
            dismiss();
        }
    }


    /**
     * month is the value after onClick adds one.
     */
    public interface OnYmdSelectListener {
        void onDateSelected(int year, int month, int day);
    }


    private OnYmdSelectListener listener;


    public void setListener(OnYmdSelectListener listener) {
        this.listener = listener;
    }
}
