/*
 * Exposes the BasePresenter3 where an owner's subscriptions are collected.
 */
package presenter2;

public interface DisposableProvider {
	BasePresenter3 getDisposables();
}
