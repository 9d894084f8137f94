/*
 * Wraps greenDAO access to the Serial table: writes and deletes on it are queued on a fresh
 * AsyncSession per call, and reads are queued queries whose results are pushed into the
 * ParamCollector under a fixed string key per method. Every public method first checks
 * DaoHelper.isCarDbEnabled() and then, before touching the DAO, whether the constructor obtained a
 * SerialDao, returning -1, 0 or nothing otherwise. Query listeners either fill in the white image
 * on the loaded Serial rows or copy the rows into new instances of the caller's subclass through
 * copySerialFields. updateSerialsOfBrands flattens brand lists, assigns one sort order across all
 * of them, then merges the rows through updateSerialsInDb and writes matching SerialImg rows.
 * getMaxVer is the only synchronous, static read.
 */
package presenter2;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.cardao.bean.Serial;
import com.ralvadex.cardao.bean.SerialImg;
import com.ralvadex.cardao.db.DaoSession;
import com.ralvadex.cardao.db.SerialDao;
import com.drarono.cardaoadapter.DaoHelper;
import com.drarono.cardaoadapter.DaoManager;
import com.drarono.cardaoadapter.bean.Brand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.Query;

/**
 * Description : GreenDao实现的车型数据存储
 */
public class SerialDaoHelper {
    /**
     * Stays null when the constructor found no DaoSession; the query methods then return early,
     * while the write runnables skip their work even though the enclosing method still returns its
     * success value.
     */
    private SerialDao serialDao;
    /**
     * Receives each query result through put(key, value), or putString(key, "") when the async
     * operation did not complete successfully; it stays null when no DaoSession was available, and
     * then listeners deliver nothing.
     */
    private ParamCollector callback;


    public SerialDaoHelper(ParamCollector callback) {
        // Only the SerialDao reference is cached; every later method calls
        // DaoManager.getInstance().getDao() again to start its own AsyncSession.
        DaoSession daoSession = DaoManager.getInstance().getDao();
        if (daoSession == null) {
            // Returning here skips both assignments, so callback is left null as well as
            // serialDao, even when a non-null callback was passed in.
            return;
        }
        serialDao = daoSession.getSerialDao();
        this.callback = callback;
    }


    /**
     * 插入指定的车型（异步）
     *
     * @param serial 车型信息
     * @return 如果成功的话返回插入的车型的ID，否则-1
     */
    public long insertSerial(final Serial serial) {
        // With the car database disabled nothing is queued and -1 is returned, the same value used
        // when queuing throws.
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            // runInTx only enqueues the runnable on the async session's worker, so this call
            // returns before insertOrReplace has run, and an error raised inside the transaction
            // does not reach the catch below.
            DaoManager.getInstance().getDao().startAsyncSession().
                    runInTx(new Runnable() {
                        @Override
                        public void run() {
                            // The null check runs on the worker thread when the transaction
                            // executes; a missing DAO turns the insert into a silent no-op.
                            if (serialDao == null) {
                                return;
                            }
                            // insertOrReplace means a Serial whose key already exists overwrites
                            // that row instead of failing.
                            serialDao.insertOrReplace(serial);
                        }
                    });
            // The id is read from the passed object, not from the database, so the caller gets it
            // even if the queued insert later fails.
            return serial.getSerialId();
        } catch (Exception e) {
            // Only exceptions thrown while starting the session or queuing the work land here.
            return -1;
        }
    }

    /**
     * 插入指定的车型（异步）
     *
     * @param serials 车型信息
     * @return 1成功
     */
    public <T extends Serial> int insertSerials(final T... serials) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().
                    runInTx(new Runnable() {
                        @Override
                        public void run() {
                            if (serialDao == null) {
                                return;
                            }
                            // All entries go into one transaction, each replacing any existing row
                            // with the same key; an empty array still queues a transaction and the
                            // method still returns 1.
                            serialDao.insertOrReplaceInTx(serials);
                        }
                    });
            // 1 only means the transaction was queued; its outcome is not observed here.
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 插入指定的车型（异步）
     *
     * @param serials 车型信息
     * @return 1成功
     */
    public int insertSerialList(final List<Serial> serials) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            // The type shows that startAsyncSession yields the AsyncSession that both runInTx and the
            // listener below use.
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            // The list is written with insertOrReplaceInTx in a single transaction, the same as
            // insertSerials does for an array.
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (serialDao == null) {
                        return;
                    }
                    serialDao.insertOrReplaceInTx(serials);
                }
            });
            // Attached to the same session after runInTx has queued the work; it logs the message
            // of any operation on this session that finished with a throwable and has no effect on
            // the value returned here.
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.getThrowable() != null) {
                        Log.e("AsyncOperation", operation.getThrowable().getMessage());
                    }
                }
            });
            return 1;
        } catch (Exception e) {
            // Failures while starting the session or queuing are printed and logged before -1 is
            // returned.
            e.printStackTrace();
            Log.e("sssssss", e.getMessage());
            return -1;
        }
    }

    /**
     * 查询设定品牌下的车型，使用异步查询
     *
     * @param brandId 品牌ID
     */
    public <T extends Serial> void querySerialMaster(Long brandId, final Class<T> clazz) {
        // Unlike the write methods, the queries check serialDao before queuing anything, so with
        // no DAO the callback hears nothing at all.
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (serialDao == null) {
            return;
        }
        try {
            // Each query gets its own AsyncSession, so the listener set on it sees only the one
            // queryList operation queued below.
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            // The listener is set before queryList so that it is already in place when the
            // operation completes on the worker thread.
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    // When the query threw, this is false and the else branch reports an empty
                    // string under the same key, letting the caller tell that no list came back.
                    if (operation.isCompletedSucessfully()) {
                        List<Serial> serials = (List<Serial>) operation.getResult();
                        // Identity comparison on the Class object: only exactly Serial.class takes
                        // this branch, so every subclass, even one that adds nothing, goes through
                        // the copy path.
                        if (clazz == Serial.class) {
                            if (callback != null && serials != null) {
                                for (Serial serial : serials) {
                                    // whiteImg on each loaded row is overwritten with the white
                                    // image of the SerialImg returned by getSerialImg(), or with
                                    // "" when that is null.
                                    SerialImg img = serial.getSerialImg();
                                    serial.setWhiteImg(img == null ? "" : img.getWhiteImg());
                                }
                                // The loaded entities themselves are handed over, after being
                                // changed in place by the loop above.
                                callback.put("query_serial_master", serials);
                            }
                        } else {
                            if (callback != null && serials != null) {
                                // Subclass results are rebuilt as new objects of clazz, so clazz
                                // needs an accessible no-argument constructor for newInstance() to
                                // succeed.
                                List<T> copies = new ArrayList<>();
                                try {
                                    for (Serial serial : serials) {
                                        // If newInstance() throws for one row, the catch ends the
                                        // whole loop, and the list put below holds only the copies
                                        // made before that row, possibly none.
                                        T t = clazz.newInstance();
                                        // copySerialFields keeps the source's own whiteImg when it
                                        // is non-empty and only then falls back to the SerialImg,
                                        // which differs from the Serial.class branch that always
                                        // takes the SerialImg value.
                                        copySerialFields(serial, t);
                                        copies.add(t);
                                    }
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                callback.put("query_serial_master", copies);
                            }
                        }
                    } else {
                        if (callback != null) {
                            // Failure is signalled with an empty string rather than a list, under
                            // the same key used for success.
                            callback.putString("query_serial_master", "");
                        }
                    }
                }
            });
            // Filters on BrandId equal to brandId and sorts ascending by Sort, the 1-based
            // position that updateSerialsOfBrands assigns.
            asyncSession.queryList(serialDao.queryBuilder().
                    where(SerialDao.Properties.BrandId.eq(brandId)).
                    orderAsc(SerialDao.Properties.Sort)
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as querySerialMaster with results under query_serial_sale_status, narrowed to rows
     * whose SaleStatus equals salestatusStr as given; the bitmask methods below compare against
     * strings such as "1", so the same text form is what matches those rows here.
     */
    public <T extends Serial> void querySerialSaleStatus(Long brandId, String salestatusStr, final Class<T> clazz) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (serialDao == null) {
            return;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        List<Serial> serials = (List<Serial>) operation.getResult();
                        if (clazz == Serial.class) {
                            if (callback != null && serials != null) {
                                for (Serial serial : serials) {
                                    SerialImg img = serial.getSerialImg();
                                    serial.setWhiteImg(img == null ? "" : img.getWhiteImg());
                                }
                                callback.put("query_serial_sale_status", serials);
                            }
                        } else {
                            if (callback != null && serials != null) {
                                List<T> copies = new ArrayList<>();
                                try {
                                    for (Serial serial : serials) {
                                        T t = clazz.newInstance();
                                        copySerialFields(serial, t);
                                        copies.add(t);
                                    }
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                callback.put("query_serial_sale_status", copies);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.putString("query_serial_sale_status", "");
                        }
                    }
                }
            });
            // The condition array passed to where() is ANDed with the brand condition, giving
            // BrandId = brandId AND SaleStatus = salestatusStr.
            asyncSession.queryList(serialDao.queryBuilder()
                    .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) salestatusStr)})
                    .orderAsc(SerialDao.Properties.Sort)
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * 查询品牌下并且销售状态为指定状态的车型
     *
     * @param brandId          品牌id
     * @param salestatus       需求状态，按位组合 1、2、4、8，如3表示状态1或2
     * @param salestatusSource 销售状态
     */
    public <T extends Serial> void querySerialSaleStatusSource(Long brandId, final int salestatus, final int salestatusSource, final Class<T> clazz) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (serialDao == null) {
            return;
        }
        // DaoHelper.initialized only gates the start and end trace lines written with Log.e; it
        // has no effect on the query itself.
        if (DaoHelper.initialized) {
            Log.e("DaoHelper", "querySerialStart");
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        List<Serial> serials = (List<Serial>) operation.getResult();
                        if (clazz == Serial.class) {
                            if (callback != null && serials != null) {
                                for (Serial serial : serials) {
                                    SerialImg img = serial.getSerialImg();
                                    serial.setWhiteImg(img == null ? "" : img.getWhiteImg());
                                }
                                callback.put("query_serial_sale_status_source", serials);
                                // The end trace is written only when a list was actually delivered
                                // to a non-null callback.
                                if (DaoHelper.initialized) {
                                    Log.e("DaoHelper", "querySerialEnd");
                                }
                            }
                        } else {
                            if (callback != null && serials != null) {
                                List<T> copies = new ArrayList<>();
                                try {
                                    for (Serial serial : serials) {
                                        T t = clazz.newInstance();
                                        copySerialFields(serial, t);
                                        copies.add(t);
                                    }
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                callback.put("query_serial_sale_status_source", copies);
                                if (DaoHelper.initialized) {
                                    Log.e("DaoHelper", "querySerialEnd");
                                }
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.putString("query_serial_sale_status_source", "");
                        }
                    }
                }
            });
            // Every branch below assigns query before it is queued.
            Query<Serial> query = null;
            // salestatus is read as a bit set over the four statuses 1, 2, 4 and 8; a single bit
            // becomes one equality test on its string form, e.g. 4 gives SaleStatus = "4".
            if (salestatus == 1 || salestatus == 2 || salestatus == 4 || salestatus == 8) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) (salestatus + ""))})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 3) {
                // Combined values put the brand in where() and the statuses in whereOr(); greenDAO
                // ANDs the two, so 3 gives BrandId = brandId AND (SaleStatus = "1" OR SaleStatus =
                // "2").
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId))
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 5) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId))
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 6) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId))
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "2"), SerialDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 7) {
                // whereOr takes two conditions plus an array of further ones, so three-bit values
                // such as 7 (1+2+4) carry the third status in the array.
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId))
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) "4")})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 9) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId))
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "8"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 10) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId))
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "2"), SerialDao.Properties.SaleStatus.eq((Object) "8"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 11) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId))
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) "8")})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 12) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId))
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "4"), SerialDao.Properties.SaleStatus.eq((Object) "8"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 13) {
                // 13 is 8+4+1, so the statuses tested are "1", "4" and "8", and 2 is left out.
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId))
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) "8")})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 14) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId))
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "2"), SerialDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) "8")})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 15) {
                // 15 sets all four bits, so a row with any of the four status strings matches.
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId))
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) "4"), SerialDao.Properties.SaleStatus.eq((Object) "8")})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else {
                // Every other value, including 0, negatives and anything above 15, falls through
                // to an equality with the int itself rather than its string form; e.g. 16 asks for
                // SaleStatus = 16.
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq(salestatus)})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            }
            // Queued only after the listener is set, as in the other queries; the result arrives
            // under query_serial_sale_status_source.
            asyncSession.queryList(query);

        } catch (Exception e) {
        }
    }

    /**
     * 查询品牌下并且销售状态为指定状态的车型,取类型为新能源的
     *
     * @param brandId          品牌id
     * @param salestatus       需求状态，按位组合 1、2、4、8，如3表示状态1或2
     * @param salestatusSource 销售状态
     */
    public <T extends Serial> void querySerialMasterNewEnergySaleStatusSource(Long brandId, final int salestatus, final int salestatusSource, final Class<T> clazz) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (serialDao == null) {
            return;
        }
        if (DaoHelper.initialized) {
            Log.e("DaoHelper", "querySerialStart");
        }

        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        List<Serial> serials = (List<Serial>) operation.getResult();
                        if (clazz == Serial.class) {
                            if (callback != null && serials != null) {
                                for (Serial serial : serials) {
                                    SerialImg img = serial.getSerialImg();
                                    serial.setWhiteImg(img == null ? "" : img.getWhiteImg());
                                }
                                callback.put("query_serial_master_new_energy_sale_status_source", serials);
                                if (DaoHelper.initialized) {
                                    Log.e("DaoHelper", "querySerialEnd");
                                }
                            }
                        } else {
                            if (callback != null && serials != null) {
                                List<T> copies = new ArrayList<>();
                                try {
                                    for (Serial serial : serials) {
                                        T t = clazz.newInstance();
                                        copySerialFields(serial, t);
                                        copies.add(t);
                                    }
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                callback.put("query_serial_master_new_energy_sale_status_source", copies);
                                if (DaoHelper.initialized) {
                                    Log.e("DaoHelper", "querySerialEnd");
                                }
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.putString("query_serial_master_new_energy_sale_status_source", "");
                        }
                    }
                }
            });
            // The branch table mirrors querySerialSaleStatusSource, with NewEnergy = 1 added to
            // the where() conditions in every branch, so only rows whose NewEnergy equals 1 come
            // back.
            Query<Serial> query = null;
            if (salestatus == 1 || salestatus == 2 || salestatus == 4 || salestatus == 8) {
                // Single bits give three ANDed conditions, e.g. 2 gives BrandId = brandId AND
                // SaleStatus = "2" AND NewEnergy = 1.
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) (salestatus + "")), SerialDao.Properties.NewEnergy.eq(1)})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 3) {
                // NewEnergy sits in where() next to the brand and the OR of statuses is ANDed onto
                // both, so 3 gives brand AND NewEnergy = 1 AND (status "1" OR "2").
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.NewEnergy.eq(1)})
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 5) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.NewEnergy.eq(1)})
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 6) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.NewEnergy.eq(1)})
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "2"), SerialDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 7) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.NewEnergy.eq(1)})
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) "4")})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 9) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.NewEnergy.eq(1)})
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "8"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 10) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.NewEnergy.eq(1)})
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "2"), SerialDao.Properties.SaleStatus.eq((Object) "8"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 11) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.NewEnergy.eq(1)})
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) "8")})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 12) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.NewEnergy.eq(1)})
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "4"), SerialDao.Properties.SaleStatus.eq((Object) "8"), new WhereCondition[0])
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 13) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.NewEnergy.eq(1)})
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) "8")})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 14) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.NewEnergy.eq(1)})
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "2"), SerialDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) "8")})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else if (salestatus == 15) {
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.NewEnergy.eq(1)})
                        .whereOr(SerialDao.Properties.SaleStatus.eq((Object) "1"), SerialDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq((Object) "4"), SerialDao.Properties.SaleStatus.eq((Object) "8")})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            } else {
                // Values outside 1 to 15 compare SaleStatus with the int, as in the other bitmask
                // query, while still requiring NewEnergy = 1.
                query = serialDao.queryBuilder()
                        .where(SerialDao.Properties.BrandId.eq(brandId), new WhereCondition[]{SerialDao.Properties.SaleStatus.eq(salestatus), SerialDao.Properties.NewEnergy.eq(1)})
                        .orderAsc(SerialDao.Properties.Sort)
                        .build();
            }
            asyncSession.queryList(query);
        } catch (Exception e) {
        }
    }

    /**
     * 查询开启AR的车型，使用异步查询
     */
    public <T extends Serial> void querySerialAr(final Class<T> clazz) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (serialDao == null) {
            return;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            // Delivers under query_serial_ar with the same split between Serial.class and
            // subclasses as the brand query.
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        List<Serial> serials = (List<Serial>) operation.getResult();
                        if (clazz == Serial.class) {
                            if (callback != null && serials != null) {
                                for (Serial serial : serials) {
                                    SerialImg img = serial.getSerialImg();
                                    serial.setWhiteImg(img == null ? "" : img.getWhiteImg());
                                }
                                callback.put("query_serial_ar", serials);
                            }
                        } else {
                            if (callback != null && serials != null) {
                                List<T> copies = new ArrayList<>();
                                try {
                                    for (Serial serial : serials) {
                                        T t = clazz.newInstance();
                                        copySerialFields(serial, t);
                                        copies.add(t);
                                    }
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                callback.put("query_serial_ar", copies);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.putString("query_serial_ar", "");
                        }
                    }
                }
            });
            // No brand filter: every row with ArEnabled true is returned, across all brands, in
            // Sort order.
            asyncSession.queryList(serialDao.queryBuilder().
                    where(SerialDao.Properties.ArEnabled.eq(true)).
                    orderAsc(SerialDao.Properties.Sort)
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * 查询一个车型信息(异步)
     */
    public <T extends Serial> void querySerialOne(Long serialId, final Class<T> clazz) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (serialDao == null) {
            return;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        // queryUnique gives null when no row has this SerialId; null passes
                        // neither branch's put, so the callback hears nothing for a missing
                        // serial.
                        Serial serial = (Serial) operation.getResult();
                        if (clazz == Serial.class) {
                            if (callback != null && serial != null) {
                                SerialImg img = serial.getSerialImg();
                                serial.setWhiteImg(img == null ? "" : img.getWhiteImg());
                                // The single entity is put directly, not wrapped in a list.
                                callback.put("query_serial_one", serial);
                            }
                        } else {
                            if (callback != null && serial != null) {
                                // Here an instantiation failure drops the result entirely; neither
                                // put nor putString is called.
                                try {
                                    T t = clazz.newInstance();
                                    copySerialFields(serial, t);
                                    callback.put("query_serial_one", t);
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.putString("query_serial_one", "");
                        }
                    }
                }
            });
            // Queued with queryUnique, where the list queries use queryList. The listener above casts
            // this result to a single Serial.
            asyncSession.queryUnique(serialDao.queryBuilder().
                    where(SerialDao.Properties.SerialId.eq(serialId))
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * 删除一个已有车型信息
     */
    public int deleteSerial(final Serial serial) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().
                    runInTx(new Runnable() {
                        @Override
                        public void run() {
                            if (serialDao == null) {
                                return;
                            }
                            // delete() removes the row by the entity's key, so only the primary
                            // key of the passed Serial decides which row goes.
                            serialDao.delete(serial);
                        }
                    });
            // As with the inserts, 1 only says the delete was queued.
            return 1;
        } catch (Exception e) {
        }
        // Reached only when queuing threw, since the try returns 1 otherwise.
        return -1;
    }


    /**
     * 删除车型信息
     *
     * @param serials 车型信息数组
     */
    public int deleteSerials(final Serial... serials) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().
                    runInTx(new Runnable() {
                        @Override
                        public void run() {
                            if (serialDao == null) {
                                return;
                            }
                            // All given entities are deleted in one transaction.
                            serialDao.deleteInTx(serials);
                        }
                    });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * 删除车型信息
     *
     * @param serials 车型信息列表
     */
    public int deleteSerialList(final List<Serial> serials) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().
                    runInTx(new Runnable() {
                        @Override
                        public void run() {
                            if (serialDao == null) {
                                return;
                            }
                            serialDao.deleteInTx(serials);
                        }
                    });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }

    /***
     * 获取表中最大的ver(车系表的version)
     * @return 版本
     */
    public static int getMaxVer() {
        // 0 is returned both when the car database is disabled and on any error, so it cannot be
        // told apart from a table whose highest ver is 0.
        if (!DaoHelper.isCarDbEnabled()) {
            return 0;
        }
        Cursor cursor = null;
        try {
            // Runs synchronously on the calling thread against the database directly, not through
            // an AsyncSession, so it blocks until SQLite answers.
            cursor = DaoManager.getInstance().getDatabase().rawQuery("select max(ver) from Serial", null);
            // An aggregate query without GROUP BY returns one row, so this succeeds even on an
            // empty table, where max(ver) in that row is NULL.
            if (cursor.moveToFirst()) {
                int ver = cursor.getInt(0);
                return ver;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        } finally {
            // The finally block closes the cursor on every path, including the returns inside try;
            // an exception while closing is swallowed.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * 删除一个已有车型信息
     */
    public int deleteSerialById(final Long serialId) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().
                    runInTx(new Runnable() {
                        @Override
                        public void run() {
                            if (serialDao == null) {
                                return;
                            }
                            // Deletion goes by primary key alone; a key with no row deletes
                            // nothing.
                            serialDao.deleteByKey(serialId);
                        }
                    });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }


    /**
     * 删除车型信息
     *
     * @param serialIds 车型ID数组
     */
    public int deleteSerialsById(final Long... serialIds) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().
                    runInTx(new Runnable() {
                        @Override
                        public void run() {
                            if (serialDao == null) {
                                return;
                            }
                            // Both the array and list variants pass the ids straight to deleteByKeyInTx
                            // within one transaction.
                            serialDao.deleteByKeyInTx(serialIds);
                        }
                    });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * 删除车型信息
     *
     * @param serialIds 车型ID列表
     */
    public int deleteSerialIdList(final List<Long> serialIds) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoManager.getInstance().getDao().startAsyncSession().
                    runInTx(new Runnable() {
                        @Override
                        public void run() {
                            if (serialDao == null) {
                                return;
                            }
                            serialDao.deleteByKeyInTx(serialIds);
                        }
                    });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * 更新车系表和车图表
     *
     * @param brands 列表
     */
    public void updateSerialsOfBrands(List<? extends Brand<? extends Serial>> brands) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (DaoHelper.initialized) {
            Log.e("DaoHelper", "updateSerial start");
        }
        // updateSerials collects every brand's serials in input order; serialImgs will hold one
        // SerialImg for each entry of that list, in the same order.
        List<Serial> updateSerials = new ArrayList<>();
        List<SerialImg> serialImgs = new ArrayList<>();
        // 设置brandId
        for (Brand<? extends Serial> brand : brands) {
            // Each brand must return a non-null list here, or the inner loop throws.
            List<? extends Serial> serials = brand.getSerialList();
            for (Serial serial : serials) {
                // Brand id and name are written onto the incoming objects themselves, so the
                // caller's Serial instances are changed in place.
                serial.setBrandId(brand.getBrandId());
                serial.setBrandName(brand.getBrandName());
            }
            updateSerials.addAll(serials);
        }
        // 设置排序ID
        for (int i = 0; i < updateSerials.size(); i++) {
            Serial serial = updateSerials.get(i);
            // Sort numbering runs across all brands, not per brand: with brand A holding 2 serials
            // and brand B holding 3, A's get 1 and 2 and B's get 3, 4 and 5.
            serial.setSort(i + 1);
            // Each serial gets a SerialImg holding its id and the whiteImg that came in with the
            // brand list, so the image goes to its own table.
            SerialImg serialImg = new SerialImg();
            serialImg.setSerialId(serial.getSerialId());
            serialImg.setWhiteImg(serial.getWhiteImg());
            serialImgs.add(serialImg);
        }
        // updateSerialsInDb only queues its transaction, so the Serial rows are not yet written
        // when the SerialImg insert on the next line starts.
        updateSerialsInDb(updateSerials);
        new SerialImgRepository(null).insertList(serialImgs);

    }

    /**
     * Merges incoming rows into the table inside one queued transaction: rows that already exist
     * are loaded and have some of their columns overwritten, new ones are inserted whole; returns
     * 1 once queued and -1 if queuing threw.
     */
    private int updateSerialsInDb(final List<Serial> serials) {
        try {
            DaoManager.getInstance().getDao().startAsyncSession().
                    runInTx(new Runnable() {
                        @Override
                        public void run() {
                            if (serialDao == null) {
                                return;
                            }
                            List<Serial> updateSerial = new ArrayList<>();
                            List<Serial> insertSerial = new ArrayList<>();
                            for (Serial serial : serials) {
                                // load() looks the row up by primary key, so every incoming serial
                                // costs one lookup inside the transaction.
                                Serial localSerial = serialDao.load(serial.getSerialId());
                                if (localSerial != null) {
                                    // Only these eight columns come from the incoming data; the
                                    // rest of the stored row, such as SerialName, ArStatus or Ver,
                                    // keeps its local value.
                                    localSerial.setBrandId(serial.getBrandId());
                                    localSerial.setBrandName(serial.getBrandName());
                                    localSerial.setAllSpell(serial.getAllSpell());
                                    localSerial.setWhiteImg(serial.getWhiteImg());
                                    localSerial.setInitial(serial.getInitial());
                                    localSerial.setSort(serial.getSort());
                                    localSerial.setReferPrice(serial.getReferPrice());
                                    localSerial.setSaleStatus(serial.getSaleStatus());
                                    updateSerial.add(localSerial);
                                } else {
                                    insertSerial.add(serial);
                                }
                            }
                            // Existing rows are updated in one batch and new rows inserted in
                            // another, both inside the same transaction.
                            serialDao.updateInTx(updateSerial);
                            serialDao.insertInTx(insertSerial);

                            // Traced only when DaoHelper.initialized is set, as the matching start
                            // line in updateSerialsOfBrands.
                            if (DaoHelper.initialized) {
                                Log.e("DaoHelper", "updateSerial end");
                            }
                        }
                    });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Copies eighteen properties one to one from src to tar, plus whiteImg with a fallback; any
     * fields a subclass adds keep whatever its constructor set.
     */
    private <T extends Serial> void copySerialFields(Serial src, T tar) {
        // A null on either side makes the copy a no-op, leaving tar as constructed.
        if (src == null || tar == null) {
            return;
        }
        tar.setSerialId(src.getSerialId());
        tar.setAllSpell(src.getAllSpell());
        tar.setArNode(src.getArNode());
        tar.setArStatus(src.getArStatus());
        tar.setBrandId(src.getBrandId());
        tar.setBrandName(src.getBrandName());
        tar.setCarMarket(src.getCarMarket());
        tar.setCarNum(src.getCarNum());
        tar.setInitial(src.getInitial());
        tar.setMasterId(src.getMasterId());
        tar.setMasterName(src.getMasterName());
        tar.setModelTags(src.getModelTags());
        tar.setModelTagsStatic(src.getModelTagsStatic());
        tar.setReferPrice(src.getReferPrice());
        tar.setSaleStatus(src.getSaleStatus());
        tar.setSerialName(src.getSerialName());
        tar.setSort(src.getSort());
        tar.setVer(src.getVer());
        // whiteImg prefers the source's own value; only when that is null or empty does it fall
        // back to the SerialImg, and then to "", e.g. an empty src whiteImg with a SerialImg
        // present takes the image's value.
        String whiteImg = src.getWhiteImg();
        if (TextUtils.isEmpty(whiteImg)) {
            SerialImg img = src.getSerialImg();
            tar.setWhiteImg(img == null ? "" : img.getWhiteImg());
        } else {
            tar.setWhiteImg(whiteImg);
        }
    }
}
