/*
 * Fetches the groups the user has joined when onComplete is called and passes them to the list
 * callback. An emitted response gives its data with true, and an error gives null with false.
 */
package presenter2;

import android.annotation.SuppressLint;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.rongyun.model.JoinedGroupChatModel;

import java.util.List;

/**
 * 描述：获取已加入群组的列表
 */
public class JoinedGroupPresenter implements GroupChatCallbacks.Callback {

    private GroupChatCallbacks.ListCallback view;
    private GroupChatDataSource dataManager;

    public JoinedGroupPresenter(GroupChatCallbacks.ListCallback view) {
        this.view = view;
        dataManager = new GroupChatDataSource();
    }

    /**
     * The Disposable returned by subscribe is not kept, so the CheckResult lint warning is
     * suppressed, and the request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onComplete() {
        dataManager.getJoinedGroups().subscribe(new Consumer<HttpResult<List<JoinedGroupChatModel>>>() {
            @Override
            public void accept(HttpResult<List<JoinedGroupChatModel>> httpResult) throws Exception {
                // Any emitted response counts as success here, and its data may be null.
                view.onResult(httpResult.data, true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.onResult(null, false);
            }
        });
    }
}
