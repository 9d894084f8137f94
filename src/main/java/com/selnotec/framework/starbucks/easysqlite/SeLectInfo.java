/*
 * A fluent holder for the parts of a SQLite query: where with its ? arguments, group by, having,
 * order by and limit. Each setter stores one string and returns this. The fields are
 * package-visible so other library code can read them. columnIs and columnIn overwrite both where
 * and whereArgs, so the last of them called wins.
 */
package com.selnotec.framework.starbucks.easysqlite;

import android.text.TextUtils;

public class SeLectInfo {
    String limit;
    String orderBy;
    String groupBy;
    String having;
    String where;
    String[] whereArgs;
    /**
     * One shared instance with every part null. Because the setters mutate it, a setter called on
     * EMPTY would change it for every user.
     */
    static final SeLectInfo EMPTY = new SeLectInfo();

    private SeLectInfo() {
    }

    public static SeLectInfo obtain() {
        return new SeLectInfo();
    }

    public SeLectInfo where(String where) {
        this.where = where;
        return this;
    }

    public SeLectInfo whereArgs(String[] whereArgs) {
        this.whereArgs = whereArgs;
        return this;
    }

    /**
     * @param column
     * @param value  注意的是SQL表与指定字段的数据类型不匹配的问题。
     *               假设表中的字段 id 类型为整型，如果使用 selection = "id = ? " args = {"2345"} 此时sql中的??会被2345带上单引号替代，变成 id = '2345'
     *               如果id字段有索引，则不会走索引
     * @return
     */
    public SeLectInfo columnIs(String column, String value) {
        // A null column or null value leaves any earlier where untouched.
        if (column == null || value == null) {
            return this;
        }
        where = column + " =?";
        whereArgs = new String[]{value};
        return this;
    }

    public SeLectInfo columnIn(String column, Object... values) {
        if (column == null || values == null || values.length == 0) {
            return this;
        }
        // Values are inlined by their toString, with no quoting and no ? placeholders, and
        // whereArgs is cleared. Trace for ("id", 1, null, 3): "id in(1,3," loses its trailing
        // comma and gives "id in(1,3)". If every value is null, the result is "id in()".
        StringBuilder stringBuilder = new StringBuilder(column + " in(");
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                continue;
            }
            stringBuilder.append(values[i]);
            stringBuilder.append(",");

        }
        if (stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        where = stringBuilder.append(")").toString();
        whereArgs = null;
        return this;
    }


    public SeLectInfo groupBy(String groupBy) {
        this.groupBy = groupBy;
        return this;
    }

    public SeLectInfo having(String having) {
        this.having = having;
        return this;
    }

    public SeLectInfo orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public SeLectInfo limit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public SeLectInfo limit(int limit, int offset) {
        // limit(10, 20) stores "10 offset 20", meaning 10 rows after skipping 20.
        this.limit = limit + " offset " + offset;
        return this;
    }

    /**
     * Returns null for a null class, an empty value, or a class whose TableInfo could not be
     * built. Otherwise it matches the primary-key column against the value as a ? argument.
     */
    public static SeLectInfo pkValueIs(Class<?> c, String value) {
        if (c == null || TextUtils.isEmpty(value)) {
            return null;
        }
        TableInfo tableInfo = TableInfo.getTableinfo(c);
        if (tableInfo == null) {
            return null;
        }
        return new SeLectInfo().where(tableInfo.pk.getColumn() + " = ?").whereArgs(new String[]{value});
    }


}
