package presenter2;

import io.reactivex.functions.BiFunction;

/**
 * Joins two values of a stream into one (as reduce folds a stream).
 */
public interface ZipFunction<T, R> extends BiFunction<T, T, R> {
}
