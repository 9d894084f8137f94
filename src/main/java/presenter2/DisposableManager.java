package presenter2;

/**
 * The presenters' holder of subscriptions under the name that most of them extend: the same as
 * BasePresenter3 (addAll collects, clear releases them all).
 */
public class DisposableManager extends BasePresenter3 {
}
