/*
 * Wraps a greenDAO CarDao so that writes are queued as transactions on an AsyncSession, and query
 * results are handed to a ParamCollector under fixed string keys instead of being returned. Every
 * public operation except groupByYear first checks DaoHelper.isCarDbEnabled and, when the car
 * database is off, returns -1, 0 or nothing. The constructor fetches the session once and keeps
 * its CarDao, and every queued runnable and query reads that field. A helper built while
 * DaoManager had no session therefore skips writes and queries without failing. Query results can
 * be copied into a subclass of Car that the caller picks, through copyCar. groupByYear and
 * updateSort convert between flat car lists and year/group trees, and updateSort renumbers sort
 * before writing through updateCars.
 */
package presenter2;

import android.database.Cursor;
import android.util.Log;

import com.ralvadex.cardao.bean.Car;
import com.ralvadex.cardao.db.CarDao;
import com.ralvadex.cardao.db.DaoSession;
import com.drarono.cardaoadapter.DaoHelper;
import com.drarono.cardaoadapter.DaoManager;
import com.drarono.cardaoadapter.bean.CarGroup;
import com.drarono.cardaoadapter.bean.CarGroupYear;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.WhereCondition;

public class CarDaoHelper {

    /**
     * Receives every query result through put(key, value). It stays null when the constructor
     * found no DaoSession, and each listener checks it before calling put.
     */
    private ParamCollector callback;
    /**
     * Set only in the constructor. When it is null, write runnables return without touching the
     * database, and query methods return before queuing anything.
     */
    private CarDao carDao;

    /**
     * Reads the current DaoSession once. If the session is null, both fields stay null, so the
     * helper works as a no-op instead of throwing here.
     */
    public CarDaoHelper(ParamCollector callback) {
        DaoSession daoSession = DaoManager.getInstance().getDao();
        if (daoSession == null) {
            return;
        }
        this.carDao = daoSession.getCarDao();
        this.callback = callback;
    }

    public long insert(final Car car) {
        // When the car database is disabled, nothing is queued and -1 is returned, the same value
        // as a failure to queue.
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            // runInTx on an AsyncSession enqueues the runnable for a background transaction. The
            // catch therefore only sees errors raised while queuing, for example getDao()
            // returning null, and not errors thrown by insertOrReplace itself.
            DaoManager.getInstance().getDao().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    // Checked inside the runnable because carDao is read when the transaction
                    // runs, not when it is queued.
                    if (carDao == null) {
                        return;
                    }
                    // insertOrReplace overwrites an existing row with the same key, so inserting
                    // the same car twice still leaves one row.
                    carDao.insertOrReplace(car);
                }
            });
            // The id is read from the car object right after queuing. It is the id the object
            // holds now, not one assigned by the insert, which may not have run yet.
            return car.getCarId();
        } catch (Exception e) {
            return -1;
        }
    }

    public int insertAll(final Car... cars) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    if (carDao == null) {
                        return;
                    }
                    // All cars go into one transaction, and rows with matching keys are replaced.
                    // Passing the same car twice in the array leaves one row for it.
                    carDao.insertOrReplaceInTx(cars);
                }
            });
            // 1 only means the transaction was queued. It does not count rows, and an empty array
            // also returns 1.
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    public int insertList(final List<Car> cars) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    if (carDao == null) {
                        return;
                    }
                    // The list is passed as an Iterable, so all its cars are written in one
                    // transaction with insert-or-replace semantics.
                    carDao.insertOrReplaceInTx(cars);
                }
            });
            // As in insertAll, 1 reports successful queuing, not the number of cars stored.
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The body is the same as insertList; both hand the list to carDao.insertOrReplaceInTx.
     */
    public int upsertList(final List<Car> cars) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    if (carDao == null) {
                        return;
                    }
                    // Replaces rows that share a key and adds the rest, so a mixed list of stored
                    // and new cars can be saved in one call.
                    carDao.insertOrReplaceInTx(cars);
                }
            });
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    public int update(final Car car) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    if (carDao == null) {
                        return;
                    }
                    // update writes by primary key. Unlike the insert methods, it does not add a
                    // row for a car that is not stored yet.
                    carDao.update(car);
                }
            });
        } catch (Exception e) {
            return -1;
        }

        // Reached only when queuing succeeded. The return sits after the try instead of inside it,
        // with the same outcome as the other write methods.
        return 1;
    }

    public int deleteList(final List<Car> cars) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    if (carDao == null) {
                        return;
                    }
                    // deleteInTx removes each car by its key inside one transaction. Cars with no
                    // stored row leave the table unchanged.
                    carDao.deleteInTx(cars);
                }
            });
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    public int deleteAll(final Car... cars) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    if (carDao == null) {
                        return;
                    }
                    // Same operation as deleteList, for cars passed as varargs instead of a List.
                    carDao.deleteInTx(cars);
                }
            });
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * A null id is passed through to carDao.deleteByKey unchanged.
     */
    public int deleteById(final Long id) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    if (carDao == null) {
                        return;
                    }
                    // Runs on the background transaction. A key with no stored row leaves the
                    // table unchanged.
                    carDao.deleteByKey(id);
                }
            });
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    public int deleteByIds(final Long... ids) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    if (carDao == null) {
                        return;
                    }
                    // deleteByKeyInTx takes the keys as varargs here and as an Iterable in
                    // deleteByIdList. Both remove every matching row in one transaction.
                    carDao.deleteByKeyInTx(ids);
                }
            });
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    public int deleteByIdList(final List<Long> ids) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    if (carDao == null) {
                        return;
                    }
                    // Duplicate ids in the list delete the same row once. Later attempts match
                    // nothing.
                    carDao.deleteByKeyInTx(ids);
                }
            });
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }


    /**
     * 根据车系id查询所有车款
     */
    public <T extends Car> void querySerialCars(final Long serialId, final Class<T> carClass) {

        // Returns without calling the collector at all. A caller waiting on query_serial_car gets
        // no reply when the database is off or no CarDao exists.
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }

        if (carDao == null) {
            return;
        }

        try {
            // A fresh AsyncSession is started per query. Its listener only sees the single
            // operation queued on it below.
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();

            asyncSession.setListener(new AsyncOperationListener() {

                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    // On success, the result is the List<Car> from queryList. On failure, an empty
                    // string is put under the same key, so a reply is still delivered.
                    if (operation.isCompletedSucessfully()) {
                        List<Car> list = (List<Car>) operation.getResult();
                        // Exact class comparison: only Car itself is passed through unchanged. Any
                        // subclass gets a new instance per row, filled by copyCar.
                        if (carClass == Car.class) {
                            if (callback != null && list != null) {
                                callback.put("query_serial_car", list);
                            }
                        } else {
                            if (callback != null && list != null) {
                                List<T> carList = new ArrayList<>();
                                try {
                                    for (Car car : list) {
                                        T _car = carClass.newInstance();
                                        copyCar(car, _car);
                                        carList.add(_car);
                                    }
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                // If instantiation fails part way, the list built so far is still
                                // put. The receiver can then get fewer cars than the query
                                // returned.
                                callback.put("query_serial_car", carList);
                            }
                        }

                    } else {
                        if (callback != null) {
                            callback.put("query_serial_car", "");
                        }
                    }
                }
            });
            // Filters on serialId and orders by sort ascending, the same numbering updateSort
            // writes. The listener is set first so it is in place when this operation completes.
            asyncSession.queryList(carDao.queryBuilder().where(CarDao.Properties.serialId.eq(serialId)).orderAsc(CarDao.Properties.sort).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T extends Car> void querySerialCarsBySaleState(final Long serialId, final int saleState,
                                                           final int type, final Class<T> carClass) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (carDao == null) {
            return;
        }
        // type 2 ends the call with no query and no reply under
        // query_serial_car_sale_state_source.
        if (type == 2) {
            return;
        }
        // Start and end markers are logged at error level only when DaoHelper.initialized is true.
        // The failure branch logs no end marker.
        if (DaoHelper.initialized) {
            Log.e("DaoHelper", "queryCarStart");
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();

            asyncSession.setListener(new AsyncOperationListener() {

                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        // Same result handling as querySerialCars, but under the key
                        // query_serial_car_sale_state_source.
                        List<Car> list = (List<Car>) operation.getResult();
                        if (carClass == Car.class) {
                            if (callback != null && list != null) {
                                callback.put("query_serial_car_sale_state_source", list);
                            }
                            if (DaoHelper.initialized) {
                                Log.e("DaoHelper", "queryCarEnd");
                            }
                        } else {
                            if (callback != null && list != null) {
                                List<T> carList = new ArrayList<>();
                                try {
                                    for (Car car : list) {
                                        T _car = carClass.newInstance();
                                        copyCar(car, _car);
                                        carList.add(_car);
                                    }
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                // A partial list is delivered if newInstance fails midway through
                                // the rows, as in querySerialCars.
                                callback.put("query_serial_car_sale_state_source", carList);
                            }
                            if (DaoHelper.initialized) {
                                Log.e("DaoHelper", "queryCarEnd");
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.put("query_serial_car_sale_state_source", "");
                        }
                    }
                }
            });
            // saleState 为 1、2、4、8 时直接匹配，其余组合值拆成对应状态的或条件
            if (saleState == 1 || saleState == 2 || saleState == 4 || saleState == 8) {
                // The values act as bit flags. 1, 2, 4 and 8 each match one status, and 3 to 15
                // select every set bit; for example, 13 = 8 + 4 + 1 selects statuses "1", "4" and
                // "8". saleStatus is compared as text, so the int is turned into a string first.
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId),
                                new WhereCondition[]{CarDao.Properties.saleStatus.eq((Object) ("" + saleState))})
                        .orderAsc(CarDao.Properties.sort).build());
            } else if (saleState == 3) {
                // whereOr builds one OR condition, which QueryBuilder ANDs with the serialId
                // condition. The result is serialId = ? AND (status "1" OR status "2").
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .whereOr(CarDao.Properties.saleStatus.eq((Object) "1"),
                                CarDao.Properties.saleStatus.eq((Object) "2"), new WhereCondition[0])
                        .orderAsc(CarDao.Properties.sort).build());
            } else if (saleState == 5) {
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .whereOr(CarDao.Properties.saleStatus.eq((Object) "1"),
                                CarDao.Properties.saleStatus.eq((Object) "4"), new WhereCondition[0])
                        .orderAsc(CarDao.Properties.sort).build());
            } else if (saleState == 6) {
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .whereOr(CarDao.Properties.saleStatus.eq((Object) "2"),
                                CarDao.Properties.saleStatus.eq((Object) "4"), new WhereCondition[0])
                        .orderAsc(CarDao.Properties.sort).build());
            } else if (saleState == 7) {
                // With three statuses, the first two fill the fixed parameters of whereOr and the
                // third goes in the WhereCondition array.
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .whereOr(CarDao.Properties.saleStatus.eq((Object) "1"),
                                CarDao.Properties.saleStatus.eq((Object) "2"),
                                new WhereCondition[]{CarDao.Properties.saleStatus.eq((Object) "4")})
                        .orderAsc(CarDao.Properties.sort).build());
            } else if (saleState == 9) {
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .whereOr(CarDao.Properties.saleStatus.eq((Object) "1"),
                                CarDao.Properties.saleStatus.eq((Object) "8"), new WhereCondition[0])
                        .orderAsc(CarDao.Properties.sort).build());
            } else if (saleState == 10) {
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .whereOr(CarDao.Properties.saleStatus.eq((Object) "2"),
                                CarDao.Properties.saleStatus.eq((Object) "8"), new WhereCondition[0])
                        .orderAsc(CarDao.Properties.sort).build());
            } else if (saleState == 11) {
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .whereOr(CarDao.Properties.saleStatus.eq((Object) "1"),
                                CarDao.Properties.saleStatus.eq((Object) "2"),
                                new WhereCondition[]{CarDao.Properties.saleStatus.eq((Object) "8")})
                        .orderAsc(CarDao.Properties.sort).build());
            } else if (saleState == 12) {
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .whereOr(CarDao.Properties.saleStatus.eq((Object) "4"),
                                CarDao.Properties.saleStatus.eq((Object) "8"), new WhereCondition[0])
                        .orderAsc(CarDao.Properties.sort).build());
            } else if (saleState == 13) {
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .whereOr(CarDao.Properties.saleStatus.eq((Object) "1"),
                                CarDao.Properties.saleStatus.eq((Object) "4"),
                                new WhereCondition[]{CarDao.Properties.saleStatus.eq((Object) "8")})
                        .orderAsc(CarDao.Properties.sort).build());
            } else if (saleState == 14) {
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .whereOr(CarDao.Properties.saleStatus.eq((Object) "2"),
                                CarDao.Properties.saleStatus.eq((Object) "4"),
                                new WhereCondition[]{CarDao.Properties.saleStatus.eq((Object) "8")})
                        .orderAsc(CarDao.Properties.sort).build());
            } else if (saleState == 15) {
                // 15 sets all four bits, so every status 1, 2, 4 and 8 is accepted. Rows with any
                // other saleStatus text are still excluded, unlike the final branch.
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .whereOr(CarDao.Properties.saleStatus.eq((Object) "1"),
                                CarDao.Properties.saleStatus.eq((Object) "2"),
                                new WhereCondition[]{CarDao.Properties.saleStatus.eq((Object) "4"),
                                        CarDao.Properties.saleStatus.eq((Object) "8")})
                        .orderAsc(CarDao.Properties.sort).build());
            } else {
                // Any other value, such as 0, a negative number or anything above 15, applies no
                // status filter and returns every car of the serial.
                asyncSession.queryList(carDao.queryBuilder()
                        .where(CarDao.Properties.serialId.eq(serialId))
                        .orderAsc(CarDao.Properties.sort).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * copy值
     */
    private <T extends Car> void copyCar(Car source, T car) {
        // Does nothing when either side is null, so callers get back the empty new instance.
        if (source == null || car == null) {
            return;
        }
        // carId is copied too, so the copy carries the same key as the stored row and can be
        // written back through the DAO.
        car.setCarId(source.getCarId());
        car.setCarName(source.getCarName());
        car.setCarTags(source.getCarTags());
        car.setCoverPic(source.getCoverPic());
        car.setFilterKey(source.getFilterKey());
        car.setGearbox(source.getGearbox());
        car.setGearNum(source.getGearNum());
        car.setGroupName(source.getGroupName());
        car.setImgsNum(source.getImgsNum());
        car.setParams(source.getParams());
        car.setReferPrice(source.getReferPrice());
        car.setSaleStatus(source.getSaleStatus());
        car.setSerialId(source.getSerialId());
        car.setSort(source.getSort());
        car.setTranAndGearNum(source.getTranAndGearNum());
        car.setVer(source.getVer());
        car.setYear(source.getYear());
    }

    /**
     * 根据车款id查询唯一车款
     */
    public <T extends Car> void querySerialOneCar(final Long carId, final Class<T> carClass) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }

        if (carDao == null) {
            return;
        }


        // Unlike the list queries, this method has no try block. An error from getDao() or from
        // starting the session reaches the caller.
        AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();

        asyncSession.setListener(new AsyncOperationListener() {

            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (operation.isCompletedSucessfully()) {
                    // queryUnique yields one Car, or null when no row has that id. A null result
                    // on success sends nothing under query_serial_one_car, while a failed
                    // operation sends an empty string.
                    Car car = (Car) operation.getResult();
                    if (carClass == Car.class) {
                        if (callback != null && car != null) {
                            callback.put("query_serial_one_car", car);
                        }
                    } else {
                        if (callback != null && car != null) {
                            try {
                                // A failed newInstance is only printed, and no reply is put for
                                // this query.
                                T _car = carClass.newInstance();
                                copyCar(car, _car);
                                callback.put("query_serial_one_car", _car);
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.put("query_serial_one_car", "");
                    }
                }
            }
        });
        // Queued with queryUnique rather than the queryList used by the list queries.
        asyncSession.queryUnique(carDao.queryBuilder()
                .where(CarDao.Properties.carId.eq(carId))
                .build());
    }

    /**
     * car bean 到car group year bean 的转换
     */
    public <T extends Car, F extends CarGroupYear, E extends CarGroup> List<F> groupByYear(List<T> list,
                                                                                           Class<E> carGroupClass
            , Class<F> carGroupYearClass) {
        // Buckets cars by year, then within each year by groupName. It builds one carGroupYear per
        // year, holding that year's groups.
        Map<Integer, List<Car>> map = new HashMap<>();
        List<F> carGroupYears = new ArrayList<>();
        try {
            for (Car car : list) {
                // getYear is assigned to an int here. A year stored as a null wrapper would throw
                // and end the whole conversion in the catch below.
                int year = car.getYear();
                boolean isFound = false;
                // Scans every entry to find the year's bucket. Keys are unique, so at most one
                // entry matches.
                for (Map.Entry<Integer, List<Car>> entry : map.entrySet()) {
                    if (entry.getKey() == year) {
                        entry.getValue().add(car);
                        isFound = true;
                    }
                }
                if (!isFound) {
                    List<Car> carList = new ArrayList<>();
                    carList.add(car);
                    map.put(year, carList);
                }
            }

            // The order of the returned years follows HashMap iteration, not ascending or
            // descending year.
            for (Map.Entry<Integer, List<Car>> entry : map.entrySet()) {
                F carGroupYear = carGroupYearClass.newInstance();
                carGroupYear.setYear(entry.getKey());
                List<E> carGroups = new ArrayList<>();
                List<Car> carList = entry.getValue();
                // Groups keep the order in which their first car appears. For example, cars with
                // groups A, B, A give A with 2 cars, then B with 1.
                for (Car car : carList) {
                    String groupName = car.getGroupName();
                    boolean isFound = false;
                    for (E carGroup : carGroups) {
                        // A null groupName never matches. Each car without a group name gets a
                        // separate group holding only itself.
                        if (groupName != null && groupName.equals(carGroup.getGroupName())) {
                            carGroup.getCarList().add(car);
                            isFound = true;
                        }
                    }
                    if (!isFound) {
                        E carGroup = carGroupClass.newInstance();
                        List<Car> cars = new ArrayList<>();
                        cars.add(car);
                        carGroup.setGroupName(groupName);
                        carGroup.setCarList(cars);
                        carGroups.add(carGroup);
                    }
                }
                carGroupYear.setYearList(carGroups);
                carGroupYears.add(carGroupYear);
            }
            return carGroupYears;
        } catch (Exception e) {

        }
        // Reached only after an exception, such as a null list or a failed newInstance. It returns
        // the years completed before the failure, possibly an empty list.
        return carGroupYears;
    }


    /**
     * 获取车款中最大的ver
     */
    public static int queryMaxVer() {
        // Static: reads through DaoManager's database directly, not through the instance's carDao,
        // so no helper instance is needed.
        if (!DaoHelper.isCarDbEnabled()) {
            return 0;
        }

        Cursor cursor = null;
        try {
            String sql = "select max(ver) from Car";
            // The aggregate query returns one row. 0 is returned when there is no row or any
            // exception occurs, so 0 is returned for an error as well as for a real maximum of 0.
            cursor = DaoManager.getInstance().getDatabase().rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            } else {
                return 0;
            }

        } catch (Exception e) {
            return 0;
        } finally {
            // The cursor is closed on every path. Any exception from close is caught, so it cannot
            // replace the value already being returned.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 更新bean数据，并按车系，年款，车款的顺序，自动更新sort字段
     */
    public void updateSort(List<? extends CarGroupYear<? extends CarGroup<? extends Car>>> carList) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }

        if (DaoHelper.initialized) {
            Log.e("DaoHelper", "updateCar start");
        }

        // Flattens the tree in list order: years first, then groups within each year, then cars
        // within each group.
        List<Car> list = new ArrayList<>();
        for (CarGroupYear<? extends CarGroup<? extends Car>> carGroupYear : carList) {
            List<? extends CarGroup<? extends Car>> yearList = carGroupYear.getYearList();
            for (CarGroup<? extends Car> carGroup : yearList) {
                List<? extends Car> carList2 = carGroup.getCarList();
                for (Car car : carList2) {
                    // Each car takes its group's name, so moving a car to another group in the
                    // tree is saved by this method.
                    car.setGroupName(carGroup.getGroupName());
                }
                list.addAll(carList2);
            }
        }

        // sort is 1-based and runs across the whole input. For example, a first year with groups
        // of 2 and 1 cars and a second year with one group of 3 cars gives sort 1 to 3 for the
        // first year and 4 to 6 for the second.
        for (int i = 0; i < list.size(); i++) {
            Car car = list.get(i);
            car.setSort(i + 1);
        }
        // The result of updateCars is not used here. The call only queues the write.
        updateCars(list);

    }


    /**
     * Has no isCarDbEnabled check of its own. Its only shown caller, updateSort, makes that check
     * before calling it.
     */
    private int updateCars(final List<Car> cars) {
        try {
            DaoManager.getInstance().getDao().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    if (carDao == null) {
                        return;
                    }
                    List<Car> lcList = new ArrayList<>();
                    List<Car> noExistsDbList = new ArrayList<>();
                    for (Car car : cars) {
                        // Loads the stored row by carId. An existing row keeps its own coverPic,
                        // imgsNum and ver, while the other fields set below are overwritten from
                        // the incoming car.
                        Car c = carDao.load(car.getCarId());
                        if (c != null) {
                            c.setSort(car.getSort());
                            c.setFilterKey(car.getFilterKey());
                            c.setReferPrice(car.getReferPrice());
                            c.setSaleStatus(car.getSaleStatus());
                            c.setTranAndGearNum(car.getTranAndGearNum());
                            c.setGearNum(car.getGearNum());
                            c.setGearbox(car.getGearbox());
                            c.setGroupName(car.getGroupName());
                            c.setCarName(car.getCarName());
                            c.setYear(car.getYear());
                            c.setSerialId(car.getSerialId());
                            c.setCarTags(car.getCarTags());
                            c.setParams(car.getParams());
                            lcList.add(c);
                        } else {
                            // Cars with no stored row are inserted whole, including coverPic,
                            // imgsNum and ver.
                            noExistsDbList.add(car);
                        }
                    }
                    // Both batches run inside the runnable's transaction. Stored rows are updated
                    // first, then the new rows are inserted.
                    carDao.updateInTx(lcList);
                    carDao.insertInTx(noExistsDbList);
                    if (DaoHelper.initialized) {
                        Log.e("DaoHelper", "updateCar end");
                    }
                }
            });
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Picks the serial's car with the highest year value. No sale status condition is applied, and
     * cars that share that year have no further ordering to decide which one is returned.
     */
    public <T extends Car> void queryFirstSaleCar(final Long serialId, final Class<T> carClass) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }

        if (carDao == null) {
            return;
        }
        AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();

        asyncSession.setListener(new AsyncOperationListener() {

            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (operation.isCompletedSucessfully()) {
                    Car car = (Car) operation.getResult();
                    // For Car.class, a missing row is reported as the text "car bean is null". For
                    // a subclass, a missing row sends nothing. A failed operation sends an empty
                    // string in both cases.
                    if (carClass == Car.class) {
                        if (callback != null) {
                            if (car != null) {
                                callback.put("query_serial_first_sale_car", car);
                            } else {
                                callback.put("query_serial_first_sale_car", "car bean is null");
                            }
                        }
                    } else {
                        if (callback != null && car != null) {
                            try {
                                // Same copy path as querySerialOneCar: a failed instantiation is
                                // printed and no reply is put.
                                T _car = carClass.newInstance();
                                copyCar(car, _car);
                                callback.put("query_serial_first_sale_car", _car);
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.put("query_serial_first_sale_car", "");
                    }
                }
            }
        });

        // Queued with queryUnique, ordered on the year property, with limit(1) applied before the
        // query is built.
        asyncSession.queryUnique(carDao.queryBuilder()
                .where(CarDao.Properties.serialId.eq(serialId))
                .orderDesc(CarDao.Properties.year)
                .limit(1)
                .build());

    }


}
