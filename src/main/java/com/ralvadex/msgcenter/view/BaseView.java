/*
 * Contract for a screen tied to one presenter type: it mounts into a container, shows info,
 * dialogs and loading state, and releases itself.
 */
package com.ralvadex.msgcenter.view;

import presenter2.BasePresenter;

import android.view.ViewGroup;

public interface BaseView<P extends BasePresenter> {

    void attachToContainer(ViewGroup container);

    P getPresenter();

    void showInfo(String tittle, String msg);

    void showLoading();

    void dismissLoading();

    void showDialog(String tittle, String msg);

    void release();

    boolean isEditable();
}
