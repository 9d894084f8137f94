package presenter2;

import android.text.TextUtils;

import com.ralvadex.interaction.InteractionDatabase;
import com.ralvadex.interaction.daoadapter.DaoAdapter;
import com.ralvadex.interaction.dao.db.EvaluationInfoDao;

import java.util.List;

import presenter2.bsj;
import presenter2.btm;
import presenter2.bxe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Every operation reads InteractionDatabase.getInstance() again when it is subscribed and does its
 * work only while getActivateDb() returns 1. For any other value the Observable emits nothing. No
 * emitter in this class calls onComplete, so a subscriber receives at most one onNext.
 */
public class EvaluationInfoDaoAdapter implements DaoAdapter<EvaluationInfo, Long> {
    /**
     * The insert runs only on subscribe; building the Observable writes nothing. The DAO call's
     * Long result is emitted unchanged.
     */
    @Override
    public Observable<Long> insert(final EvaluationInfo bean) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext(InteractionDatabase.getInstance().getEvaluationInfoDao().O00000oo(bean));
                }
            }
        });
    }

    /**
     * Emits no value, so a subscriber sees the effect only in the database.
     */
    @Override
    public Observable insertAll(final Iterable<EvaluationInfo> beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().O000000o(beans);
                }
            }
        });
    }

    @Override
    public Observable<Void> insertAll(final EvaluationInfo... beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().O000000o(beans);
                }
            }
        });
    }

    @Override
    public Observable<Long> save(final EvaluationInfo bean) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext(InteractionDatabase.getInstance().getEvaluationInfoDao().O0000OOo(bean));
                }
            }
        });
    }

    @Override
    public Observable<Void> saveAll(final EvaluationInfo... beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().O00000Oo(beans);
                }
            }
        });
    }

    @Override
    public Observable saveAll(final Iterable<EvaluationInfo> beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().O00000Oo(beans);
                }
            }
        });
    }

    @Override
    public Observable<Void> delete(final EvaluationInfo bean) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().O0000o00(bean);
                }
            }
        });
    }

    @Override
    public Observable deleteAll(final Iterable<EvaluationInfo> beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().O00000oo(beans);
                }
            }
        });
    }

    @Override
    public Observable<Void> deleteAll(final EvaluationInfo... beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().O00000oo(beans);
                }
            }
        });
    }

    @Override
    public Observable<Void> update(final EvaluationInfo bean) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().O0000Oo(bean);
                }
            }
        });
    }

    /**
     * id is passed through as a boxed Long with no null check here.
     */
    @Override
    public Observable<Void> deleteById(final Long id) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().O0000OoO(id);
                }
            }
        });
    }

    @Override
    public Observable updateAll(final Iterable<EvaluationInfo> beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().O00000o(beans);
                }
            }
        });
    }

    @Override
    public Observable<Void> updateAll(final EvaluationInfo... beans) {
        return Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    InteractionDatabase.getInstance().getEvaluationInfoDao().O00000o(beans);
                }
            }
        });
    }

    @Override
    public Observable<List<EvaluationInfo>> loadAll() {
        return Observable.create(new ObservableOnSubscribe<List<EvaluationInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EvaluationInfo>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext(InteractionDatabase.getInstance().getEvaluationInfoDao().O0000OoO());
                }
            }
        });
    }

    /**
     * The DAO result is cast to EvaluationInfo. A null result passes the cast and is then handed
     * to onNext.
     */
    @Override
    public Observable<EvaluationInfo> load(final Long id) {
        return Observable.create(new ObservableOnSubscribe<EvaluationInfo>() {
            @Override
            public void subscribe(ObservableEmitter<EvaluationInfo> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext((EvaluationInfo) InteractionDatabase.getInstance().getEvaluationInfoDao().O00000o(id));
                }
            }
        });
    }

    /**
     * The caller's builder is used as given, for example one from newQuery(); only the activateDb
     * gate is added here.
     */
    @Override
    public Observable query(final bxe queryBuilder) {
        return Observable.create(new ObservableOnSubscribe<List<EvaluationInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EvaluationInfo>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext(queryBuilder.O00000o0().O00000Oo().O00000o0());
                }
            }
        });
    }

    @Override
    public Observable queryOne(final bxe queryBuilder) {
        return Observable.create(new ObservableOnSubscribe<EvaluationInfo>() {
            @Override
            public void subscribe(ObservableEmitter<EvaluationInfo> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext((EvaluationInfo) queryBuilder.O00000o0().O00000Oo().O0000O0o());
                }
            }
        });
    }

    /**
     * page counts from 1 and the offset is (page - 1) * pageSize. For example, pageSize 20 and
     * page 3 skip 40 rows and return at most 20. page 0 gives a negative offset.
     */
    @Override
    public Observable<List<EvaluationInfo>> loadPage(final int pageSize, final int page) {
        return Observable.create(new ObservableOnSubscribe<List<EvaluationInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EvaluationInfo>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext(InteractionDatabase.getInstance().getEvaluationInfoDao().O0000o0()
                                                   .O00000Oo(EvaluationInfoDao.Properties.CreateTime)
                                                   .O000000o(pageSize)
                                                   .O00000Oo((page - 1) * pageSize).O0000O0o());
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
    public Observable<List<EvaluationInfo>> search(final int pageSize, final int page, final String ownerId, final String carId, final String searchKey, final String status, final String orderBy) {
        return Observable.create(new ObservableOnSubscribe<List<EvaluationInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EvaluationInfo>> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    // Each non-empty argument adds one condition to the builder. TextUtils.isEmpty
                    // treats null and "" alike, so either one means no filter on that column.
                    bxe queryBuilder = InteractionDatabase.getInstance().getEvaluationInfoDao
                            ().O0000o0();
                    if (!TextUtils.isEmpty(ownerId)) {
                        queryBuilder.O000000o(EvaluationInfoDao.Properties.OwnerId.O000000o((Object) ownerId));
                    }
                    if (!TextUtils.isEmpty(carId)) {
                        queryBuilder.O000000o(EvaluationInfoDao.Properties.CarId.O000000o((Object) carId));
                    }
                    // The key is wrapped in % on both sides, so "abc" is passed as "%abc%". A % or
                    // _ inside searchKey is passed through as typed.
                    if (!TextUtils.isEmpty(searchKey)) {
                        queryBuilder.O000000o(EvaluationInfoDao.Properties.Content.O000000o("%" + searchKey
                                + "%"));
                    }
                    if (!TextUtils.isEmpty(status)) {
                        queryBuilder.O000000o(EvaluationInfoDao.Properties.Status.O000000o((Object) status));
                    }

                    // Only whether orderBy is empty matters; its text is never read. Both branches
                    // page exactly as loadPage does, with offset (page - 1) * pageSize.
                    if (!TextUtils.isEmpty(orderBy)) {
                        queryBuilder.O00000Oo(EvaluationInfoDao.Properties.SortKey)
                                    .O000000o(pageSize)
                                    .O00000Oo((page - 1) * pageSize);
                    } else {
                        queryBuilder.O00000Oo(EvaluationInfoDao.Properties.CreateTime)
                                    .O000000o(pageSize)
                                    .O00000Oo((page - 1) * pageSize);
                    }
                    emitter.onNext(queryBuilder.O0000O0o());
                }
            }
        });
    }

    /**
     * Unlike the other methods, this is not gated on getActivateDb() and runs at call time, not on
     * subscribe.
     */
    @Override
    public bxe newQuery() {
        return InteractionDatabase.getInstance().getEvaluationInfoDao().O0000o0();
    }
    @Override
    public Observable<Long> count() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                if (InteractionDatabase.getInstance().getActivateDb() == 1) {
                    emitter.onNext(InteractionDatabase.getInstance().getEvaluationInfoDao().O0000o0().O0000o0O());
                }
            }
        });
    }

    /**
     * The chain runs count, then the rows past keepCount, then updateAll over them. The Observer
     * ignores every signal, so the caller gets neither a result nor any error.
     */
    @Override
    public void deleteTable(final int keepCount) {
        count().O00000o0(btm.O00000o())
               .O0000Oo(new bsj<Long, ObservableSource<List<EvaluationInfo>>>() {
                   @Override
                   public ObservableSource
                       <List<EvaluationInfo>>
                                                       apply(Long total) throws Exception {
                       // total is narrowed to int because subList takes int indices. count also
                       // fixes the upper bound used below.
                       final int count = total.intValue();
                       if (total < keepCount) {
                           return null;
                       }
                       // The rows are sorted by CreateTime, and those from index keepCount onward
                       // are taken. With total 120 and keepCount 100 that is indices 100..119,
                       // which is 20 rows; total equal to keepCount gives an empty list. The list
                       // is loaded after count was read, so subList throws
                       // IndexOutOfBoundsException if fewer than count rows come back.
                       return Observable.create(new ObservableOnSubscribe<List<EvaluationInfo>>() {
                           @Override
                           public void subscribe(ObservableEmitter<List<EvaluationInfo>> emitter) throws Exception {
                               // 排序后第 keepCount 条之后的记录
                               emitter.onNext(InteractionDatabase.getInstance().getEvaluationInfoDao().O0000o0()
                                                          .O00000Oo(EvaluationInfoDao.Properties.CreateTime)
                                                          .O0000O0o()
                                                          .subList(keepCount, count));
                           }
                       });
                   }
               })
               .O0000Oo(new bsj<List<EvaluationInfo>, ObservableSource<?>>() {
                   @Override
                   public ObservableSource<?> apply(List<EvaluationInfo> list) throws Exception {
                       return updateAll(list);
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
