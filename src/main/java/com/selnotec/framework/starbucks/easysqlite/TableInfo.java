/*
 * Builds and caches, once per class, the description used to map entity objects to a table. It
 * records the table name, the primary-key Property, the other column Properties keyed by column
 * name, the auto-increment flag and the unique columns. getTableinfo looks up the class under a
 * lock and calls createNew on first use; classes whose build threw are remembered so later calls
 * return null at once. createNew keeps the non-static, simple-typed fields not marked NotColumn,
 * and names each column after its field.
 */
package com.selnotec.framework.starbucks.easysqlite;

import com.selnotec.framework.starbucks.easysqlite.annotation.Column;
import com.selnotec.framework.starbucks.easysqlite.annotation.NotColumn;
import com.selnotec.framework.starbucks.easysqlite.annotation.PK;
import com.selnotec.framework.starbucks.easysqlite.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class TableInfo {
    /**
     * 主键
     */
    Property pk;
    private Class clazz;//class类对象
    private String tableName;//表名
    private String className;
    public final HashMap<String, Property> propertyMap = new HashMap<>();
    /**
     * Starts as true. A String key sets it to false, and an int or long key takes it from the PK
     * annotation's value.
     */
    private boolean isAutoIncrement = true;
    /**
     * 顺序为 pk 和 提取的property的column的顺序
     */
    private String[] mAllColumns;

    /**
     * Shared by all threads and only touched while sTableinfoLock is held.
     */
    private static final HashMap<Class, TableInfo> sTableInfoMap = new HashMap<>();
    private static final ReentrantLock sTableinfoLock = new ReentrantLock();

    /**
     * Filled only when createNew throws. In debug mode ELog.t throws, so a class with a bad or
     * missing key lands here. Otherwise createNew returns null, that null is stored in the map,
     * and the build is retried on every call.
     */
    static final HashSet<Class> sErrorTableInfo = new HashSet<>();//保存创建TableInfo过程中出现错误的类

    private TableInfo() {

    }

    @Override
    public String toString() {
        return "TableInfo{" +
                "className='" + className + '\'' +
                ", tableName='" + tableName + '\'' +
                ", pk=" + pk +
                '}';
    }

    /**
     * 获取集合中的第一个对象用作获取类信息
     *
     * @param list
     * @return
     */
    public static TableInfo getTableinfo(List list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Only the first element's class is used, so a mixed list is described by its first
        // element.
        return getTableinfo(list.get(0).getClass());
    }

    public static TableInfo getTableinfo(Object obj) {
        if (obj == null) {
            return null;
        }
        return getTableinfo(obj.getClass());

    }

    /**
     * The cache is read and filled under the lock, so concurrent callers build the entry at most
     * once.
     */
    public static TableInfo getTableinfo(Class<?> clazz) {
        if (clazz == null) {
            return null;
        }
        TableInfo tableInfo = null;
        //双锁
        sTableinfoLock.lock();
        try {
            // Returning here still passes through finally, so the lock is released on the
            // cache-hit path too.
            tableInfo = sTableInfoMap.get(clazz);
            if (tableInfo != null) {
                return tableInfo;
            }
            if (sErrorTableInfo.contains(clazz)) {
                ELog.w("TableInfo  : 获取Tableinfo验证未通过，可能前面调用已经出错，或者数据库onCreate或者onUphrade异常:" + clazz);
                return null;
            }
            if (sTableInfoMap.get(clazz) == null) {//只创建一次
                tableInfo = createNew(clazz);
                sTableInfoMap.put(clazz, tableInfo);
            }
        } catch (Exception e) {
            // Once a class is recorded here, every later call returns null without another build
            // attempt.
            sErrorTableInfo.add(clazz);
            ELog.w("TableInfo  : createNew:  创建出错" + clazz + "  err:" + e.getMessage());
            ELog.loge(e);
        } finally {
            sTableinfoLock.unlock();
        }
        return tableInfo;
    }

    private static TableInfo createNew(Class<?> clazz) throws RuntimeException {
        TableInfo tableInfo = new TableInfo();
        tableInfo.tableName = getTableName(clazz);
        tableInfo.className = clazz.getName();
        tableInfo.clazz = clazz;
        // getDeclaredFields returns only the class's own fields, so fields inherited from a
        // superclass never become columns.
        Field[] fields = clazz.getDeclaredFields();
        List<Property> columnList = new ArrayList<>(20);
        Property property = null;
        for (Field f : fields) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            if (!isBaseDateType(f)) {//不属于基本类型的忽略
                continue;
            }
            NotColumn n = f.getAnnotation(NotColumn.class);
            if (n != null) {
                continue;
            }
            // Made accessible so Property can read and write private or package-private fields by
            // reflection.
            f.setAccessible(true);
            PK pk = f.getAnnotation(PK.class);
            // If several fields carry PK, each one replaces property and the last one met wins.
            // getDeclaredFields gives no guaranteed order.
            if (pk != null) {
                //自定义主键

                if (f.getType() != String.class) {
                    // Numeric keys must be int or long, boxed or not. Outside debug mode a wrong
                    // type makes createNew return null.
                    if (f.getType() != Long.class && f.getType() != long.class && f.getType() != Integer.class && f.getType() != int.class) {
                        ELog.t("主键只能是String、int、long这三种类型（包括包装类），当前类型：" + f.getType());
                        return null;
                    }
                    // For example, ELog's @PK(true) long id leaves the table auto-incrementing.
                    tableInfo.isAutoIncrement = pk.value();
                    property = new Property();
                    property.setColumn(f.getName());
                    property.setDataType(f.getType());
                    property.setField(f);
                } else {
                    tableInfo.isAutoIncrement = false;
                    property = new Property();
                    property.setColumn(f.getName());
                    property.setDataType(f.getType());
                    property.setField(f);
                }
            } else {
                // Only non-key fields go into propertyMap. The key column is reachable only
                // through pk, and getPropertyByColumn never returns it.
                Property columnProperty = new Property();
                columnProperty.setColumn(f.getName());
                columnProperty.setDataType(f.getType());
                columnProperty.setField(f);

                Column column = f.getAnnotation(Column.class);
                if (column != null) {
                    columnProperty.setNotNull(column.notNull());
                    columnProperty.setUnique(column.unique());
                    // Unique columns are also collected for hasUniqueColumn and getUniqueProps. A
                    // non-unique table keeps uniqueProps as null.
                    if (column.unique()) {
                        tableInfo.addUniqueProp(columnProperty);
                    }
                }
                columnList.add(columnProperty);
                tableInfo.propertyMap.put(columnProperty.getColumn(), columnProperty);
            }
        }
        if (property == null) {
            ELog.t("TableInfo  : createNew: 未定义主键 ，请使用注解标记主键:" + clazz.getSimpleName());
            return null;
        } else {
            tableInfo.pk = property;
        }
        // The key column always comes first, followed by propertyMap's keys in HashMap order, not
        // field declaration order.
        List<String> allColumns = new ArrayList<>();
        allColumns.add(tableInfo.pk.getColumn());
        allColumns.addAll(tableInfo.propertyMap.keySet());
        tableInfo.mAllColumns = new String[allColumns.size()];
        allColumns.toArray(tableInfo.mAllColumns);
        return tableInfo;
    }

    public String getClassName() {
        return className;
    }

    public String getTableName() {
        return tableName;
    }

    public Property getPK() {
        return pk;
    }

    public boolean isAutoIncrement() {
        return isAutoIncrement;
    }

    /**
     * Accepts primitives (char included), their boxed types, String and both Date classes. A field
     * of any other type, such as a List, is silently skipped.
     */
    public static boolean isBaseDateType(Field field) {
        Class clazz = field.getType();
        return clazz.isPrimitive() || clazz == String.class
                || clazz == Byte.class
                || clazz == Long.class
                || clazz == Double.class
                || clazz == Float.class
                || clazz == Character.class
                || clazz == Short.class
                || clazz == Boolean.class
                || clazz == Integer.class
                || clazz == Date.class
                || clazz == java.sql.Date.class;
    }

    private static String getTableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        // With no Table annotation or a blank value, the name comes from the class name with dots
        // replaced, for example a.b.User gives a_b_User.
        if (table == null || table.value().trim().length() == 0) {
            return clazz.getName().replace('.', '_');
        }
        return table.value();
    }

    /**
     * 获取非聚合唯一列集合
     */
    private List<Property> uniqueProps;

    public boolean hasUniqueColumn() {
        return uniqueProps != null && !uniqueProps.isEmpty();
    }

    /**
     * Returns null rather than an empty list when no column is unique.
     */
    public List<Property> getUniqueProps() {
        return uniqueProps;
    }

    private void addUniqueProp(Property property) {
        if (uniqueProps == null) {
            uniqueProps = new ArrayList<>(4);
        }
        uniqueProps.add(property);
    }

    public Property getPropertyByColumn(String column) {
        return propertyMap.get(column);
    }

}
