/*
 * Drives ComparePresenter against RecordingView, a view that keeps the last value of each call, so
 * each test can check what the presenter handed over. Every test builds a presenter from a list of
 * car ids and a view. It then calls presenter methods such as onResult, scroll events, loadData or
 * deleteCar, and reads the recorded fields back. The helpers car, row and result make minimal
 * CarSummary, CarParamRow and FinalResult objects, so no network or database is involved. The
 * single view instance is recreated before each test.
 */
package presenter2;

import android.app.Application;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarModelParamModel;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;

import org.junit.Before;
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The compare page's presenter on a recording view: the titles and rows it hands over, the
 * "hide equal rows" switch, the head that collapses once while scrolling, and the empty state when
 * the last car goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComparePresenterTest {
    private RecordingView view;

    /**
     * Runs before every test: the Robolectric application is given to both LibCommonInit and
     * AppContextHolder before any presenter exists, since one test reads an expected string
     * through ResourceUtils.
     */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        view = new RecordingView();
    }

    /**
     * A summary with only its id set, enough for the presenter to match it against the compared
     * ids.
     */
    private static CarSummary car(String id) {
        CarSummary car = new CarSummary();
        car.setCarId(id);
        return car;
    }

    /**
     * The title fills three of the constructor's text arguments, so rows differ only by title. The
     * two overridden hooks simply return false.
     */
    private static CarParamRow row(String title) {
        return new CarParamRow(0, title, 1, "基本参数", false, 0, title, title) {
            @Override
            protected boolean setSameData() {
                return false;
            }

            @Override
            protected boolean setShowConfig() {
                return false;
            }
        };
    }

    /**
     * Fills the three public fields the presenter reads from a finished load, so onResult can be
     * fed directly.
     */
    private static CarModelParamModel.FinalResult result(List<CarSummary> cars, List<CarParamRow> all, List<CarParamRow> different) {
        CarModelParamModel.FinalResult result = new CarModelParamModel.FinalResult();
        result.carList = cars;
        result.allData = all;
        result.differentData = different;
        return result;
    }

    @Test
    public void resultShowsTitlesAndRowsAndHidingEqualRowsSwitchesTheRows() {
        ComparePresenter presenter = new ComparePresenter(view, Arrays.asList("10", "11"), null);
        // Two real cars plus the add placeholder, the shape a loaded comparison has.
        List<CarSummary> cars = new ArrayList<>(Arrays.asList(car("10"), car("11"), CarSummary.FAKE_ADD_CAR_SUMMARY));
        List<CarParamRow> all = Arrays.asList(row("长度"), row("宽度"));
        List<CarParamRow> different = Arrays.asList(row("宽度"));

        presenter.onResult(result(cars, all, different));

        // assertSame checks that the presenter passes the exact list objects through, placeholder
        // included, rather than copies.
        assertSame(cars, view.titles);
        assertSame(all, view.rows);
        // The add placeholder is not a car.
        assertEquals(2, presenter.getCarCount());
        // The count reported through onCarRemoved equals the real cars, 2 here, not the 3 list
        // entries.
        assertEquals(2, view.removedCount);

        // Hiding equal rows swaps the shown rows to the result's different list; showing them
        // again restores the all list, both by identity.
        presenter.hideSameParams();
        assertTrue(presenter.isHideSame());
        assertSame(different, view.rows);
        presenter.showSameParams();
        assertSame(all, view.rows);
    }

    @Test
    public void headCollapsesOnceWhenScrolledDownAndOpensAgainAtTheTop() {
        ComparePresenter presenter = new ComparePresenter(view, Arrays.asList("10"), null);
        // Calling each scroll event twice shows that the presenter reports only changes: two downs
        // record one true, and two returns to the top add one false.
        presenter.onListScrolledDown();
        presenter.onListScrolledDown();
        assertEquals(Arrays.asList(true), view.highlights);
        presenter.onListScrolledToTop();
        presenter.onListScrolledToTop();
        assertEquals(Arrays.asList(true, false), view.highlights);
    }

    @Test
    public void withoutCarsTheViewOffersToAddOne() {
        // An empty id list: loading at once shows the network-error text and turns edit mode on,
        // so the user can add a car.
        ComparePresenter presenter = new ComparePresenter(view, new ArrayList<String>(), null);
        presenter.loadData();
        assertEquals(ResourceUtils.getString(R.string.carmodel_s_net_error_param), view.status);
        assertTrue(view.editMode);

        // Adding cars is just forwarded to the view, counted once per call.
        presenter.addCompareCars();
        assertEquals(1, view.addClicks);
    }

    @Test
    public void deletingTheLastCarEmptiesTheComparisonButThePlaceholderCannotBeDeleted() {
        ComparePresenter presenter = new ComparePresenter(view, Arrays.asList("10"), null);
        presenter.onResult(result(new ArrayList<>(Arrays.asList(car("10"), CarSummary.FAKE_ADD_CAR_SUMMARY)),
                new ArrayList<CarParamRow>(), new ArrayList<CarParamRow>()));

        // Index 1 is the placeholder, so deleting it leaves the ids unchanged.
        presenter.deleteCar(1);
        assertEquals(Arrays.asList("10"), presenter.getCarIds());

        // Removing the last real car reports a count of 0 (removedCount starts at -1, so 0 proves
        // the call happened), clears the parameter selection and enters edit mode.
        presenter.deleteCar(0);
        assertTrue(presenter.getCarIds().isEmpty());
        assertEquals(0, view.removedCount);
        assertTrue(view.selectionCleared);
        assertTrue(view.editMode);
    }

    @Test
    public void anInactiveViewGetsNothingAndAnAlreadyComparedCarIsNotAddedTwice() {
        ComparePresenter presenter = new ComparePresenter(view, Arrays.asList("10"), null);
        // With the view inactive, onResult must not reach it, so titles stay null.
        view.active = false;
        presenter.onResult(result(Arrays.asList(car("10")), new ArrayList<CarParamRow>(), new ArrayList<CarParamRow>()));
        assertEquals(null, view.titles);

        // Car 10 is already compared, so the ids stay ["10"] and edit mode is not switched on.
        presenter.addCar(car("10"));
        assertEquals(Arrays.asList("10"), presenter.getCarIds());
        assertFalse(view.editMode);
    }

    /**
     * Records the calls the tests check; the others are empty. active answers both isActive and
     * canReceive.
     */
    static class RecordingView implements CompareView {
        boolean active = true;
        String status;
        List<CarSummary> titles;
        List<CarParamRow> rows;
        /**
         * -1 means onCarRemoved was never called, distinct from a real count of 0.
         */
        int removedCount = -1;
        boolean editMode;
        boolean selectionCleared;
        int addClicks;
        /**
         * One entry per call, so repeated calls with the same value show up.
         */
        final List<Boolean> highlights = new ArrayList<>();

        @Override
        public void showLoadStatus(String s) {
            status = s;
        }

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public void onLoadSuccess() {
        }

        @Override
        public void onCarRemoved(int count) {
            removedCount = count;
        }

        @Override
        public void showCompareTitles(List<CarSummary> t) {
            titles = t;
        }

        @Override
        public void showParamData(List<CarParamRow> data) {
            rows = data;
        }

        @Override
        public void setEditMode(boolean editing) {
            editMode = editing;
        }

        @Override
        public void onCarClick(String carId) {
        }

        @Override
        public void clearParamSelection() {
            selectionCleared = true;
        }

        @Override
        public void onAddCarClick() {
            addClicks++;
        }

        @Override
        public void setParamsHighlight(boolean highlight) {
            highlights.add(highlight);
        }

        @Override
        public void onCarChanged(int position, CarSummary currentCar) {
        }

        @Override
        public boolean canReceive() {
            return active;
        }

        @Override
        public void onRequestStart(String tag) {
        }

        @Override
        public void onRequestSuccess(String tag, Object data) {
        }

        @Override
        public void onRequestFail(String tag, Throwable e) {
        }
    }
}
