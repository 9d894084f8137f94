/*
 * Shows a show that has ended or not yet begun, using the LiveModel passed in its arguments, and
 * then asks for recommended shows to list with it. newInstance stores the model under KEY_LIVE,
 * and onCreateView builds a LiveCompleteView that fills its parent. onViewCreated reads the model
 * back and fills the view with it. It then sends the recommendation request, and a valid result is
 * handed to the same view. Nothing is loaded before onViewCreated, so completeView already exists
 * whenever the callback uses it.
 */
package com.ralvadex.news.fragment;

import presenter2.LiveRepository;
import presenter2.ResponseCallback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.untils.ParamBuilder;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.widget.live.LiveCompleteView;

import java.util.List;

/**
 * A show that has ended (or not begun): its title and host, and two shows recommended in its
 * place.
 */
public class WatchLiveCompleteFragment extends BaseNewsFragment {
    /**
     * Argument key used by both newInstance and onViewCreated; the two must match, or the model
     * reads back as null.
     */
    private static final String KEY_LIVE = "live";

    private LiveCompleteView completeView;

    public static WatchLiveCompleteFragment newInstance(LiveModel liveModel) {
        WatchLiveCompleteFragment fragment = new WatchLiveCompleteFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LIVE, liveModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        completeView = new LiveCompleteView(inflater.getContext());
        completeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return completeView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LiveModel liveModel = getArguments() == null ? null : (LiveModel) getArguments().getSerializable(KEY_LIVE);
        // Without a model the view stays unfilled and no request is sent.
        if (liveModel == null) {
            return;
        }
        completeView.setDataToView(liveModel);
        // The recommendation query carries three values from the model: its serialId, liveid as
        // liveId, and kind.
        ParamBuilder params = new ParamBuilder().put("serialId", liveModel.serialId)
                .put("liveId", liveModel.liveid).put("kind", liveModel.kind);
        // The repository is keyed by the show id as a string, so liveid 1234 becomes "1234".
        RxHttp.newRequest(new LiveRepository("" + liveModel.liveid).getRecommendLives(params.getParams()))
                .setCache(new ResponseCallback<HttpResult<List<NewsRecommendLive>>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<List<NewsRecommendLive>> result) {
                        // Only a result that PageStateHelper accepts reaches the view; any other
                        // result leaves the recommendation list as it was.
                        if (PageStateHelper.isResultValid(result)) {
                            completeView.setRecommendList(result.data);
                        }
                    }

                    // Errors are dropped, so the ended show itself still shows, only without
                    // recommendations.
                    @Override
                    public void onError(String tag, Throwable e) {
                    }

                    // Delegates to the fragment's own isActive, so the callback reports the same
                    // liveness as the page that owns it.
                    @Override
                    public boolean isActive() {
                        return WatchLiveCompleteFragment.this.isActive();
                    }
                }).execute();
    }
}
