/*
 * Fetches a user's answer list in pages of PAGE_SIZE through
 * QuestionRepository.getInteractionReplay for an InteractionContract.ReplyView. loadMoreReplies
 * restarts at page 1 and reports a missing or empty list as state 3. loadAsk requests the page
 * currently in pageIndex and advances it after showing any non-null data. Success callbacks ignore
 * responses once the view is inactive.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libinteraction_qa.model.InteractionReplayBean;

import java.util.HashMap;

public class ReplayListPresenter extends BasePresenter2 implements InteractionContract.InteractionPresenter {
    public static int PAGE_SIZE = 10;

    /**
     * One-based next page, shared by both load methods.
     */
    private int pageIndex = 1;
    private InteractionContract.ReplyView view;
    private QuestionRepository api;

    public ReplayListPresenter(InteractionContract.ReplyView view) {
        this.view = view;
        api = new QuestionRepository();
    }

    @Override
    public void loadReplies(int infoId, int requestType) {

    }

    @Override
    public void loadMoreReplies(int infoId, int requestType) {
        // pageIndex is set before the params are built, so this call always sends page 1.
        pageIndex = 1;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", infoId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", PAGE_SIZE);
        api.getInteractionReplay(params).subscribe(new ResultObserver(this) {
            @Override
            public void handleSuccess(Object o) {
                handleResult((HttpResult<InteractionReplayBean>) o);
            }

            private void handleResult(HttpResult<InteractionReplayBean> rst) {
                if (!view.isActive()) {
                    return;
                }
                ModuleBridge.sendRefreshComplete("interactionqaask");

                view.finishRefresh();
                if (rst != null && rst.data != null && rst.data.list != null) {
                    InteractionReplayBean data = rst.data;
                    // Only a non-empty list advances the page, so after one shown page the next
                    // loadAsk requests page 2.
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
                // Errors also send the refresh-complete broadcast and end the refresh before
                // showing state 2.
                throwable.printStackTrace();
                ModuleBridge.sendRefreshComplete("interactionqaask");
                view.finishRefresh();
                view.showState(2);
            }
        });
    }

    @Override
    public void run2() {

    }

    @Override
    public void loadAsk(int infoId) {
        // Uses the current pageIndex without resetting it.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", infoId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", PAGE_SIZE);

        api.getInteractionReplay(params).subscribe(new ResultObserver(this) {
            @Override
            public void handleSuccess(Object o) {
                handleResult((HttpResult<InteractionReplayBean>) o);
            }

            private void handleResult(HttpResult<InteractionReplayBean> rst) {
                if (!view.isActive()) {
                    return;
                }
                view.finishRefresh();

                if (rst != null && rst.data != null) {
                    InteractionReplayBean data = rst.data;
                    // Any non-null data is shown with requestType 0 and advances the page, even an
                    // empty list.
                    view.showData(data, 1, 0);
                    pageIndex += 1;
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                throwable.printStackTrace();
                view.finishRefresh();

                view.showState(2);
            }
        });
    }

}
