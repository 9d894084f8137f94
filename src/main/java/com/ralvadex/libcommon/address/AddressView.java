/*
 * Builds a white vertical panel in code: a bar with cancel, title and confirm, then three address
 * pickers whose spinners are filled from the provinces AddressRepository holds when each picker is
 * built. Each Picker chains its spinners, so choosing a province refills the cities and choosing a
 * city refills the districts. The Listener base skips the first selection event of each spinner.
 * The confirm button reads the selected names of all three pickers and passes them to the select
 * listener. The cancel button gets no handler here and is handed out through getCloseButton for
 * the caller to wire.
 */
package com.ralvadex.libcommon.address;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks three addresses from AddressRepository: birthplace (province, city), workplace and
 * residence (province, city, district). "确定" hands them to the AddressSelectListener.
 */
public class AddressView {

    private final LinearLayout root;
    private final TextView closeButton;
    private final Picker birth;
    private final Picker work;
    private final Picker real;
    private AddressSelectListener selectListener;

    public AddressView(Context context) {
        // With every initial name null, no match is found in fill, so each spinner stays on its
        // first entry.
        this(context, null, null, null, null, null, null, null, null);
    }

    /**
     * The initial names are preselected where the data holds them.
     */
    public AddressView(Context context, String birthProvince, String birthCity, String workProvince, String workCity, String workArea,
                       String realProvince, String realCity, String realArea) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(context, 16);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        closeButton = text(context, "取消");
        TextView title = text(context, "选择地址");
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(context, "确定");
        confirm.setTextColor(Color.parseColor("#3377FF"));
        bar.addView(closeButton);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        // The pickers are created after the bar because each one adds its label and row to root,
        // so this order is the on-screen order; the birthplace picker gets no district spinner.
        birth = new Picker(context, "出生地", false, birthProvince, birthCity, null);
        work = new Picker(context, "工作地", true, workProvince, workCity, workArea);
        real = new Picker(context, "现居地", true, realProvince, realCity, realArea);

        // Attached once all three pickers exist, since the click reads them; with no listener set,
        // a click does nothing.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    // A spinner with nothing selected gives an empty string, not null; no district
                    // is passed for the birthplace.
                    selectListener.onAddressSelected(birth.province(), birth.city(), work.province(), work.city(), work.area(),
                            real.province(), real.city(), real.area());
                }
            }
        });
    }

    public View getView() {
        return root;
    }

    public View getCloseButton() {
        return closeButton;
    }

    public void setSelectListener(AddressSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#222222"));
        int padding = dp(context, 8);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static int dp(Context context, float dp) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44 + 0.5, and the cast makes it
        // 44.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One address: a province spinner that fills the city spinner, which fills the district one.
     */
    private class Picker {
        private final Spinner provinceSpinner;
        private final Spinner citySpinner;
        private final Spinner areaSpinner;
        /**
         * A snapshot taken when the picker is built: a later AddressRepository.reload assigns a
         * new list that this picker never sees, and an empty list leaves every spinner empty.
         */
        private final List<AddressRepository.Province> provinces = AddressRepository.getInstance().getProvinces();

        Picker(Context context, String label, boolean withArea, String initProvince, final String initCity, final String initArea) {
            root.addView(text(context, label));
            LinearLayout row = new LinearLayout(context);
            provinceSpinner = new Spinner(context, Spinner.MODE_DROPDOWN);
            citySpinner = new Spinner(context, Spinner.MODE_DROPDOWN);
            areaSpinner = withArea ? new Spinner(context, Spinner.MODE_DROPDOWN) : null;
            // The district slot is null for a picker without districts and is skipped.
            for (Spinner spinner : new Spinner[]{provinceSpinner, citySpinner, areaSpinner}) {
                if (spinner != null) {
                    row.addView(spinner, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            root.addView(row);
            // The cascade from province down to district runs before the listeners are attached,
            // so preselection does not go through the refill handlers; the spinners' first
            // selection events are then absorbed by Listener.
            fill(provinceSpinner, provinces, initProvince);
            fillCities(initCity, initArea);
            provinceSpinner.setOnItemSelectedListener(new Listener() {
                @Override
                void onSelected() {
                    // A province the user picks resets city and district to their first entries,
                    // because no initial names are passed.
                    fillCities(null, null);
                }
            });
            citySpinner.setOnItemSelectedListener(new Listener() {
                @Override
                void onSelected() {
                    fillAreas(null);
                }
            });
        }

        private void fillCities(String initCity, String initArea) {
            AddressRepository.Province province = (AddressRepository.Province) provinceSpinner.getSelectedItem();
            // When no province is selected (for example with an empty repository), the city list
            // is filled empty, and so is the district list after it.
            fill(citySpinner, province == null ? Collections.<AddressRepository.City>emptyList() : province.cities, initCity);
            fillAreas(initArea);
        }

        private void fillAreas(String initArea) {
            if (areaSpinner == null) {
                return;
            }
            AddressRepository.City city = (AddressRepository.City) citySpinner.getSelectedItem();
            fill(areaSpinner, city == null ? Collections.<String>emptyList() : city.areas, initArea);
        }

        /**
         * Items are copied into the adapter, and each item's toString (its name) is compared with
         * the wanted name; with duplicates the last match wins, and a null or unknown name leaves
         * position 0.
         */
        private <T> void fill(Spinner spinner, List<T> items, String selected) {
            ArrayAdapter<T> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, new ArrayList<>(items));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).toString().equals(selected)) {
                    spinner.setSelection(i);
                }
            }
        }

        String province() {
            return name(provinceSpinner);
        }

        String city() {
            return name(citySpinner);
        }

        String area() {
            // A picker without districts reports an empty string rather than null.
            return areaSpinner == null ? "" : name(areaSpinner);
        }

        private String name(Spinner spinner) {
            Object item = spinner.getSelectedItem();
            return item == null ? "" : item.toString();
        }
    }

    /**
     * Reacts to a choice the user makes, after the first call that a new adapter brings.
     */
    private abstract static class Listener implements AdapterView.OnItemSelectedListener {
        /**
         * -1 means no selection event has arrived yet.
         */
        private int lastPosition = -1;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Fires only when the position changes after the first event: positions 0, 0, 2 call
            // onSelected once, at 2, and picking the same item again does nothing.
            if (lastPosition != -1 && lastPosition != position) {
                onSelected();
            }
            lastPosition = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        abstract void onSelected();
    }
}
