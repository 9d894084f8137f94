/*
 * Contract for continuous-play list rows: a row exposes its View and is bound to a position, a
 * data item and the shared presenter.
 */
package com.ralvadex.news.widget.item;

import android.view.View;

import com.ralvadex.news.model.IContinuousPlayData;

/**
 * 可选内部实现类{@link ItemCPVideoView}和{@link ItemPlaceholderVideoView}
 */
public interface ContinuousPlayItemView<T extends IContinuousPlayData> {

    int TYPE_CP_VIDEO = 1;
    int TYPE_PLACEHOLDER_VIDEO = 2;

    View getView();

    void bind(int pos, IContinuousPlayData data, ContinuousPlayPresenter presenter);

}
