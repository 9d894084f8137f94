package com.ralvadex.libcommon.address;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvadex.libcommon.LibCommonInit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provinces, cities and districts from the bundled Address.sqlite, which is copied from the assets
 * into the app's databases folder and read into memory.
 */
public class AddressRepository {

    private static final String DB_NAME = "Address.sqlite";
    private static final AddressRepository INSTANCE = new AddressRepository();

    private volatile List<Province> provinces = Collections.emptyList();

    public static AddressRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Puts the database in place. With replace != 0 an existing copy is copied again, for one that
     * turned out broken.
     */
    public void load(int replace) {
        File dbFile = LibCommonInit.getContext().getDatabasePath(DB_NAME);
        if (replace != 0 && dbFile.exists()) {
            dbFile.delete();
        }
        File dir = dbFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        AddressDbHelper.copyDatabase(dbFile);
    }

    /**
     * Reads every province with its cities and districts; a database that cannot be read leaves
     * the list empty.
     */
    public void reload() {
        List<Province> result = new ArrayList<>();
        File dbFile = LibCommonInit.getContext().getDatabasePath(DB_NAME);
        SQLiteDatabase db = null;
        Cursor p = null;
        Cursor c = null;
        Cursor a = null;
        try {
            db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            p = db.rawQuery("SELECT id, name FROM province ORDER BY id", null);
            while (p.moveToNext()) {
                Province province = new Province(p.getString(0), p.getString(1));
                c = db.rawQuery("SELECT id, name FROM city WHERE province_id = ? ORDER BY id", new String[]{province.id});
                while (c.moveToNext()) {
                    City city = new City(c.getString(0), c.getString(1));
                    a = db.rawQuery("SELECT name FROM area WHERE city_id = ? ORDER BY id", new String[]{city.id});
                    while (a.moveToNext()) {
                        city.areas.add(a.getString(0));
                    }
                    a.close();
                    province.cities.add(city);
                }
                c.close();
                result.add(province);
            }
            p.close();
        } catch (Exception e) {
            e.printStackTrace();
            result.clear();
        } finally {
            if (a != null) {
                a.close();
            }
            if (c != null) {
                c.close();
            }
            if (p != null) {
                p.close();
            }
            if (db != null) {
                db.close();
            }
        }
        provinces = result;
    }

    public List<Province> getProvinces() {
        return provinces;
    }

    /**
     * Puts the database in place (see load), reads it, and tells whether provinces came out.
     */
    public boolean checkData(int replace) {
        load(replace);
        reload();
        return !provinces.isEmpty();
    }

    public static class Province {
        public final String id;
        public final String name;
        public final List<City> cities = new ArrayList<>();

        Province(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class City {
        public final String id;
        public final String name;
        public final List<String> areas = new ArrayList<>();

        City(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
