/*
 * Tests the car list's quick filter and the price forms' date wheels under Robolectric, driving
 * both only through their public calls. The filter test taps chips and checks the strings the
 * listener gets. The wheel test sets a year, a month and a day and checks what the day wheel
 * reports.
 */
package com.ralvadex.carmodel.widget;

import android.app.Application;
import android.view.ViewGroup;

import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;
import com.ralvadex.carmodel.widget.wheelpicker.widgets.WheelDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The choosers of the car screens: the quick filters over a car list (one choice per field,
 * joined for the list's filter) and the date wheels of the price forms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarModelFilterWidgetsTest {

    /**
     * The chip is found two levels down: the view's child at index group is one field, and that
     * field's first child is the row of chips, whose child at index chip is clicked.
     */
    private static void tap(CarParamFilterView view, int group, int chip) {
        ViewGroup row = (ViewGroup) ((ViewGroup) view.getChildAt(group)).getChildAt(0);
        row.getChildAt(chip).performClick();
    }

    @Test
    public void filterJoinsOneChoicePerFieldAndATapAgainDropsIt() {
        CarParamFilterView view = new CarParamFilterView(RuntimeEnvironment.getApplication());
        final List<String> told = new ArrayList<>();
        view.setOnFilterChangedListener(told::add);
        CarParamFilterBean filter = new CarParamFilterBean();
        filter.oilFuelType = Arrays.asList("汽油", "纯电");
        filter.transmissionType = Arrays.asList("自动", "手动");
        view.setData(filter);
        assertEquals(2, view.getChildCount());

        // Trace: chip 1 of field 0 gives "纯电"; adding chip 0 of field 1 gives "纯电,自动"; chip 0 of
        // field 0 replaces 纯电 in its field, giving "汽油,自动". Fields join in field order with a
        // comma.
        tap(view, 0, 1);
        tap(view, 1, 0);
        tap(view, 0, 0);
        assertFalse(view.canAutoHide());
        // Tapping the chosen chip again empties field 0, so only "自动" is left.
        tap(view, 0, 0);
        assertEquals(Arrays.asList("纯电", "纯电,自动", "汽油,自动", "自动"), told);

        // The reset makes the view hideable again but sends the listener nothing, so the list
        // still holds four entries.
        view.resetFilter();
        assertTrue(view.canAutoHide());
        assertEquals(4, told.size());
    }

    @Test
    public void dayWheelHoldsTheDaysOfTheChosenMonth() {
        WheelDatePicker picker = new WheelDatePicker(RuntimeEnvironment.getApplication());
        // February 2024 is a leap month of 29 days, so the requested day 31 is cut down to 29.
        picker.setYear(2024);
        picker.setMonth(2);
        picker.setSelectedDay(31);
        WheelDatePicker.WheelDayPicker days = picker.getWheelDayPicker();
        assertEquals(29, days.getMaxValue());
        assertEquals(29, days.getCurrentDay());
        // the day wheel counts months from 0, as Calendar does
        assertEquals(1, days.getMonth());
        // Changing only the year reaches the day wheel too: February 2023 has 28 days.
        picker.setYear(2023);
        assertEquals(28, days.getMaxValue());
        assertEquals(2023, days.getYear());
    }
}
