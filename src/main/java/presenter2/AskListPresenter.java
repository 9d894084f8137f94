/*
 * Fetches a user's question list in pages of PAGE_SIZE through
 * QuestionRepository.getInteractionAsk and hands each page to an InteractionContract.AskView.
 * loadReplies restarts at page 1 and reports a missing or empty list as state 3. loadAsk requests
 * whatever page pageIndex currently holds. Both advance pageIndex only after a page is delivered,
 * so one refresh followed by repeated loadAsk calls walks forward through the pages. Success
 * callbacks drop their results once the view reports it is inactive.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libinteraction_qa.model.InteractionAskBean;

import java.util.HashMap;

public class AskListPresenter extends BasePresenter2 implements
    InteractionContract.InteractionPresenter {
    /**
     * Public and non-final, so changing it alters the page size of every later request from any
     * instance.
     */
    public static int PAGE_SIZE = 10;

    /**
     * One-based number of the next page to fetch.
     */
    private int pageIndex = 1;
    private InteractionContract.AskView view;
    private QuestionRepository api;

    public AskListPresenter(InteractionContract.AskView view) {
        api = new QuestionRepository();
        this.view = view;
    }

    @Override
    public void loadReplies(int infoId, int requestType) {
        // Restart paging: if pages 1 to 3 were loaded, pageIndex is 4, and this request goes back
        // to page 1.
        pageIndex = 1;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", infoId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", PAGE_SIZE);

        api.getInteractionAsk(params).subscribe(new ResultObserver(this) {
            @Override
            public void handleSuccess(Object o) {
                handleResult((HttpResult<InteractionAskBean>) o);
            }

            private void handleResult(HttpResult<InteractionAskBean> rst) {
                if (!view.isActive()) {
                    return;
                }
                ModuleBridge.sendRefreshComplete("interactionqaask");

                view.finishRefresh();
                if (rst != null && rst.data != null && rst.data.list != null) {
                    InteractionAskBean data = rst.data;
                    // Only a non-empty page advances the counter, so an empty first page leaves
                    // pageIndex at 1.
                    if (data.list.size() != 0) {
                        pageIndex += 1;
                        view.showData(data, 1, requestType);
                    } else {
                        view.showState(3);
                    }

                } else {
                    view.showState(3);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                ModuleBridge.sendRefreshComplete("interactionqaask");
                throwable.printStackTrace();

                view.finishRefresh();
                view.showState(2);
            }
        });
    }

    @Override
    public void loadMoreReplies(int infoId, int requestType) {

    }

    /**
     * Sends the current pageIndex without resetting it; any non-null data is shown with
     * requestType 0 and advances the counter, even an empty list.
     */
    @Override
    public void loadAsk(int userId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", PAGE_SIZE);
        api.getInteractionAsk(params).subscribe(new ResultObserver(this) {
            @Override
            public void handleSuccess(Object o) {
                handleResult((HttpResult<InteractionAskBean>) o);
            }

            private void handleResult(HttpResult<InteractionAskBean> rst) {
                if (!view.isActive()) {
                    return;
                }
                view.finishRefresh();

                if (rst != null && rst.data != null) {
                    InteractionAskBean data = rst.data;
                    pageIndex += 1;
                    view.showData(data, 1, 0);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                throwable.printStackTrace();
                view.finishRefresh();

                // Failure here reports state 0, not the state 2 used by loadReplies.
                view.showState(0);
            }
        });
    }

    @Override
    public void run2() {

    }

}
