/*
 * Exposes a screen's presenter and, through CarModelView, its view contract.
 */
package com.ralvadex.carmodel.common;

import presenter2.CarModelView;

public interface PresenterProvider<P> extends CarModelView {

    P getPresenter();
}
