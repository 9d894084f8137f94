package presenter2;

import io.reactivex.functions.Function;

/**
 * RxJava 2's Function under the name the code uses: maps a value (or an error) to another.
 */
public interface ResponseMapper<T, R> extends Function<T, R> {
}
