/*
 * Tests AddressRepository against Address.sqlite in the app's database directory, and
 * CarCityChooseActivity, which lists its data. setUp hands the Robolectric application to
 * LibCommonInit before every test, so the repository and the activity have an application to work
 * with. The first test shows that an unusable copy is only replaced when checkData runs. The
 * second test walks the chooser from province to city and reads the result.
 */
package com.ralvadex.libcommon.address;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.address.view.CarCityChooseActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bundled address database, and choosing a city from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressRepositoryTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
    }

    @Test
    public void brokenCopyIsReplacedWhenTheDataIsChecked() throws Exception {
        // An empty file is placed where the database is kept, so the repository meets a copy that
        // holds no data.
        File db = app.getDatabasePath("Address.sqlite");
        db.getParentFile().mkdirs();
        new FileOutputStream(db).close();
        AddressRepository repository = AddressRepository.getInstance();
        // load and reload on the empty copy give no provinces, which shows that nothing is
        // replaced before checkData runs.
        repository.load(0);
        repository.reload();
        assertTrue(repository.getProvinces().isEmpty());

        // checkData(1) returns true, and afterwards the provinces can be read, so the empty file
        // was replaced by the bundled data.
        assertTrue(repository.checkData(1));

        // The first province is expected to be "北京", and its first city has id "201" and at least
        // one area.
        AddressRepository.Province beijing = repository.getProvinces().get(0);
        assertEquals("北京", beijing.name);
        assertEquals("201", beijing.cities.get(0).id);
        assertFalse(beijing.cities.get(0).areas.isEmpty());
    }

    @Test
    public void chosenCityGoesBackUnderTheCallersKey() throws Exception {
        // Puts the database in place before the activity reads it.
        AddressRepository.getInstance().checkData(1);
        // "city_key" is the extra under which the chosen city is returned to the caller.
        Intent intent = CarCityChooseActivity.createIntent(app, "", "city_key", 0);
        CarCityChooseActivity activity = Robolectric.buildActivity(CarCityChooseActivity.class, intent).setup().get();
        ListView list = (ListView) findList(activity.getWindow().getDecorView());

        // Both clicks go to the same ListView, first at position 2 and then at position 1. The
        // asserts below expect this sequence to end on 深圳 under 广东.
        list.performItemClick(null, 2, 0);
        list.performItemClick(null, 1, 0);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The chosen city comes back as a JSON string that carries at least shortName and
        // provinceName.
        JSONObject city = new JSONObject(shadow.getResultIntent().getStringExtra("city_key"));
        assertEquals("深圳", city.getString("shortName"));
        assertEquals("广东", city.getString("provinceName"));
    }

    /**
     * Returns the first ListView found in a depth-first walk, or null if there is none.
     */
    private static android.view.View findList(android.view.View view) {
        if (view instanceof ListView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
