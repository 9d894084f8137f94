package com.selnotec.framework.starbucks.easysqlite.annotation;

import com.selnotec.framework.starbucks.easysqlite.SeLectInfo;

import java.util.Collections;
import java.util.List;

/**
 * The table operations of LiteSql. EMPTY stands for a database that is not initialised yet: it
 * stores nothing and finds nothing.
 */
public interface DBOP {

    DBOP EMPTY = new DBOP() {
        @Override
        public long insertOrIgnore(Object entity) {
            return -1;
        }

        @Override
        public <T> List<T> query(Class<T> clazz, SeLectInfo info) {
            return Collections.emptyList();
        }

        @Override
        public long getCount(Class<?> clazz, SeLectInfo info) {
            return 0;
        }

        @Override
        public int deleteData(Class<?> clazz, String column, String value) {
            return 0;
        }

        @Override
        public int deleteWhere(Class<?> clazz, String where, String[] whereArgs) {
            return 0;
        }
    };

    /**
     * @return the row id, or -1 when the row was not written (a conflict or an error)
     */
    long insertOrIgnore(Object entity);

    /**
     * @param info null selects every row
     */
    <T> List<T> query(Class<T> clazz, SeLectInfo info);

    /**
     * @param info null counts every row
     */
    long getCount(Class<?> clazz, SeLectInfo info);

    /**
     * Deletes the rows whose column has this value; returns how many.
     */
    int deleteData(Class<?> clazz, String column, String value);

    /**
     * Deletes the rows that match where (every row when it is null); returns how many.
     */
    int deleteWhere(Class<?> clazz, String where, String[] whereArgs);
}
