/*
 * Wraps greenDAO access to the MasterBrand table. Writes and deletes are queued as transactions on
 * a fresh AsyncSession. Queries are queued with a completion listener that hands the rows, or an
 * empty string on failure, to the ParamCollector under a fixed string key per query family. Every
 * public method first checks DaoHelper.isCarDbEnabled(), and each query also checks the
 * masterBrandDao resolved once in the constructor, so a helper built without a DaoSession queries
 * nothing. The int results of the write methods only report whether the operation was queued, not
 * whether it later succeeded. queryMaxVersion is the only synchronous, static call and reads the
 * highest ver with raw SQL.
 */
package presenter2;

import android.database.Cursor;
import android.util.Log;

import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.cardao.db.DaoSession;
import com.ralvadex.cardao.db.MasterBrandDao;
import com.drarono.cardaoadapter.DaoHelper;
import com.drarono.cardaoadapter.DaoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Holds no state beyond the DAO and the callback fixed at construction. Each call opens its own
 * AsyncSession, so the listener set by one query never receives the operations of another call.
 */
public class MasterBrandDaoHelper {
    /**
     * Stays null when no DaoSession existed at construction. The query methods then return at
     * once, and the queued write tasks find it null and do nothing.
     */
    private MasterBrandDao masterBrandDao;
    /**
     * Receives query results keyed by a string per query family. When it is null, results are
     * dropped; it also stays null if the constructor returns early.
     */
    private ParamCollector callback;

    public MasterBrandDaoHelper(ParamCollector callback) {
        DaoSession daoSession = DaoManager.getInstance().getDao();
        // Returning here leaves both fields null, because the callback is only stored after the
        // DAO has been resolved.
        if (daoSession == null) {
            return;
        }
        this.masterBrandDao = daoSession.getMasterBrandDao();
        this.callback = callback;
    }

    /**
     * Queues an insert-or-replace of brand and returns brand.getMasterId() as read right after
     * queuing, which is before the worker thread runs the write. Returns -1 when the car database
     * is disabled or queuing throws.
     */
    public long insert(final MasterBrand brand) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            // A null DaoSession makes startAsyncSession throw a NullPointerException, which the
            // catch below turns into -1.
            DaoSession daoSession = DaoManager.getInstance().getDao();
            AsyncSession asyncSession = daoSession.startAsyncSession();
            // runInTx only enqueues the runnable. It is executed later on greenDAO's executor
            // thread inside a database transaction, so an exception thrown there never reaches
            // this catch.
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    // Runs on the executor thread. When the DAO is missing, the transaction is
                    // empty, but the caller has already received its return value.
                    if (masterBrandDao == null) {
                        return;
                    }
                    // insertOrReplace overwrites an existing row with the same key instead of
                    // failing.
                    masterBrandDao.insertOrReplace(brand);
                }
            });
            return brand.getMasterId();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Varargs form of insertList: the whole array goes through insertOrReplaceInTx in one
     * transaction, so rows whose key already exists are overwritten. 1 means queued; -1 means
     * disabled or queuing failed.
     */
    public int insertAll(final MasterBrand... brands) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoSession daoSession = DaoManager.getInstance().getDao();
            AsyncSession asyncSession = daoSession.startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (masterBrandDao == null) {
                        return;
                    }
                    masterBrandDao.insertOrReplaceInTx(brands);
                }
            });
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Same as insertAll but takes a List. An empty list queues a transaction that writes nothing
     * and still returns 1.
     */
    public int insertList(final List<MasterBrand> brands) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            DaoSession daoSession = DaoManager.getInstance().getDao();
            AsyncSession asyncSession = daoSession.startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (masterBrandDao == null) {
                        return;
                    }
                    masterBrandDao.insertOrReplaceInTx(brands);
                }
            });
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Unlike insertList, this uses insertInTx without replace, so a brand whose key already exists
     * makes the queued transaction throw on the worker thread. By then the 1 returned here has
     * already been handed back.
     */
    public int saveList(final List<MasterBrand> brands) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (masterBrandDao == null) {
                        return;
                    }
                    masterBrandDao.insertInTx(brands);
                }
            });
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Loads every master brand asynchronously and delivers the result under "query_master". When
     * clazz is MasterBrand.class, the fetched rows are posted as they are; otherwise fresh
     * instances of clazz are filled by copyFields. clazz needs an accessible no-arg constructor
     * for newInstance to succeed.
     */
    public <T extends MasterBrand> void queryAllAs(final Class<T> clazz) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (masterBrandDao == null) {
            return;
        }
        try {
            // If starting the session or building the query throws, the empty catch swallows it
            // and the callback is never called for this request.
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            // The listener is set before queryList enqueues the query, so the completion of that
            // query cannot be missed.
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    // False when the query threw on the worker thread, which leads to the
                    // empty-string branch.
                    if (operation.isCompletedSucessfully()) {
                        List result = (List) operation.getResult();
                        // This is an identity comparison: any subclass token takes the copy
                        // branch, even though the fetched rows are plain MasterBrand entities.
                        if (clazz == MasterBrand.class) {
                            if (callback != null && result != null) {
                                callback.put("query_master", (List<MasterBrand>)result);
                            }
                        } else {
                            if (callback != null && result != null) {
                                List<T> brands = new ArrayList<>();
                                // If newInstance fails part way, the exception is printed and the
                                // brands built so far are still delivered. For example, a failure
                                // on the first of three rows posts an empty list.
                                try {
                                    for (MasterBrand master : (List<MasterBrand>)result) {
                                        // Each row becomes a new T, so the fetched entity itself
                                        // is not passed on in this branch.
                                        T brand = clazz.newInstance();
                                        copyFields(master, brand);
                                        brands.add(brand);
                                    }
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                callback.put("query_master", brands);
                            }
                        }
                    } else {
                        // A failed query posts an empty string under the same key. A receiver of
                        // "query_master" can therefore get either a List or a String.
                        if (callback != null) {
                            callback.putString("query_master", "");
                        }
                    }
                }
            });
            // Ordering example: brands with Initial "A" come before "B". Within "B", Weight 5
            // precedes Weight 3, and equal weights are ordered by Sort ascending.
            asyncSession.queryList(masterBrandDao.queryBuilder()
                    .orderAsc(MasterBrandDao.Properties.Initial)
                    .orderDesc(MasterBrandDao.Properties.Weight)
                    .orderAsc(MasterBrandDao.Properties.Sort)
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * Runs the same query as queryAllAs with MasterBrand.class, but posts the result even when it
     * is null, whereas queryAllAs skips a null list.
     */
    public void queryAll() {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (masterBrandDao == null) {
            return;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        // An empty table yields an empty list here, not a failure.
                        List<MasterBrand> result = (List<MasterBrand>) operation.getResult();
                        if (callback != null) {
                            callback.put("query_master", result);
                        }
                    } else {
                        if (callback != null) {
                            callback.putString("query_master", "");
                        }
                    }
                }
            });
            asyncSession.queryList(masterBrandDao.queryBuilder()
                    .orderAsc(MasterBrandDao.Properties.Initial)
                    .orderDesc(MasterBrandDao.Properties.Weight)
                    .orderAsc(MasterBrandDao.Properties.Sort)
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * Filters master brands by the bitmask saleState and posts the ordered rows under
     * "query_master_sale_state_source". On failure it posts an empty string under the same key.
     */
    public void querySaleState(final int saleState, final int forSale) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (masterBrandDao == null) {
            return;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        List<MasterBrand> masters = (List<MasterBrand>) operation.getResult();
                        if (callback != null) {
                            callback.put("query_master_sale_state_source", masters);
                        }
                    } else {
                        if (callback != null) {
                            callback.putString("query_master_sale_state_source", "");
                        }
                    }
                }
            });
            // saleState combines the single states 1, 2, 4 and 8 as bits; any other value queries all
            QueryBuilder<MasterBrand> queryBuilder = masterBrandDao.queryBuilder();
            // A single bit compares SaleStatus with its decimal text; for example, saleState 4
            // becomes SaleStatus = "4". Statuses are matched as strings, not numbers.
            if (saleState == 1 || saleState == 2 || saleState == 4 || saleState == 8) {
                queryBuilder.where(MasterBrandDao.Properties.SaleStatus
                        .eq((Object) (saleState + "")), new WhereCondition[0]);
            } else if (saleState == 3) {
                // Each combined value ORs the string forms of its set bits; for example, 3 = 1 + 2
                // matches "1" or "2".
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                new WhereCondition[0]);
            } else if (saleState == 5) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                new WhereCondition[0]);
            } else if (saleState == 6) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                new WhereCondition[0]);
            } else if (saleState == 7) {
                // whereOr takes two conditions plus a varargs array, so a third bit goes into the
                // array: 7 = 1 + 2 + 4 matches "1", "2" or "4".
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "4")});
            } else if (saleState == 9) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "8"),
                                new WhereCondition[0]);
            } else if (saleState == 10) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "8"),
                                new WhereCondition[0]);
            } else if (saleState == 11) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
            } else if (saleState == 12) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "8"),
                                new WhereCondition[0]);
            } else if (saleState == 13) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
            } else if (saleState == 14) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
            } else if (saleState == 15) {
                // With all four bits set, this matches status "1", "2", "4" or "8". Rows holding
                // any other status text are still excluded, unlike values outside 1 to 15, which
                // add no condition.
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                        MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
            }
            // Values such as 0, 16 or a negative number match no branch, so the builder has no
            // where clause and every row is returned.
            asyncSession.queryList(queryBuilder
                    .orderAsc(MasterBrandDao.Properties.Initial)
                    .orderDesc(MasterBrandDao.Properties.Weight)
                    .orderAsc(MasterBrandDao.Properties.Sort)
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * Combines querySaleState's filter with queryAllAs's result conversion. Results and failures
     * both go to "query_master_sale_state_source".
     */
    public <T extends MasterBrand> void querySaleStateAs(final int saleState, final int forSale,
            final Class<T> clazz) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (masterBrandDao == null) {
            return;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        List result = (List) operation.getResult();
                        // As in queryAllAs, a null result is not posted here, whereas
                        // querySaleState posts it.
                        if (clazz == MasterBrand.class) {
                            if (callback != null && result != null) {
                                callback.put("query_master_sale_state_source",
                                        (List<MasterBrand>) result);
                            }
                        } else {
                            if (callback != null && result != null) {
                                List<T> brands = new ArrayList<>();
                                try {
                                    for (MasterBrand master : (List<MasterBrand>)result) {
                                        T brand = clazz.newInstance();
                                        copyFields(master, brand);
                                        brands.add(brand);
                                    }
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                                callback.put("query_master_sale_state_source", brands);
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.putString("query_master_sale_state_source", "");
                        }
                    }
                }
            });
            // saleState combines the single states 1, 2, 4 and 8 as bits; any other value queries all
            QueryBuilder<MasterBrand> queryBuilder = masterBrandDao.queryBuilder();
            // The mapping repeats querySaleState case for case, so both methods select the same
            // rows for the same saleState.
            if (saleState == 1 || saleState == 2 || saleState == 4 || saleState == 8) {
                queryBuilder.where(MasterBrandDao.Properties.SaleStatus
                        .eq((Object) (saleState + "")), new WhereCondition[0]);
            } else if (saleState == 3) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                new WhereCondition[0]);
            } else if (saleState == 5) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                new WhereCondition[0]);
            } else if (saleState == 6) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                new WhereCondition[0]);
            } else if (saleState == 7) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "4")});
            } else if (saleState == 9) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "8"),
                                new WhereCondition[0]);
            } else if (saleState == 10) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "8"),
                                new WhereCondition[0]);
            } else if (saleState == 11) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
            } else if (saleState == 12) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "8"),
                                new WhereCondition[0]);
            } else if (saleState == 13) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
            } else if (saleState == 14) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
            } else if (saleState == 15) {
                queryBuilder
                        .whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"),
                                MasterBrandDao.Properties.SaleStatus.eq((Object) "2"),
                                new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "4"),
                                        MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
            }
            // Uses the same ordering as the other list queries, so callers see identical ordering
            // whichever variant they use.
            asyncSession.queryList(queryBuilder
                    .orderAsc(MasterBrandDao.Properties.Initial)
                    .orderDesc(MasterBrandDao.Properties.Weight)
                    .orderAsc(MasterBrandDao.Properties.Sort)
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same flow as querySaleStateAs, but every query also requires NewEnergy = 1, and
     * results go under "query_master_new_energy_sale_state_source". When clazz is
     * MasterBrand.class, the raw result list is posted unchanged.
     */
    public <T extends MasterBrand> void queryNewEnergySaleState(final int saleState, final int forSale, final Class<T> clazz) {
        if(!DaoHelper.isCarDbEnabled()) {
            return;
        } else if(this.masterBrandDao == null) {
            return;
        } else {
            try {
                DaoSession daoSession = DaoManager.getInstance().getDao();
                AsyncSession asyncSession = daoSession.startAsyncSession();
                asyncSession.setListener(new AsyncOperationListener() {
                    @Override
                    public void onAsyncOperationCompleted(AsyncOperation operation) {
                        if(operation.isCompletedSucessfully()) {
                            List result = (List)operation.getResult();
                            if(clazz == MasterBrand.class) {
                                if(callback != null && result != null) {
                                    callback.put("query_master_new_energy_sale_state_source", result);
                                }
                            } else if(callback != null && result != null) {
                                // A raw ArrayList; its elements are instances of clazz created by
                                // newInstance and cast to MasterBrand, which holds because T
                                // extends MasterBrand.
                                ArrayList brands = new ArrayList();

                                try {
                                    for (MasterBrand master : (List<MasterBrand>) result) {
                                        MasterBrand brand = (MasterBrand)clazz.newInstance();
                                        MasterBrandDaoHelper.this.copyFields(master, brand);
                                        brands.add(brand);
                                    }
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }

                                callback.put("query_master_new_energy_sale_state_source", brands);
                            }
                        } else if(callback != null) {
                            // A failure posts an empty string under the new-energy key, so that
                            // key can also carry either a List or a String.
                            callback.putString("query_master_new_energy_sale_state_source", "");
                        }

                    }
                });
                // every case is limited to new energy brands; saleState combines the states 1, 2, 4 and 8 as bits
                QueryBuilder queryBuilder = masterBrandDao.queryBuilder();
                // Gives the same bit mapping as the if-chains above. The default branch still
                // filters on NewEnergy, so unrecognized values return all new energy brands rather
                // than all brands.
                switch(saleState) {
                    case 1:
                    case 2:
                    case 4:
                    case 8:
                        // Passing the NewEnergy condition in the varargs array makes where combine
                        // both conditions with AND. For example, saleState 2 yields SaleStatus =
                        // "2" AND NewEnergy = 1.
                        queryBuilder.where(MasterBrandDao.Properties.SaleStatus.eq((Object) ("" + saleState)), new WhereCondition[]{MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1))});
                        break;
                    case 3:
                        // greenDAO ANDs separate where and whereOr calls, so this reads NewEnergy
                        // = 1 AND (SaleStatus = "1" OR SaleStatus = "2").
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]).whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"), MasterBrandDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[0]);
                        break;
                    case 5:
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]).whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"), MasterBrandDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[0]);
                        break;
                    case 6:
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]).whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "2"), MasterBrandDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[0]);
                        break;
                    case 7:
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]).whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"), MasterBrandDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "4")});
                        break;
                    case 9:
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]).whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"), MasterBrandDao.Properties.SaleStatus.eq((Object) "8"), new WhereCondition[0]);
                        break;
                    case 10:
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]).whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "2"), MasterBrandDao.Properties.SaleStatus.eq((Object) "8"), new WhereCondition[0]);
                        break;
                    case 11:
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]).whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"), MasterBrandDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
                        break;
                    case 12:
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]).whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "4"), MasterBrandDao.Properties.SaleStatus.eq((Object) "8"), new WhereCondition[0]);
                        break;
                    case 13:
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]).whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"), MasterBrandDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
                        break;
                    case 14:
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]).whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "2"), MasterBrandDao.Properties.SaleStatus.eq((Object) "4"), new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
                        break;
                    case 15:
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]).whereOr(MasterBrandDao.Properties.SaleStatus.eq((Object) "1"), MasterBrandDao.Properties.SaleStatus.eq((Object) "2"), new WhereCondition[]{MasterBrandDao.Properties.SaleStatus.eq((Object) "4"), MasterBrandDao.Properties.SaleStatus.eq((Object) "8")});
                        break;
                    default:
                        // Reached for 0, negative numbers and values above 15.
                        queryBuilder.where(MasterBrandDao.Properties.NewEnergy.eq(Integer.valueOf(1)), new WhereCondition[0]);
                }

                asyncSession.queryList(queryBuilder.orderAsc(MasterBrandDao.Properties.Initial).orderDesc(MasterBrandDao.Properties.Weight).orderAsc(MasterBrandDao.Properties.Sort).build());
            } catch (Exception e) {
            }

        }
    }

    /**
     * Looks up one brand by MasterId and posts it under "query_master_one". When no row matches,
     * queryUnique yields null, and that null is posted as the result.
     */
    public void queryOne(final Long masterId) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (masterBrandDao == null) {
            return;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        // queryUnique delivers a single entity or null, never a list.
                        MasterBrand result = (MasterBrand) operation.getResult();
                        if (callback != null) {
                            callback.put("query_master_one", result);
                        }
                    } else {
                        if (callback != null) {
                            callback.putString("query_master_one", "");
                        }
                    }
                }
            });
            // queryUnique fails when more than one row matches. That would land in the failure
            // branch and post an empty string.
            asyncSession.queryUnique(masterBrandDao.queryBuilder()
                    .where(MasterBrandDao.Properties.MasterId.eq(masterId), new WhereCondition[0])
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * Typed variant of queryOne. A null result (no matching row) posts nothing, and a clazz other
     * than MasterBrand receives a new instance with fields copied from the row.
     */
    public <T extends MasterBrand> void queryOneAs(final Long masterId, final Class<T> clazz) {
        if (!DaoHelper.isCarDbEnabled()) {
            return;
        }
        if (masterBrandDao == null) {
            return;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.setListener(new AsyncOperationListener() {
                @Override
                public void onAsyncOperationCompleted(AsyncOperation operation) {
                    if (operation.isCompletedSucessfully()) {
                        MasterBrand result = (MasterBrand) operation.getResult();
                        if (clazz == MasterBrand.class) {
                            if (callback != null && result != null) {
                                callback.put("query_master_one", result);
                            }
                        } else {
                            if (callback != null && result != null) {
                                // If newInstance fails, the error is printed and nothing is posted
                                // for this request.
                                try {
                                    T brand = clazz.newInstance();
                                    copyFields(result, brand);
                                    callback.put("query_master_one", brand);
                                } catch (InstantiationException | IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.putString("query_master_one", "");
                        }
                    }
                }
            });
            // single-row query, the result is read as one MasterBrand
            asyncSession.queryUnique(masterBrandDao.queryBuilder()
                    .where(MasterBrandDao.Properties.MasterId.eq(masterId), new WhereCondition[0])
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * Queues deletion of the row whose key matches brand's key. Returns 1 once queued, or -1 if
     * the database is disabled or queuing throws.
     */
    public int delete(final MasterBrand brand) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (masterBrandDao == null) {
                        return;
                    }
                    masterBrandDao.delete(brand);
                }
            });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Deletes all given entities in one transaction on the worker thread. The return value again
     * only reflects queuing.
     */
    public int deleteAll(final MasterBrand... brands) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (masterBrandDao == null) {
                        return;
                    }
                    masterBrandDao.deleteInTx(brands);
                }
            });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * List counterpart of deleteAll, running in one transaction.
     */
    public int deleteList(final List<MasterBrand> brands) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (masterBrandDao == null) {
                        return;
                    }
                    masterBrandDao.deleteInTx(brands);
                }
            });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Deletes by primary key, the master id, without needing a loaded entity. An id with no row
     * deletes nothing and still counts as queued.
     */
    public int deleteById(final Long masterId) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (masterBrandDao == null) {
                        return;
                    }
                    masterBrandDao.deleteByKey(masterId);
                }
            });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Deletes several keys in one transaction on the worker thread.
     */
    public int deleteByIds(final Long... masterIds) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (masterBrandDao == null) {
                        return;
                    }
                    masterBrandDao.deleteByKeyInTx(masterIds);
                }
            });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * List form of deleteByIds.
     */
    public int deleteByIdList(final List<Long> masterIds) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (masterBrandDao == null) {
                        return;
                    }
                    masterBrandDao.deleteByKeyInTx(masterIds);
                }
            });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Reads the highest ver in MasterBrand with raw SQL. Returns 0 when the database is disabled
     * or the query throws. max() without GROUP BY yields exactly one row, so moveToFirst succeeds
     * even on an empty table.
     */
    public static int queryMaxVersion() {
        if (!DaoHelper.isCarDbEnabled()) {
            return 0;
        }
        Cursor cursor = null;
        int version = 0;
        try {
            // Runs on the calling thread, unlike every other method here, so the caller waits for
            // the database read.
            cursor = DaoManager.getInstance().getDatabase().rawQuery("select max(ver) from MasterBrand", null);
            if (cursor.moveToFirst()) {
                version = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, even after a failed read; an exception from close
            // is ignored.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return version;
    }

    /**
     * Copies master id, initial, logo url, name, sale status, spell, ver and weight from master
     * into t. Sort, and any fields t adds, keep the values the new instance had. A null argument
     * on either side leaves t untouched.
     */
    private <T extends MasterBrand> void copyFields(MasterBrand master, T t) {
        if (master == null || t == null) {
            return;
        }
        t.setMasterId(master.getMasterId());
        t.setInitial(master.getInitial());
        t.setLogoUrl(master.getLogoUrl());
        t.setMasterName(master.getMasterName());
        t.setSaleStatus(master.getSaleStatus());
        t.setSpell(master.getSpell());
        t.setVer(master.getVer());
        t.setWeight(master.getWeight());
    }

    /**
     * Merges a list of brands into the table in one queued transaction. Rows already stored under
     * the same master id get their display fields and a new sort; unknown ids are inserted with
     * ver 1. Returns 1 once queued, or -1 if disabled or queuing throws.
     */
    public int updateMasterBrands(final List<MasterBrand> masterBrands) {
        if (!DaoHelper.isCarDbEnabled()) {
            return -1;
        }
        try {
            AsyncSession asyncSession = DaoManager.getInstance().getDao().startAsyncSession();
            asyncSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (masterBrandDao == null) {
                        return;
                    }
                    // Updates and inserts are collected first, so they run as two batches inside
                    // the same transaction.
                    List<MasterBrand> saveMasterBrands = new ArrayList<>();
                    List<MasterBrand> module4UpdatePcarModels = new ArrayList<>();
                    // Logging only happens once DaoHelper reports itself initialized.
                    if (DaoHelper.initialized) {
                        Log.e("DaoHelper", "updateMasterBrand start");
                    }
                    // existing rows are updated, unknown ones are inserted; sort follows the list order
                    for (int i = 0; i < masterBrands.size(); i++) {
                        MasterBrand modelServer = masterBrands.get(i);
                        // load goes by primary key, so this finds the stored row for the same
                        // master id, or null for a new brand.
                        MasterBrand modelLocal = masterBrandDao.load(modelServer.getMasterId());
                        if (modelLocal != null) {
                            // The stored ver is left as it was; only new rows get ver 1 below.
                            modelLocal.setWeight(modelServer.getWeight());
                            modelLocal.setLogoUrl(modelServer.getLogoUrl());
                            modelLocal.setSaleStatus(modelServer.getSaleStatus());
                            // Sort is the 1-based position in the input list: the third brand in
                            // masterBrands gets sort 3, whether it is updated or inserted.
                            modelLocal.setSort(i + 1);
                            modelLocal.setMasterName(modelServer.getMasterName());
                            modelLocal.setSpell(modelServer.getSpell());
                            modelLocal.setInitial(modelServer.getInitial());
                            saveMasterBrands.add(modelLocal);
                        } else {
                            // The caller's own object is changed: its sort and ver are set on it
                            // before it is inserted.
                            modelServer.setSort(i + 1);
                            modelServer.setVer(1);
                            // If the same unknown master id appears twice in the input, both
                            // objects land in this insert batch.
                            module4UpdatePcarModels.add(modelServer);
                        }
                    }
                    // Updates run before inserts. Because each id was checked against the stored
                    // rows, the two batches touch different ids unless the input repeats one.
                    masterBrandDao.updateInTx(saveMasterBrands);
                    masterBrandDao.insertInTx(module4UpdatePcarModels);

                    if (DaoHelper.initialized) {
                        Log.e("DaoHelper", "updateMasterBrand end");
                    }
                }
            });
            return 1;
        } catch (Exception e) {
        }
        return -1;
    }
}
