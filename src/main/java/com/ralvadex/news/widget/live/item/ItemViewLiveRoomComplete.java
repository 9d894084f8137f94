/*
 * Page shown after a live room has ended. Binding asks the presenter for recommended rooms, which
 * arrive in showRecommendLives and fill the full-size LiveCompleteView. A failed load hides that
 * view's footer.
 */
package com.ralvadex.news.widget.live.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.widget.live.LiveCompleteView;
import com.ralvadex.news.widget.live.LiveShareListener;

import java.util.List;

/***
 *直播已结束
 */
public class ItemViewLiveRoomComplete extends BaseItemViewLiveRoom {
    LiveCompleteView liveCompleteView;


    public ItemViewLiveRoomComplete(@NonNull Context context) {
        this(context, null);
    }

    public ItemViewLiveRoomComplete(@NonNull Context context, @Nullable AttributeSet attrs) {
        // defStyleAttr -1 is passed to the base three-argument constructor, which creates the
        // presenter.
        this(context, attrs, -1);
    }

    public ItemViewLiveRoomComplete(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        liveCompleteView = new LiveCompleteView(context);
        addView(liveCompleteView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void bind(int index, LiveModel model, LiveShareListener listener) {
        super.bind(index, model, listener);
        if (presenter != null && liveModel != null) {
            presenter.loadRecommendLives(liveModel.serialId, liveModel.liveid, liveModel.kind);
        }
    }

    @Override
    public void showRecommendLives(List<NewsRecommendLive> models) {
        liveCompleteView.setRecommendList(models);
    }

    @Override
    public void showError(Throwable e, int position) {
        liveCompleteView.hideFooter();
    }

    @Override
    public void onStart() {
        liveCompleteView.setDataToView(liveModel);
    }

}
