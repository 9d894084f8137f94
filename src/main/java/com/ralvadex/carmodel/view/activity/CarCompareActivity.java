/*
 * Hosts two pages over the stored compare cars. The presenter is loaded with the saved cars first;
 * then both fragments are registered with it under their tags and placed in a tabbed ViewPager. An
 * edit toggle drives the parameter list's delete mode, and switching pages ends editing. The
 * toggle shows only on the first page while hasCars is true, which the list reports through
 * setEditVisibility. Selector results that come back to this activity are passed on to the list.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarComparePresenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarComparePagerAdapter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarCompareFragment;
import com.ralvadex.carmodel.view.fragment.CarImageCompareFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型对比: the stored compare cars, as a parameter list (CarCompareFragment, which can be edited
 * to delete cars) and as pictures side by side (CarImageCompareFragment).
 */
public class CarCompareActivity extends BaseCarModelActivity<CarComparePresenter2> implements View.OnClickListener {
    /**
     * The key under which the car selector hands back the chosen car.
     */
    public static final String paramsKey = "S_KEY_COMPARE_SELECT_CAR";
    /**
     * Intent extra keys, read back in onCreate.
     */
    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_SERIAL_ID = "serialId";

    private ViewPager viewPager;
    private TextView editView;
    private CarCompareFragment compareFragment;
    /**
     * True while the list is in delete mode; the toggle text follows it.
     */
    private boolean editing;
    /**
     * Starts true so the toggle is shown before the list has reported a count.
     */
    private boolean hasCars = true;

    /**
     * tab 0 opens the parameter list, 1 the pictures.
     */
    public static Intent newIntent(Context context, int tab) {
        // An empty serial id means no related series.
        return newIntent(context, tab, "");
    }

    /**
     * serialId: the series the page was opened from, whose related cars are offered.
     */
    public static Intent newIntent(Context context, int tab, String serialId) {
        Intent intent = new Intent(context, CarCompareActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.putExtra(EXTRA_SERIAL_ID, serialId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_compare);
        // The cars are handed to the presenter before the fragments are created and registered.
        presenter.setCompares(presenter.getAllCompares(false));

        String serialId = getIntent().getStringExtra(EXTRA_SERIAL_ID);
        // Null and empty ids both become "", so the fragment always gets a non-null string.
        compareFragment = CarCompareFragment.newInstance(TextUtils.isEmpty(serialId) ? "" : serialId);
        CarImageCompareFragment imageFragment = new CarImageCompareFragment();
        // The tags let the presenter deliver data to each fragment by name.
        presenter.registerListener(CarCompareFragment.TAG, compareFragment);
        presenter.registerListener(CarImageCompareFragment.TAG, imageFragment);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(compareFragment);
        fragments.add(imageFragment);

        viewPager = (ViewPager) findViewById(R.id.carmodel_compare_viewpager);
        viewPager.setAdapter(new CarComparePagerAdapter(getSupportFragmentManager(), fragments));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.carmodel_compare_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager builds them from the adapter's two pages, so
        // the titles are set afterwards; with fewer pages getTabAt would return null.
        tabLayout.getTabAt(0).setText("参数对比");
        tabLayout.getTabAt(1).setText("图片对比");
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the parameter list can be edited.
                if (editing) {
                    compareFragment.exitDeleteMode();
                    finishEditMode();
                }
                // Example: page 1 hides the toggle, and page 0 shows it only while hasCars is
                // true, so an empty list never offers edit.
                editView.setVisibility(position == 0 && hasCars ? View.VISIBLE : View.GONE);
            }
        });

        editView = (TextView) findViewById(R.id.carmodel_compare_edit);
        editView.setOnClickListener(this);
        findViewById(R.id.carmodel_compare_back).setOnClickListener(this);
        // Done last because the page listener uses editView, which is assigned only just above;
        // changing the page earlier could run the listener against a null view.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_TAB, 0));
    }

    @Override
    public CarComparePresenter2 createPresenter() {
        return new CarComparePresenter2(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.carmodel_compare_back) {
            finish();
        } else if (v.getId() == R.id.carmodel_compare_edit) {
            // Leaving edit mode tells the list first, then restores the flag and the toggle text.
            if (editing) {
                compareFragment.exitDeleteMode();
                finishEditMode();
            } else {
                // The flag and text change before the list is told, the reverse order of the exit
                // path.
                editing = true;
                editView.setText("完成");
                compareFragment.enterDeleteMode();
            }
        }
    }

    /**
     * Back to the compare mode, as the list does after deleting cars.
     */
    public void finishEditMode() {
        editing = false;
        editView.setText("编辑");
    }

    /**
     * The edit button is offered only while there are cars to delete.
     */
    public void setEditVisibility(int carCount) {
        hasCars = carCount > 0;
        // May be called before onCreate has found the view; once editView is set, viewPager is set
        // too, because it is assigned first.
        if (editView != null) {
            editView.setVisibility(carCount > 0 && viewPager.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list starts the car selector through this screen, so its result is handed on.
        if (requestCode == CarComparePresenter2.requestCode) {
            compareFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This screen issues no requests of its own, so these callbacks are empty.
     */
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
