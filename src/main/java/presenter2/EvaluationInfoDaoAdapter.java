/*
 * Exposes the EvaluationInfoDao table of the shared InteractionDatabase as RxJava Observables of
 * Volume rows keyed by Long. Each method builds its Observable with Observable.create, so nothing
 * touches the database until something subscribes, and the DAO is looked up again on every
 * subscription. Writes go through the DAO's single-row calls or its ...InTx batch calls, and reads
 * go through load, loadAll or a QueryBuilder. Paging in loadPage, search and deleteTable sorts in
 * descending order by CreateTime or SortKey. deleteTable is the only method that subscribes by
 * itself: it chains count, a load of the surplus rows and deleteAll.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.interaction.InteractionDatabase;
import com.ralvadex.interaction.daoadapter.DaoAdapter;
import com.ralvadex.interaction.dao.db.EvaluationInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Every operation reads InteractionDatabase.getInstance() again when it is subscribed and does its
 * work only while getActivateDb() returns 1. For any other value the Observable emits nothing. Only
 * search calls onComplete, so a subscriber receives at most one onNext.
 */
public class EvaluationInfoDaoAdapter implements DaoAdapter<Volume, Long> {
    /**
     * Emits the value returned by greenDAO's insert, which is the new row id. A bean whose key
     * already exists makes insert throw, and Observable.create turns that throw into onError.
     */
    @Override
    public Observable<Long> insert(final Volume bean) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext(InteractionDatabase.getInstance().getEvaluationInfoDao().insert(bean));
                }
            }
        });
    }

    /**
     * Writes every bean in one transaction, so a failure on any bean leaves none of the batch
     * written. No item is emitted, so a subscriber learns of a failure only through onError.
     */
    @Override
    public Observable insertAll(final Iterable<Volume> beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().insertInTx(beans);
                }
            }
        });
    }

    /**
     * The array overload runs the same insertInTx path as the Iterable overload.
     */
    @Override
    public Observable<Void> insertAll(final Volume... beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().insertInTx(beans);
                }
            }
        });
    }

    /**
     * Uses insertOrReplace, so a bean whose key already exists overwrites that row instead of
     * failing as insert does. The emitted Long is the row id.
     */
    @Override
    public Observable<Long> save(final Volume bean) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext(InteractionDatabase.getInstance().getEvaluationInfoDao().insertOrReplace(bean));
                }
            }
        });
    }

    /**
     * Batch form of save: insert-or-replace for all beans in one transaction, with no item
     * emitted.
     */
    @Override
    public Observable<Void> saveAll(final Volume... beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().insertOrReplaceInTx(beans);
                }
            }
        });
    }

    /**
     * Same as the array overload, taking an Iterable.
     */
    @Override
    public Observable saveAll(final Iterable<Volume> beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().insertOrReplaceInTx(beans);
                }
            }
        });
    }

    /**
     * The row is found by the bean's key, so the bean needs its key set.
     */
    @Override
    public Observable<Void> delete(final Volume bean) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().delete(bean);
                }
            }
        });
    }

    @Override
    public Observable deleteAll(final Iterable<Volume> beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().deleteInTx(beans);
                }
            }
        });
    }

    @Override
    public Observable<Void> deleteAll(final Volume... beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().deleteInTx(beans);
                }
            }
        });
    }

    /**
     * Writes the bean's columns over the row that has the bean's key.
     */
    @Override
    public Observable<Void> update(final Volume bean) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().update(bean);
                }
            }
        });
    }

    /**
     * Deletes by primary key alone. An id that matches no row deletes nothing.
     */
    @Override
    public Observable<Void> deleteById(final Long id) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().deleteByKey(id);
                }
            }
        });
    }

    /**
     * Updates all beans in one transaction, with no item emitted.
     */
    @Override
    public Observable updateAll(final Iterable<Volume> beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().updateInTx(beans);
                }
            }
        });
    }

    @Override
    public Observable<Void> updateAll(final Volume... beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().updateInTx(beans);
                }
            }
        });
    }

    /**
     * Emits a single list of every row, or an empty list when the table has no rows.
     */
    @Override
    public Observable<List<Volume>> loadAll() {
        return Observable.create(new ObservableOnSubscribe<List<Volume>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Volume>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext(InteractionDatabase.getInstance().getEvaluationInfoDao().loadAll());
                }
            }
        });
    }

    /**
     * The DAO result is cast to EvaluationInfo. A null result passes the cast and is then not
     * emitted.
     */
    @Override
    public Observable<Volume> load(final Long id) {
        return Observable.create(new ObservableOnSubscribe<Volume>() {
            @Override
            public void subscribe(ObservableEmitter<Volume> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    Volume volume = InteractionDatabase.getInstance().getEvaluationInfoDao().load(id);
                    // load returns null when no row has this id. The check turns that case into no
                    // emission at all, because RxJava 2 rejects a null passed to onNext.
                    if (volume != null) {
                        emitter.onNext(volume);
                    }
                }
            }
        });
    }

    /**
     * build() runs at subscription time, so any conditions added to the builder before subscribing
     * are part of the query.
     */
    @Override
    public Observable query(final QueryBuilder<Volume> queryBuilder) {
        return Observable.create(new ObservableOnSubscribe<List<Volume>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Volume>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // forCurrentThread gives a Query bound to the thread that runs subscribe,
                    // since greenDAO queries may only be used on their owner thread and that
                    // thread can differ from the caller's.
                    emitter.onNext(queryBuilder.build().forCurrentThread().list());
                }
            }
        });
    }

    @Override
    public Observable queryOne(final QueryBuilder<Volume> queryBuilder) {
        return Observable.create(new ObservableOnSubscribe<Volume>() {
            @Override
            public void subscribe(ObservableEmitter<Volume> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // unique returns null when no row matches and throws when more than one row
                    // matches; the throw reaches the subscriber as onError.
                    Volume volume = queryBuilder.build().forCurrentThread().unique();
                    if (volume != null) {
                        emitter.onNext(volume);
                    }
                }
            }
        });
    }

    /**
     * page is 1-based: pageSize 20 and page 3 give offset 40, so the list holds rows 41 to 60 in
     * descending CreateTime order.
     */
    @Override
    public Observable<List<Volume>> loadPage(final int pageSize, final int page) {
        return Observable.create(new ObservableOnSubscribe<List<Volume>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Volume>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext(InteractionDatabase.getInstance().getEvaluationInfoDao().queryBuilder()
                                                   .orderDesc(EvaluationInfoDao.Properties.CreateTime)
                                                   .limit(pageSize)
                                                   .offset((page - 1) * pageSize).list());
                }
            }
        });
    }

    /**
     * 高级搜索
     *
     * @param searchKey 搜索关键字，按模糊匹配
     * @param orderBy   非空时按 SortKey 排序，否则按 CreateTime 排序
     */
    public Observable<List<Volume>> search(final int pageSize, final int page, final String ownerId, final String carId, final String searchKey, final String status, final String orderBy) {
        return Observable.create(new ObservableOnSubscribe<List<Volume>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Volume>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    QueryBuilder<Volume> queryBuilder = InteractionDatabase.getInstance().getEvaluationInfoDao
                            ().queryBuilder();
                    // Each filter is added only when its argument is neither null nor empty.
                    // greenDAO joins repeated where calls with AND, so an ownerId and a status
                    // together return only rows that match both.
                    if (!TextUtils.isEmpty(ownerId)) {
                        queryBuilder.where(EvaluationInfoDao.Properties.OwnerId.eq((Object) ownerId));
                    }
                    if (!TextUtils.isEmpty(carId)) {
                        queryBuilder.where(EvaluationInfoDao.Properties.CarId.eq((Object) carId));
                    }
                    // The % on both sides matches searchKey anywhere in Content. A % or _ inside
                    // searchKey also acts as a LIKE wildcard.
                    if (!TextUtils.isEmpty(searchKey)) {
                        queryBuilder.where(EvaluationInfoDao.Properties.Content.like("%" + searchKey
                                + "%"));
                    }
                    if (!TextUtils.isEmpty(status)) {
                        queryBuilder.where(EvaluationInfoDao.Properties.Status.eq((Object) status));
                    }

                    // Only whether orderBy is empty matters; its text is never read, so any
                    // non-empty value sorts by SortKey.
                    if (!TextUtils.isEmpty(orderBy)) {
                        queryBuilder.orderDesc(EvaluationInfoDao.Properties.SortKey)
                                    .limit(pageSize)
                                    .offset((page - 1) * pageSize);
                    } else {
                        queryBuilder.orderDesc(EvaluationInfoDao.Properties.CreateTime)
                                    .limit(pageSize)
                                    .offset((page - 1) * pageSize);
                    }
                    // The list is emitted before onComplete, so a subscriber gets exactly one list
                    // and then completion.
                    emitter.onNext(queryBuilder.list());
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Returns a builder immediately, without checking getActivateDb(). It is meant to be filled in
     * and passed to query or queryOne.
     */
    @Override
    public QueryBuilder<Volume> newQuery() {
        return InteractionDatabase.getInstance().getEvaluationInfoDao().queryBuilder();
    }
    /**
     * Emits the total number of rows as a Long.
     */
    @Override
    public Observable<Long> count() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext(InteractionDatabase.getInstance().getEvaluationInfoDao().queryBuilder().count());
                }
            }
        });
    }

    /**
     * The chain runs count, then the rows past keepCount, then deleteAll over them. The Observer
     * ignores every signal, so the caller gets neither a result nor any error.
     */
    @Override
    public void deleteTable(final int keepCount) {
        // subscribeOn moves the subscription to count onto the io scheduler. The inner Observables
        // are subscribed from flatMap on that same thread, so deleteTable returns before any
        // database work runs.
        count().subscribeOn(Schedulers.io())
               .flatMap(new Function<Long, ObservableSource<List<Volume>>>() {
                   @Override
                   public ObservableSource
                       <List<Volume>>
                                                       apply(Long total) throws Exception {
                       // There are fewer rows than the limit, so there is nothing to delete. For
                       // example, total 80 with keepCount 100 goes no further.
                       if (total < keepCount) {
                           return Observable.<List<Volume>>empty();
                       }
                       // The rows are sorted by CreateTime, and those from index keepCount onward
                       // are taken. With total 120 and keepCount 100 that is indices 100..119,
                       // which is 20 rows; total equal to keepCount gives an empty list. The list
                       // is loaded after total was read, so the rows loaded bound the subList.
                       return Observable.create(new ObservableOnSubscribe<List<Volume>>() {
                           @Override
                           public void subscribe(ObservableEmitter<List<Volume>> emitter) throws Exception {
                               // 排序后第 keepCount 条之后的记录
                               List<Volume> rows = InteractionDatabase.getInstance().getEvaluationInfoDao().queryBuilder()
                                                          .orderDesc(EvaluationInfoDao.Properties.CreateTime)
                                                          .list();
                               // If the loaded list is shorter than keepCount, for example because
                               // rows were removed between the count and the load, nothing is
                               // emitted and subList is never given a start past the end.
                               if (rows.size() >= keepCount) emitter.onNext(rows.subList(keepCount, rows.size()));
                           }
                       });
                   }
               })
               .flatMap(new Function<List<Volume>, ObservableSource<?>>() {
                   @Override
                   public ObservableSource<?> apply(List<Volume> list) throws Exception {
                       // list is a List, so this call binds to the Iterable overload and removes
                       // every surplus row in one transaction. That call runs the getActivateDb()
                       // check again.
                       return deleteAll(list);
                   }
               })
               .subscribe(new Observer<Object>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(Object o) {

                   }

                   @Override
                   public void onError(Throwable e) {

                   }

                   @Override
                   public void onComplete() {

                   }
               });
    }
}
