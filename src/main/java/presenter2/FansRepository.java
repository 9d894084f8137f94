/*
 * Fetches paged fan and followed-user lists and a team member list through the two small Retrofit
 * interfaces declared at the bottom. Each method fills a string query map and creates a fresh
 * service with HttpRequests.createService for that one call. It then composes the shared scheduler
 * transformer. No instance state is kept, so calls are independent of each other. The fan and
 * follow methods differ only in endpoint path and share one interface method.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.model.FansAndFollow;
import com.ralvadex.news.model.MemberModel;
import com.ralvadex.personalcenter.tools.AccountHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 粉丝仓库类
 */
public class FansRepository {

    // 获取好友粉丝列表
    public Observable<HttpResult<List<FansAndFollow>>> fetchFansList(String userId, int pageIndex) {
        // Values are strings because the interface takes a String map: pageIndex is turned into
        // text by concatenation, and the page size is fixed at 20. userId is the user whose list
        // is fetched, while otherUserId is always the logged-in account from AccountHelper.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "20");
        params.put("otherUserId", ""+AccountHelper.getUserId());

        return HttpRequests.createService(FansListApi.class)
                .getFansAndFollow("https://appapi-gw.carportal.example/app-biz-svc/friend/getfanslist", params)
                .compose(MainScheduler.applySchedulers());
    }

    // 获取好友我关注列表
    public Observable<HttpResult<List<FansAndFollow>>> fetchFollowList(String userId, int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "20");
        params.put("otherUserId", "" + AccountHelper.getUserId());

        return HttpRequests.createService(FansListApi.class)
                .getFansAndFollow("https://appapi-gw.carportal.example/app-biz-svc/friend/getattentionlist", params)
                .compose(MainScheduler.applySchedulers());
    }

    // 获取号主团队列表
    public Observable<HttpResult<MemberModel>> fetchMemberList(String mediaUid, int pageIndex) {
        // Same shape as the fan lists but keyed by mediaUid, with no logged-in user id added.
        Map<String, String> params = new HashMap<>();
        params.put("mediaUid", mediaUid);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "20");

        return HttpRequests.createService(MemberListApi.class)
                .getMemberList("https://appapi-gw.carportal.example/app-biz-svc/hao/getMemberList",params)
                .compose(MainScheduler.applySchedulers());
    }

    public interface FansListApi {
        @GET
        Observable<HttpResult<List<FansAndFollow>>> getFansAndFollow(@Url String url,
                                                                     @QueryMap Map<String, String> params);
    }

    public interface MemberListApi {
        @GET
        Observable<HttpResult<MemberModel>> getMemberList(@Url String url,
                                                          @QueryMap Map<String, String> params);
    }
}
