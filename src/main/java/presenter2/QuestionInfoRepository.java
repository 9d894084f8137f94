/*
 * Wraps the greenDAO QuestionInfoDao from InteractionDatabase as a DaoAdapter over Catalog rows
 * keyed by Long. Each insert, save, update, delete, load, count and query becomes a cold RxJava
 * Observable. Every operation runs only when its Observable is subscribed, on whatever thread the
 * caller schedules. It does its work only if InteractionDatabase.getInstance().getActivateDb()
 * returns 1; otherwise the subscriber receives no value. Operations typed Void never call onNext.
 * deleteTable chains count, a reload and deleteAll to trim the table to its newest rows.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.interaction.InteractionDatabase;
import com.ralvadex.interaction.dao.db.QuestionInfoDao;
import com.ralvadex.interaction.daoadapter.DaoAdapter;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class QuestionInfoRepository implements DaoAdapter<Catalog, Long> {

    @Override
    public io.reactivex.Observable<Long> insert(Catalog entity) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Long> emitter) throws Exception {
                // This check repeats inside every subscribe body, so it is evaluated at
                // subscription time rather than when the Observable is created.
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // Emits the row id returned by the greenDAO insert. An exception thrown inside
                    // subscribe, such as a constraint failure, reaches the subscriber's onError
                    // through Observable.create.
                    emitter.onNext(InteractionDatabase.getInstance().getQuestionInfoDao().insert(entity));
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Void> insertAll(final Iterable<Catalog> entities) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // insertInTx writes the whole batch in one transaction, so a failure part way
                    // through rolls back the batch. Nothing is emitted either way.
                    InteractionDatabase.getInstance().getQuestionInfoDao().insertInTx(entities);
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Void> insertAll(final Catalog... entities) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // Same as the Iterable overload, with the entities passed as an array.
                    InteractionDatabase.getInstance().getQuestionInfoDao().insertInTx(entities);
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Long> save(final Catalog entity) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Long> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // insertOrReplace writes the row whether or not its key already exists and
                    // emits the row id. This makes save the upsert counterpart of insert.
                    emitter.onNext(InteractionDatabase.getInstance().getQuestionInfoDao().insertOrReplace(entity));
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Void> saveAll(final Iterable<Catalog> entities) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // Upserts the whole batch in one transaction and emits nothing.
                    InteractionDatabase.getInstance().getQuestionInfoDao().insertOrReplaceInTx(entities);
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Void> saveAll(final Catalog... entities) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getQuestionInfoDao().insertOrReplaceInTx(entities);
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Void> delete(final Catalog entity) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // greenDAO finds the row to remove by the entity's key, so the entity must
                    // carry its key.
                    InteractionDatabase.getInstance().getQuestionInfoDao().delete(entity);
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Void> deleteAll(final Iterable<Catalog> entities) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // Removes each entity's row by key inside one transaction.
                    InteractionDatabase.getInstance().getQuestionInfoDao().deleteInTx(entities);
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Void> deleteAll(final Catalog... entities) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getQuestionInfoDao().deleteInTx(entities);
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Void> updateAll(final Iterable<Catalog> entities) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // updateInTx rewrites each entity's row, matched by key, inside one
                    // transaction.
                    InteractionDatabase.getInstance().getQuestionInfoDao().updateInTx(entities);
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Void> update(final Catalog entity) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getQuestionInfoDao().update(entity);
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Void> updateAll(final Catalog... entities) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getQuestionInfoDao().updateInTx(entities);
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Void> deleteById(final Long key) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // deleteByKey removes the row with that key; a key with no row removes
                    // nothing.
                    InteractionDatabase.getInstance().getQuestionInfoDao().deleteByKey(key);
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<List<Catalog>> loadAll() {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<Catalog>>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<Catalog>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // Emits the full table as one list, which is empty rather than absent when the
                    // table has no rows.
                    emitter.onNext(InteractionDatabase.getInstance().getQuestionInfoDao().loadAll());
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Catalog> load(final Long key) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Catalog>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Catalog> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    Catalog catalog = InteractionDatabase.getInstance().getQuestionInfoDao().load(key);
                    // A key with no row emits nothing, so a subscriber sees no onNext for a miss.
                    if (catalog != null) {
                        emitter.onNext(catalog);
                    }
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<List<Catalog>> query(final QueryBuilder<Catalog> query) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<Catalog>>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<Catalog>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // forCurrentThread ties the built query to the thread running subscribe,
                    // because greenDAO checks queries against the thread that owns them.
                    emitter.onNext(query.build().forCurrentThread().list());
                }
            }
        });
    }

    @Override
    public io.reactivex.Observable<Catalog> queryOne(final QueryBuilder<Catalog> query) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Catalog>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Catalog> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // unique() returns null when no row matches, and then nothing is emitted. It
                    // throws when more than one row matches, and that arrives as onError.
                    Catalog catalog = query.build().forCurrentThread().unique();
                    if (catalog != null) {
                        emitter.onNext(catalog);
                    }
                }
            }
        });
    }

    /**
     * Synchronous lookup by the Id property on the calling thread. Returns null when the database
     * check fails or no row has that id.
     */
    public Catalog findById(Long key) {
        if (InteractionDatabase.getInstance().getActivateDb() == 1) {
            return InteractionDatabase.getInstance().getQuestionInfoDao().queryBuilder().where(QuestionInfoDao.Properties.Id.eq(key)).build().forCurrentThread().unique();
        }
        return null;
    }

    @Override
    public io.reactivex.Observable<List<Catalog>> loadPage(final int limit, final int offset) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<Catalog>>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<Catalog>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // offset is treated as a 1-based page number. With limit 20 and offset 3 the
                    // query skips (3 - 1) * 20 = 40 rows and returns rows 41 to 60, newest
                    // CreateTime first.
                    emitter.onNext(InteractionDatabase.getInstance().getQuestionInfoDao().queryBuilder().orderDesc(QuestionInfoDao.Properties.CreateTime)
                            .limit(limit)
                            .offset((offset - 1) * limit)
                            .list());
                }
            }
        });
    }

    /**
     * Builds a filtered page when subscribed. Each non-empty filter adds a condition, and greenDAO
     * joins multiple where calls with AND, so with both filters set a row must match the brand and
     * also contain the text.
     */
    public io.reactivex.Observable<List<Catalog>> searchQuestions(final int limit, final int offset
            , final String brandIds, final String searchQuery, final String sortType) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<Catalog>>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<List<Catalog>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    QueryBuilder<Catalog> query = InteractionDatabase.getInstance().getQuestionInfoDao().queryBuilder();

                    //品牌ID
                    if (!TextUtils.isEmpty(brandIds)) {
                        // brandIds is compared as one whole string against BrandId, not split into
                        // separate ids.
                        query.where(QuestionInfoDao.Properties.BrandId.eq(brandIds));
                    }

                    //搜索内容
                    if (!TextUtils.isEmpty(searchQuery)) {
                        // The text is wrapped in % for a substring match. Any % or _ inside
                        // searchQuery also acts as a LIKE wildcard.
                        query.where(QuestionInfoDao.Properties
                                .Content.like("%" + searchQuery + "%"));
                    }

                    // Any non-empty sortType, whatever its value, orders by UpdateTime; null or
                    // empty orders by CreateTime. Both branches use the same 1-based paging as
                    // loadPage.
                    if (!TextUtils.isEmpty(sortType)) {
                        query.orderDesc(QuestionInfoDao.Properties.UpdateTime)
                                .limit(limit)
                                .offset((offset - 1) * limit);
                    } else {
                        query.orderDesc(QuestionInfoDao.Properties.CreateTime)
                                .limit(limit)
                                .offset((offset - 1) * limit);
                    }

                    emitter.onNext(query.list());
                }

            }
        });
    }

    @Override
    public QueryBuilder<Catalog> newQuery() {
        // Unlike the other methods, this returns a builder without checking getActivateDb().
        return InteractionDatabase.getInstance().getQuestionInfoDao().queryBuilder();
    }

    @Override
    public io.reactivex.Observable<Long> count() {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Long> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // Runs a SQL count on the table instead of loading rows.
                    emitter.onNext(InteractionDatabase.getInstance().getQuestionInfoDao().queryBuilder().count());
                }
            }
        });
    }

    @Override
    public void deleteTable(final int keepCount) {
        // Fire-and-forget trim that keeps the keepCount newest rows by CreateTime. count runs on
        // the io scheduler, its result decides whether to reload and slice, and deleteAll removes
        // the slice. The observer below ignores every event, including errors.
        count()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<Long, io.reactivex.ObservableSource<List<Catalog>>>() {

                    @Override
                    public io.reactivex.ObservableSource<List<Catalog>> apply(final Long pageCount) throws Exception {
                        // With fewer rows than keepCount nothing is deleted. With exactly
                        // keepCount the flow continues, but the slice it produces is empty.
                        if (pageCount < keepCount) return io.reactivex.Observable.empty();

                        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<List<Catalog>>() {

                            @Override
                            public void subscribe(io.reactivex.ObservableEmitter<List<Catalog>> emitter)
                                    throws Exception {

                                // Rows are read again without a state check. subList(keepCount,
                                // size) selects what to delete. With keepCount 100 and 130 rows,
                                // positions 100 to 129 go, which is 30 rows.
                                List<Catalog> rows = InteractionDatabase.getInstance().getQuestionInfoDao()
                                        .queryBuilder().orderDesc(QuestionInfoDao.Properties.CreateTime)
                                        .list();
                                // The size check keeps the start of subList within bounds even if
                                // rows were removed between the count and this reload.
                                if (rows.size() >= keepCount) emitter.onNext(rows.subList(keepCount, rows.size()));

                            }
                        });

                    }
                })
                .flatMap(new io.reactivex.functions.Function<List<Catalog>, io.reactivex.ObservableSource<?>>() {

                    @Override
                    public io.reactivex.ObservableSource<?> apply(List<Catalog> list) throws Exception {
                        // deleteAll emits nothing, so this step only performs the deletion and the
                        // observer's onNext is never reached.
                        return deleteAll(list);
                    }
                })

                .subscribe(new io.reactivex.Observer<Object>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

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
