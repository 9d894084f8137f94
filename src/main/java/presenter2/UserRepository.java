/*
 * Wraps the user profile, chat info, fetchRongId, blacklist, recommendation and background-upload
 * calls. Each call uses a fresh UserService from HttpRequests.createService and the shared
 * scheduler transformer. The three read calls for profile, chat info and rong ids replace any
 * error with an empty HttpResult, so subscribers always get one value. The blacklist,
 * recommendation and upload calls pass errors through. No state is kept between calls.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.model.ChatInfo;
import com.ralvadex.shortvideo.model.FollowState;
import com.ralvadex.personalcenter.model.PersonalInfo;
import com.ralvadex.news.model.RecommendUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 用户仓库类
 */
public class UserRepository {

    // 获取用户个人信息
    public Observable<HttpResult<PersonalInfo>> fetchUserInfo(String mediaUid) {
        Map<String, String> params = new HashMap<>();
        params.put("mediaUid", mediaUid);

        // onErrorReturn sits after the scheduler transformer, so it also catches errors raised
        // there. Subscribers then receive a default-constructed HttpResult instead of onError and
        // have to check its fields.
        return HttpRequests.createService(UserService.class).getUserInfo("https://mapi.carportal.example/app_user/api/v1/app/usercenter/userinfo", params)
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(e -> new HttpResult<>());
    }

    // 获取用户聊天信息
    public Observable<HttpResult<ChatInfo>> fetchChatInfo(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        // Same empty-result fallback as fetchUserInfo, written as an anonymous class instead of a
        // lambda.
        return HttpRequests.createService(UserService.class).getChatInfo("https://gw.app.carportal.example/provider-rong-cloud/group/groupInfoWithLatestChatRecord", params)
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper<Throwable, HttpResult<ChatInfo>>() {
                    @Override
                    public HttpResult<ChatInfo> apply(Throwable throwable) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    // 获取融云唯一标识
    public Observable<HttpResult<Map<String, String>>> fetchRongId(String userIds) {
        Map<String, String> params = new HashMap<>();
        // userIds goes out as a single query value exactly as given; the reply data is a
        // string-to-string map.
        params.put("userIds", userIds);

        return HttpRequests.createService(UserService.class).getRongId("https://gw.app.carportal.example/provider-rong-cloud/user/getrongid",params)
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper<Throwable, HttpResult<Map<String, String>>>() {
                    @Override
                    public HttpResult<Map<String, String>> apply(Throwable throwable) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    // 设置用户黑名单
    public Observable<HttpResult<FollowState>> setBlacklist(int blackUserId, boolean addBlacklist) {
        Map<String, String> params = new HashMap<>();
        // The int id is sent as text. addBlacklist only chooses between the add and cancel
        // endpoints; the parameters are the same for both.
        params.put("blackUserId", "" + blackUserId);

        String url = addBlacklist ? "https://appapi-gw.carportal.example/app-biz-svc/friend/addblacklist"
                : "https://appapi-gw.carportal.example/app-biz-svc/friend/cancelblacklist";
        return HttpRequests.createService(UserService.class).updateBlacklist(url, params)
                .compose(MainScheduler.applySchedulers());
    }

    // 获取推荐用户列表
    public Observable<HttpResult<List<RecommendUser>>> fetchRecommendUsers(int userId) {
        Map<String, String> params = new HashMap<>();
        // The int userId is sent as text under the key mediaUid.
        params.put("mediaUid", "" + userId);

        return HttpRequests.createService(UserService.class).getRecommendUsers("https://appapi-gw.carportal.example/app-biz-svc/hao/getAutoRecommend", params)
                .compose(MainScheduler.applySchedulers());
    }

    // 用户头像背景上传
    public Observable<HttpResult<String>> uploadBackground(@PartMap Map<String, Object> params,
                                                           @Part MultipartBody.Part file) {
        // params and file are forwarded unchanged, and errors are not replaced here, unlike in the
        // read calls above.
        return HttpRequests.createService(UserService.class)
                .uploadBackground("https://appapi-gw.carportal.example/app-biz-svc/setting/upload-background", params, file)
                .compose(MainScheduler.applySchedulers());
    }

}
