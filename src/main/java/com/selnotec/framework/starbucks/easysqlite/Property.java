/*
 * Maps one entity field to one table column and converts values between the Java field and the
 * text that SQLite stores. Writes go through addTarget2ContentValues, which reads the field by
 * reflection and puts it into ContentValues as a string; dates are formatted as yyyy-MM-dd
 * HH:mm:ss. Reads go through setValue2Target, which takes the column from the Cursor as a string
 * and parses it back according to dataType. TableInfo creates the instances and sets the column,
 * type and field, plus notNull and unique from the Column annotation.
 */
package com.selnotec.framework.starbucks.easysqlite;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class Property {
    private Class<?> dataType;
    private Field field;
    private String column;
    boolean notNull = false;
    boolean unique = false;

    /**
     * Returns null in three cases: no field, a null object, or a failed reflective read. Callers
     * cannot tell these apart from a field that really holds null.
     */
    Object getValue(Object object) {
        if (field == null) {
            ELog.w("Property  : getValue: 本属性没有field，应该是自增长主键请检查。column:" + column);
            return null;
        }
        Object value = null;
        if (object != null) {
            try {
                value = field.get(object);
            } catch (Exception e) {
                ELog.w("Property  : getValue: 反射获取属性值异常" + field.getName() + "  obj:" + object.toString());
                ELog.loge(e);
            }
        }
        return value;
    }

    /**
     * 获取不是0，0.0，null等属性的值
     */
    Object getNoDefaultValue(Object object) {
        // Treats Java defaults as absent. For byte, short, int and long a value printing "0" gives
        // null, and for float and double one printing "0.0" gives null. For example, int 0 gives
        // null and int 5 gives 5. Boxed types skip both checks, so an Integer holding 0 is
        // returned as is.
        if (object == null) {
            return null;
        }
        if (field == null) {
            ELog.w("Property  : getNoDefaultValue: 本属性没有field，应该是自增长主键请检查。column:" + column);
            return null;
        }
        try {
            Object value = field.get(object);
            if (value == null) {
                return null;
            }
            boolean vNull = false;
            if (dataType == byte.class || dataType == short.class || dataType == int.class || dataType == long.class) {
                vNull = value.toString().equals("0");
            } else if (dataType == float.class || dataType == double.class) {
                vNull = value.toString().equals("0.0");
            }
            if (!vNull) {
                return value;
            }
        } catch (Exception e) {
            ELog.w("Property  : getNoDefaultValue: 反射获取属性值异常" + field.getName() + "  obj:" + object.toString());
            ELog.loge(e);
        }
        return null;
    }


    String getColumn() {
        return column;
    }

    void setColumn(String column) {
        this.column = column;
    }

    Class<?> getDataType() {
        return dataType;
    }

    void setDataType(Class<?> dataType) {
        this.dataType = dataType;
    }

    Field getField() {
        return field;
    }

    void setField(Field field) {
        this.field = field;
    }


    /**
     * A new formatter is built on each call, so no SimpleDateFormat instance is shared between
     * threads.
     */
    static DateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    void addTarget2ContentValues(ContentValues contentValues, Object target) throws Exception {
        Object value = getValue(target);
        // A null value is skipped, which leaves the column out of the ContentValues instead of
        // writing SQL NULL.
        if (value == null) {
            return;
        }
        if (dataType == Date.class || dataType == java.sql.Date.class) {
            contentValues.put(column, getDateFormat().format(value));
        } else {
            // Every other type is stored as its String.valueOf text. For example, boolean true
            // becomes "true", which setValue2Target matches when reading it back.
            contentValues.put(column, String.valueOf(value));
        }
    }

    void setValue2Target(Object target, Cursor cursor, int index) throws Exception {
        String str = cursor.getString(index);
        setValue2Target(target, str);
    }

    void setValue2Target(Object target, String str) throws Exception {
        // A null cursor value, or the literal text "null", leaves the field at whatever value it
        // already holds.
        if (str == null || "null".equals(str)) {
            ELog.w("Property  : setValue2Target:游标列获取到空值：" + str);
            return;
        }
        //String类型的属性值直接设置
        if (dataType == String.class) {
            field.set(target, str);
        } else if (dataType == byte.class || dataType == Byte.class) {
            field.set(target, Byte.parseByte(str));
        } else if (dataType == short.class || dataType == Short.class) {
            field.set(target, Short.parseShort(str));
        } else if (dataType == int.class || dataType == Integer.class) {
            // The parse calls throw NumberFormatException on text that does not fit the type, for
            // example "3.5" for an int field. The exception propagates to the caller through
            // throws Exception.
            field.set(target, Integer.parseInt(str));
        } else if (dataType == float.class || dataType == Float.class) {
            field.set(target, Float.parseFloat(str));
        } else if (dataType == double.class || dataType == Double.class) {
            field.set(target, Double.parseDouble(str));
        } else if (dataType == long.class || dataType == Long.class) {
            field.set(target, Long.parseLong(str));
        } else if (dataType == Date.class || dataType == java.sql.Date.class) {
            Date date = getDateFormat().parse(str);
            // The text is parsed with the same pattern used for writing. A java.sql.Date field is
            // then rebuilt from the parsed milliseconds.
            field.set(target, dataType == java.sql.Date.class ? new java.sql.Date(date.getTime()) : date);
        } else if (dataType == boolean.class || dataType == Boolean.class) {
            // Only the exact text "true" gives true. "1" or "TRUE" gives false.
            field.set(target, "true".equals(str));
        } else {
            // Any other type, char and Character included, only logs a warning and leaves the
            // field unchanged.
            ELog.w("Property  : setValue2Target: 未识别的类型:" + field + "  type:" + dataType + "  value:" + str);
        }


    }

    public void setNotNull(boolean notNull) {
        this.notNull = notNull;
    }

    public void setUnique(boolean unique) {
        this.unique = unique;
    }
}
