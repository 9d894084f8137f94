package presenter2;

/**
 * The app's name for RxJava's Consumer, so that its subscribers can be handed to any RxJava call.
 */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
