/*
 * Sends a star rating, its labels and the rated item's bizId and bizType, then reacts to the
 * reply. reportPlayback builds the parameters with ParamBuilder, issues the request through
 * RxHttp, and hands the value returned by execute to addAll from SafeDisposableContainer. dispose
 * has an empty body, so this class adds no cleanup of its own.
 */
package presenter2;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.untils.ParamBuilder;

public class EvaluatePresenter extends SafeDisposableContainer implements PlaybackContract.PlaybackPresenter {
    private PlaybackContract.PlaybackView view;
    private StarRateRepository repository;

    public EvaluatePresenter(PlaybackContract.PlaybackView playbackView, StarRateRepository starRateRepository) {
        view = playbackView;
        repository = starRateRepository;
    }

    @Override
    public void reportPlayback(int star, String labels, String bizId, String bizType) {
        ParamBuilder builder = new ParamBuilder();
        builder.put("star", star);
        builder.put("labels", labels);
        builder.put("bizId", bizId);
        builder.put("bizType", bizType);
        addAll(RxHttp.newRequest(repository.rateStar(builder.getParams()))
                .setCache(new ResponseCallback<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(String id, HttpResult<Object> result) {
                        handleRateResult(id, result);
                    }

                    @Override
                    public void onError(String id, Throwable e) {
                        // On error only the loading state is hidden; nothing is shown to the user.
                        view.hideLoading();
                    }

                    // On success the view shows its loading state and a toast with the evaluation
                    // text; the response body is not read.
                    public void handleRateResult(String id, HttpResult<Object> result) {
                        view.showLoading();
                        ToastUtils.show(ResourceUtils.getString(R.string.news_evaluation_sucess_txt));
                    }

                    @Override
                    public boolean isActive() {
                        // Delivery depends directly on view.isActive, so view must not be null.
                        return view.isActive();
                    }
                }).execute());
    }

    @Override
    public void dispose() {

    }
}
