package presenter2;

import io.reactivex.functions.Function3;

/**
 * Combines one result of each of three requests into one (the zipper of a three-way zip).
 */
public interface Combiner3<T1, T2, T3, R> extends Function3<T1, T2, T3, R> {
}
