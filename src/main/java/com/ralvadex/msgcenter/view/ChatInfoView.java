/*
 * Adds content show/hide and per-id model change callbacks for a ConversationPresenter.
 */
package com.ralvadex.msgcenter.view;

import presenter2.ConversationPresenter;

public interface ChatInfoView extends BaseView<ConversationPresenter> {

    void showContent();

    void hideContent();

    void onDataChanged(String id, Object model);
}
