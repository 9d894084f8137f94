package com.ralvadex.interaction.daoadapter;

import presenter2.AnswerQuery;

import io.reactivex.O000Oo0;

import java.util.List;

/**
 * Data-access contract for entities of type T keyed by K. Every operation except newQuery and
 * deleteTable returns its result wrapped in O000Oo0, so callers receive it asynchronously.
 */
public interface DaoAdapter<T, K>{

    /**
     *  query operation
     */
    public O000Oo0<List<T>> loadAll();

    public O000Oo0<List<T>> loadPage(int offset, int limit);

    public O000Oo0<List<T>> query(AnswerQuery<T> query);

    public AnswerQuery newQuery();

    public O000Oo0<T> queryOne(AnswerQuery<T> query);

    /**
     *  insert operation
     */
    public O000Oo0<Long> insert(final T entity);

    public O000Oo0<Void> insertMany(final T... entitys);

    public O000Oo0<Void> insertAll(Iterable<T> objs);

    /**
     *  save operation
     */
    public O000Oo0<Long> save(final T entity);

    public O000Oo0<Void> saveMany(final T... entitys);

    public O000Oo0<Void> saveAll(Iterable<T> objs);

    /**
     *  update operation
     */
    public O000Oo0<Void> update(final T entity);

    public O000Oo0<Void> updateMany(final T... entitys);

    public O000Oo0<Void> updateAll(Iterable<T> objs);

    /**
     *  delete operation
     */
    public O000Oo0<Void> deleteByKey(K pk);

    public O000Oo0<Void> deleteAll(Iterable<T> objs);

    /**
     * Unlike the other operations, this takes a table code rather than entities and returns
     * nothing, so callers get no completion signal.
     */
    public void deleteTable(int tableCode);

    public O000Oo0<Void> delete(T obj);

    public O000Oo0<Void> deleteMany(T... objs);

    public O000Oo0<T> findByKey(K pk);

    public O000Oo0<Long> count();
}
