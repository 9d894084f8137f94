/*
 * Implements the follow and unfollow requests that FocusViewWithNet delegates, turning server
 * replies into callback calls and a locally saved follow state. Both paths go through
 * requestFollow, which picks the add or cancel endpoint, and then check the reply. On success,
 * saveFollowState stores the returned attention type through FocusInfoHelper before the success
 * callback runs. A reply that fails the check is sent to the same handleError as a request error,
 * so the caller sees one failure callback either way.
 */
package presenter2;

import com.ralvadex.libcommon.commentsystem.util.UrlParams;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.personalcenter.model.FocusUserInfo;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.personalcenter.tools.FocusInfoHelper;
import com.ralvadex.personalcenter.view.FocusViewWithNet;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 关注仓库类
 */
public class FocusRepository extends BaseApi<ApiService> implements FocusViewWithNet.FollowRequester {

    public FocusRepository() {
        super(ApiService.class);
    }

    @Override
    public void follow(String uid, final FocusViewWithNet.FollowCallback listener) {
        requestFollow(uid, true).subscribe(new ResultObserver<HttpResult<FollowResultModel>>() {
            @Override
            public void handleSuccess(HttpResult<FollowResultModel> resp) {
                onFocusResult(resp);
            }

            public void onFocusResult(HttpResult<FollowResultModel> resp) {
                // With a null listener the reply is dropped: no state is saved and no callback
                // runs.
                if (listener == null) {
                    return;
                }

                // Only status 1 counts as success; any other status is turned into an error so
                // that the failure callback fires.
                if (resp.status == 1) {
                    saveFollowState(resp, uid);
                    listener.onFollowSuccess();
                } else {
                    handleError(new RuntimeException("focus error"));
                }
            }

            @Override
            public void handleError(Throwable e) {
                listener.onFollowFailure();
            }
        });
    }

    @Override
    public void unfollow(String uid, final FocusViewWithNet.UnfollowCallback listener) {
        requestFollow(uid, false).subscribe(new ResultObserver<HttpResult<FollowResultModel>>() {
            @Override
            public void handleSuccess(HttpResult<FollowResultModel> resp) {
                onUnfocusResult(resp);
            }

            public void onUnfocusResult(HttpResult<FollowResultModel> resp) {
                if (listener == null) {
                    return;
                }

                // Unfollow also requires attentionType 0, so a status 1 reply with any other
                // attentionType is treated as a failure.
                if (resp.status == 1 && resp.data.attentionType == 0) {
                    saveFollowState(resp, uid);
                    listener.onUnfollowSuccess();
                } else {
                    handleError(new RuntimeException("unfocus error"));
                }
            }

            @Override
            public void handleError(Throwable e) {
                listener.onUnfollowFailure();
            }
        });
    }

    private void saveFollowState(HttpResult<FollowResultModel> httpResult, String uid) {
        FocusUserInfo userInfo = new FocusUserInfo();
        // Integer.valueOf needs uid to be a decimal integer string; anything else throws
        // NumberFormatException.
        userInfo.uid = Integer.valueOf(uid);
        userInfo.followType = httpResult.data.attentionType;
        FocusInfoHelper.save(userInfo);
    }

    // 关注或取消关注用户
    public Observable<HttpResult<FollowResultModel>> requestFollow(String friendId, boolean isFollow) {
        Map<String, String> params = new HashMap<>();
        params.put(UrlParams.friendId, friendId);
        // The same friendId parameter serves both endpoints; only the address changes with
        // isFollow.
        String url = isFollow ? "https://appapi-gw.carportal.example/app-biz-svc/friend/addattention"
                : "https://appapi-gw.carportal.example/app-biz-svc/friend/cancelattention";
        return api.updateFollow(url, params).compose(MainScheduler.applySchedulers());
    }
}
