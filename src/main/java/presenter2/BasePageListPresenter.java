/*
 * Adds a current-page query to the list presenter contract, for presenters that load paged lists.
 */
package presenter2;

public abstract class BasePageListPresenter extends DisposableManager implements VideoListContract.ListPresenter{
    public abstract int getPage();
}
