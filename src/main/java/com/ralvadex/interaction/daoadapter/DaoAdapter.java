package com.ralvadex.interaction.daoadapter;

import org.greenrobot.greendao.query.QueryBuilder;

import io.reactivex.Observable;

import java.util.List;

/**
 * Data-access contract for entities of type T keyed by K. Every operation except newQuery and
 * deleteTable returns its result wrapped in Observable, so callers receive it asynchronously.
 */
public interface DaoAdapter<T, K>{

    /**
     *  query operation
     */
    public Observable<List<T>> loadAll();

    public Observable<List<T>> loadPage(int offset, int limit);

    public Observable<List<T>> query(QueryBuilder<T> query);

    public QueryBuilder<T> newQuery();

    public Observable<T> queryOne(QueryBuilder<T> query);

    /**
     *  insert operation
     */
    public Observable<Long> insert(final T entity);

    public Observable<Void> insertAll(final T... entitys);

    public Observable<Void> insertAll(Iterable<T> objs);

    /**
     *  save operation
     */
    public Observable<Long> save(final T entity);

    public Observable<Void> saveAll(final T... entitys);

    public Observable<Void> saveAll(Iterable<T> objs);

    /**
     *  update operation
     */
    public Observable<Void> update(final T entity);

    public Observable<Void> updateAll(final T... entitys);

    public Observable<Void> updateAll(Iterable<T> objs);

    /**
     *  delete operation
     */
    public Observable<Void> deleteById(K pk);

    public Observable<Void> deleteAll(Iterable<T> objs);

    /**
     * Unlike the other operations, this takes a table code rather than entities and returns
     * nothing, so callers get no completion signal.
     */
    public void deleteTable(int tableCode);

    public Observable<Void> delete(T obj);

    public Observable<Void> deleteAll(T... objs);

    public Observable<T> load(K pk);

    public Observable<Long> count();
}
