/*
 * Forwards Consumer's accept to an abstract consume, which subclasses implement without declaring
 * exceptions.
 */
package presenter2;

public abstract class ValueConsumer<T> implements Consumer<T> {

    @Override
    public void accept(@io.reactivex.annotations.NonNull T t) throws Exception {
        consume(t);
    }

    protected abstract void consume(T t);
}
