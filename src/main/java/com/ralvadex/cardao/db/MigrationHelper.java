/*
 * Rebuilds the tables of the given greenDAO DAOs while keeping their rows. migrate renames every
 * existing table to its name plus _TEMP, has each DAO create its table anew, and copies back the
 * columns both tables share. columns lists a table's columns, and addRequired fills new NOT NULL
 * columns that have no default. The _TEMP table is dropped afterwards.
 */
package com.ralvadex.cardao.db;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Moves the tables of the given DAOs to a new schema and keeps their rows: each old table is
 * renamed, the DAO's table is created anew, and the columns that both share are copied back.
 */
public class MigrationHelper {
    private static final MigrationHelper INSTANCE = new MigrationHelper();

    public static MigrationHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // One entry per DAO, at the same index as daoClasses: the temporary table's name, or null
        // when the table did not exist.
        List<String> kept = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String temp = table + "_TEMP";
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            if (columns(db, table).isEmpty()) {
                kept.add(null);
                continue;
            }
            // All renames happen before the first createTable, so each DAO's name is free when its
            // table is created without IF NOT EXISTS.
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            kept.add(temp);
        }
        for (int i = 0; i < daoClasses.length; i++) {
            try {
                // Calls the DAO's static createTable(db, false) by reflection.
                daoClasses[i].getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create the table of " + daoClasses[i].getName(), e);
            }
            String temp = kept.get(i);
            if (temp == null) {
                continue;
            }
            DaoConfig config = new DaoConfig(db, daoClasses[i]);
            // columns returns a fresh ArrayList, so retainAll can trim it; old columns [serialId,
            // ver, oldCol] checked against Serial leave [serialId, ver].
            List<String> shared = columns(db, temp);
            shared.retainAll(Arrays.asList(config.allColumns));
            if (!shared.isEmpty()) {
                List<String> values = new ArrayList<>();
                for (String col : shared) {
                    values.add("\"" + col + "\"");
                }
                // Adds the NOT NULL columns the old table lacks, e.g. arStatus with 0, so the
                // copied rows meet their constraint.
                addRequired(db, config.tablename, shared, values);
                String cols = "\"" + TextUtils.join("\",\"", shared) + "\"";
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + cols + ") SELECT " + TextUtils.join(",", values) + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    /** Appends each NOT NULL column of a table that has no default and is not listed yet, with a zero value. */
    private static void addRequired(Database db, String table, List<String> names, List<String> values) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                // Skips nullable columns, key columns, columns with a default and columns already
                // copied, because the insert may leave all of these out.
                if (cursor.getInt(cursor.getColumnIndex("notnull")) == 0 || cursor.getInt(cursor.getColumnIndex("pk")) > 0
                        || !cursor.isNull(cursor.getColumnIndex("dflt_value")) || names.contains(name)) {
                    continue;
                }
                String type = cursor.getString(cursor.getColumnIndex("type"));
                names.add(name);
                // Types containing INT, REAL, FLOA or DOUB, in any case, get 0; all others,
                // including a missing type, get an empty string.
                values.add(type != null && type.matches("(?i).*(INT|REAL|FLOA|DOUB).*") ? "0" : "''");
            }
        } finally {
            cursor.close();
        }
    }

    /** The column names of a table, empty when it does not exist. */
    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        // A missing table yields no rows, which migrate treats as nothing to copy.
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
