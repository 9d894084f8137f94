/*
 * Loads one page of a media account's member list as an Observable. The request is a GET with the
 * mediaUid, the page index and a fixed page size of 20.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.model.MemberModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 评论员tab下的成员列表
 *
 */
public class MemberListRepository {

    /**
     * 成员列表
     */
    public io.reactivex.Observable<HttpResult<MemberModel>> loadMembers(String mediaUid, int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("mediaUid", mediaUid);
        // pageIndex is sent as a decimal string and the page size is fixed at "20".
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "20");
        MemberListService service = HttpRequests.createService(MemberListService.class);
        // There is no error fallback, so network failures reach the subscriber.
        return service.getMembers("https://appapi-gw.carnews.example/app-biz-svc/hao/getMemberList", map)
                .compose(MainScheduler.applySchedulers());
    }

    public interface MemberListService {

        @GET
        io.reactivex.Observable<HttpResult<MemberModel>> getMembers(@Url String url,
                                                       @QueryMap Map<String, String> queryMap);
    }
}
