/*
 * Wraps a greenDAO AnswerInfoDao of Book rows behind DaoAdapter. Each reactive method builds an
 * Observable.create whose subscribe callback fetches the InteractionDatabase singleton, checks the
 * activation flag, calls one DAO method and emits at most one value. None of the emitters call
 * onComplete, so a subscriber sees one value, an error thrown by the DAO, or nothing at all.
 * newQuery, getByKey and listByKey run synchronously on the caller's thread and skip the flag.
 * deleteTable chains count, a sorted full load and deleteAll to remove rows beyond a given
 * position.
 */
package presenter2;

import com.ralvadex.interaction.InteractionDatabase;
import com.ralvadex.interaction.dao.db.AnswerInfoDao;
import com.ralvadex.interaction.daoadapter.DaoAdapter;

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
 * Adapts AnswerInfoDao to DaoAdapter<Book, Long>. Each method that returns an Observable does its
 * database work only when subscribed, not when called. It does that work only while
 * InteractionDatabase reports getActivateDb() == 1. Otherwise the subscriber receives no value.
 */
public class AnswerRepository implements DaoAdapter<Book, Long> {


    @Override
    public Observable<Long> insert(Book entity) {
        // Emits the key that the DAO's insert returns for the new row. When the flag is not 1, the
        // Observable stays silent and never completes.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                // The singleton and its flag are read at subscription time. An Observable created
                // while the database is inactive still writes if it is subscribed after
                // activation.
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    e.onNext(InteractionDatabase.getInstance().getAnswerInfoDao().insert(entity));
                }
            }
        });

    }

    @Override
    public Observable insertAll(Iterable<Book> entity) {
        // Declared with a raw Observable. The emitter is typed Void and nothing is emitted, so a
        // subscriber learns of failure only through onError. Observable.create routes an exception
        // thrown by insertInTx there.
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // greenDAO runs insertInTx in one transaction, so a failure part-way stores
                    // none of the entities.
                    InteractionDatabase.getInstance().getAnswerInfoDao().insertInTx(entity);
                }
            }
        });
    }

    @Override
    public Observable<Void> insertAll(Book... entities) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getAnswerInfoDao().insertInTx(entities);
                }
            }
        });
    }

    @Override
    public Observable<Long> save(Book entity) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // insertOrReplace overwrites an existing row with the same key instead of
                    // failing. The key of the written row is emitted.
                    e.onNext(InteractionDatabase.getInstance().getAnswerInfoDao().insertOrReplace(entity));
                }
            }
        });
    }

    @Override
    public Observable saveAll(Iterable<Book> entity) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getAnswerInfoDao().insertOrReplaceInTx(entity);
                }
            }
        });
    }

    @Override
    public Observable<Void> saveAll(Book... entities) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getAnswerInfoDao().insertOrReplaceInTx(entities);
                }
            }
        });
    }

    @Override
    public Observable<Void> update(Book entity) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // Matches the row by the entity's key. On success the Void emitter sends
                    // nothing.
                    InteractionDatabase.getInstance().getAnswerInfoDao().update(entity);
                }
            }
        });
    }

    @Override
    public Observable updateAll(Iterable<Book> entity) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getAnswerInfoDao().updateInTx(entity);
                }
            }
        });
    }

    @Override
    public Observable<Void> updateAll(Book... entities) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getAnswerInfoDao().updateInTx(entities);
                }
            }
        });
    }

    @Override
    public Observable<Void> delete(Book entity) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getAnswerInfoDao().delete(entity);
                }
            }
        });
    }

    @Override
    public Observable<Void> deleteById(Long id) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                // Unlike most methods here, this runs without reading getActivateDb(). The row is
                // deleted on subscription whatever the flag is.
                InteractionDatabase.getInstance().getAnswerInfoDao().deleteByKey(id);
            }
        });
    }

    @Override
    public Observable deleteAll(Iterable<Book> entity) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getAnswerInfoDao().deleteInTx(entity);
                }
            }
        });
    }

    @Override
    public Observable<Void> deleteAll(Book... entities) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                // Like deleteById, this varargs delete has no flag check and runs on every
                // subscription. The Iterable overload above is gated.
                InteractionDatabase.getInstance().getAnswerInfoDao().deleteInTx(entities);
            }
        });
    }

    @Override
    public Observable<List<Book>> loadAll() {
        return Observable.create(new ObservableOnSubscribe<List<Book>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Book>> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // An empty table still emits an empty list, so subscribers can tell an empty
                    // result apart from an inactive database.
                    e.onNext(InteractionDatabase.getInstance().getAnswerInfoDao().loadAll());
                }
            }
        });
    }

    @Override
    public Observable<Book> load(Long id) {
        return Observable.create(new ObservableOnSubscribe<Book>() {
            @Override
            public void subscribe(ObservableEmitter<Book> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    Book book = InteractionDatabase.getInstance().getAnswerInfoDao().load(id);
                    // load returns null for a missing key. RxJava 2 emitters reject null, so the
                    // check turns a miss into an Observable that emits nothing.
                    if (book != null) e.onNext(book);
                }
            }
        });
    }

    @Override
    public Observable<List<Book>> query(final QueryBuilder<Book> query) {
        return Observable.create(new ObservableOnSubscribe<List<Book>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Book>> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // The builder is built again inside each subscription. forCurrentThread hands
                    // back the Query bound to the thread running subscribe, as greenDAO queries
                    // are tied to one thread.
                    e.onNext(query.build().forCurrentThread().list());
                }
            }
        });
    }

    @Override
    public Observable<Book> queryOne(final QueryBuilder<Book> query) {
        return Observable.create(new ObservableOnSubscribe<Book>() {
            @Override
            public void subscribe(ObservableEmitter<Book> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // unique() returns null when nothing matches and throws when more than one row
                    // matches. The exception reaches the subscriber as onError.
                    Book book = query.build().forCurrentThread().unique();
                    if (book != null) e.onNext(book);
                }
            }
        });
    }

    /**
     * page is 1-based. The offset passed on is (page - 1) * pageSize, so page 1 starts at 0, and
     * page 3 with pageSize 20 starts at 40. Rows are ordered by insertDbTime, newest first, which keeps pages
     * stable between calls.
     */
    @Override
    public Observable<List<Book>> loadPage(final int page, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<List<Book>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Book>> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // With page 0 the offset becomes -pageSize, so callers pass page >= 1. A page
                    // past the end emits an empty list.
                    e.onNext(InteractionDatabase.getInstance().getAnswerInfoDao().queryBuilder().orderDesc(AnswerInfoDao.Properties.insertDbTime)
                            .limit(pageSize).offset((page - 1) * pageSize)
                            .list());
                }
            }
        });
    }

    @Override
    public QueryBuilder<Book> newQuery() {
        // Returns a builder directly, with no activation check. Passing it to query or queryOne
        // defers the actual read to their gated subscribe.
        return InteractionDatabase.getInstance().getAnswerInfoDao().queryBuilder();
    }

    @Override
    public Observable<Long> count() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // The builder has no conditions, so this counts every row in the table.
                    e.onNext(InteractionDatabase.getInstance().getAnswerInfoDao().queryBuilder().count());
                }
            }
        });
    }

    /**
     * Deferred, gated version of getByKey, using the same questionId equality condition.
     */
    public Observable<Book> findByKey(final String key) {
        return Observable.create(new ObservableOnSubscribe<Book>() {
            @Override
            public void subscribe(ObservableEmitter<Book> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // If several rows share this questionId, unique() throws and the subscriber
                    // gets onError. listByKeyOrdered returns all of them instead.
                    Book book = InteractionDatabase.getInstance().getAnswerInfoDao().queryBuilder()
                            .where(AnswerInfoDao.Properties.questionId.eq(key))
                            .unique();
                    if (book != null) e.onNext(book);
                }
            }
        });
    }

    public Book getByKey(String key) {
        // Returns null when no row matches and throws when several rows share the questionId.
        // There is no deferral and no flag check.
        return InteractionDatabase.getInstance().getAnswerInfoDao().queryBuilder().where(AnswerInfoDao.Properties.questionId.eq(key)).unique();
    }

    /**
     * Synchronous like getByKey. Returns every row whose questionId matches, in no explicit order.
     */
    public List<Book> listByKey(String key) {
        // Returns an empty list when nothing matches.
        return InteractionDatabase.getInstance().getAnswerInfoDao().queryBuilder()
                .where(AnswerInfoDao.Properties.questionId.eq(key)).list();
    }

    /**
     * Same questionId filter as listByKey, but ordered by insertDbTime, newest first, and deferred until subscription.
     */
    public Observable<List<Book>> listByKeyOrdered(final String key) {
        return Observable.create(new ObservableOnSubscribe<List<Book>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Book>> e) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // Newest rows by insertDbTime come first. The emitted list may be empty.
                    e.onNext(InteractionDatabase.getInstance().getAnswerInfoDao().queryBuilder()
                            .where(AnswerInfoDao.Properties.questionId.eq(key))
                            .orderDesc(AnswerInfoDao.Properties.insertDbTime)
                            .list());
                }
            }
        });
    }

    /**
     * Returns at once; the trimming runs on a Schedulers.io() thread. The Observer below discards
     * every outcome, including errors, so a caller cannot learn whether rows were removed. Because
     * count() is gated, nothing happens while the flag is not 1.
     */
    @Override
    public void deleteTable(final int startIndex) {
        // 记录数超过 startIndex 时，删除排序后第 startIndex 条之后的记录
        count().subscribeOn(Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<List<Book>>>() {
                    @Override
                    public ObservableSource<List<Book>> apply(Long count) throws Exception {
                        // Observable.empty completes at once, so no full-table load happens when
                        // there are fewer rows than startIndex. A count equal to startIndex still
                        // goes on to the reload.
                        if (count < startIndex) return Observable.empty();
                        // Example: 120 rows and startIndex 100 give subList(100, 120), the 20 rows
                        // after the newest 100 in insertDbTime order. A count equal to startIndex
                        // gives an empty list.
                        return Observable.create(new ObservableOnSubscribe<List<Book>>() {
                            // This inner read has no flag check of its own. It is reached only
                            // after the gated count() has emitted.
                            @Override
                            public void subscribe(ObservableEmitter<List<Book>> e) throws Exception {
                                //查询超出上限的记录
                                List<Book> books = InteractionDatabase.getInstance().getAnswerInfoDao().queryBuilder()
                                        .orderDesc(AnswerInfoDao.Properties.insertDbTime)
                                        .list();
                                // The table is reread rather than trusting the earlier count, so
                                // the size check is repeated. If rows were removed in between and
                                // size fell below startIndex, subList would throw
                                // IndexOutOfBoundsException.
                                if (books.size() >= startIndex) e.onNext(books.subList(startIndex, books.size()));
                            }
                        });
                    }
                }).flatMap(new Function<List<Book>, ObservableSource<?>>() {
            // books is a List, so deleteAll resolves to the Iterable overload. That overload is
            // gated, deletes in one transaction and emits nothing.
            @Override
            public ObservableSource<?> apply(List<Book> books) throws Exception {
                //删除超出上限的记录
                return deleteAll(books);
            }
        }).subscribe(new Observer<Object>() {
            // The Disposable is dropped, so the chain cannot be cancelled once started.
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
