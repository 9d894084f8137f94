/*
 * Sends a tag to CarCollectionApi.executeTag when onResult is called; the observer's success and
 * error handlers do nothing, so the response and any error are discarded and the stored view is
 * not updated.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.model.NRI;

public class NriPresenter extends BasePresenter3 implements NriContract.NriPresenterContract {
    private final NriContract.NriView view;
    private final CarCollectionApi nriApi;

    public NriPresenter(NriContract.NriView nriView) {
        this.view = nriView;
        nriApi = new CarCollectionApi();
    }

    public void release() {

    }

    @Override
    public void onResult(String tag) {
        this.nriApi.executeTag(tag)
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object object) {
                        handleNriResult((HttpResult<NRI>) object);
                    }

                    public void handleNriResult(HttpResult<NRI> result) {

                    }

                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
    }
}
