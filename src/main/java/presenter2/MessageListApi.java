/*
 * Wraps the MessageApi message endpoints with fixed URLs and a fixed page size of 20, and applies
 * the MainScheduler transformer to each Observable. getMessageListCached adds the RxCache
 * transformer on top of the same list request.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.msgcenter.model.UserMessagesModel;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

public class MessageListApi extends ApiProvider<MessageApi> {

    public MessageListApi(Class<MessageApi> apiClass) {
        super(apiClass);
    }

    /**
     * maxMsg is sent as the maxMsgId query value, and 20 as pageSize.
     */
    public Observable<HttpResult<List<UserMessagesModel>>> getMessageList(int msgGroup, int maxMsg) {
        return service.getMessageList("https://forum-api.example/app_forum/api/userMessage/getUserMessageList",
                msgGroup, maxMsg, 20)
                .compose(MainScheduler.transformer());
    }

    public Observable<HttpResult<List<UserMessagesModel>>> getNoReplyMessages() {
        return service.getForumNoReplyMessages("https://forum-api.example/app_forum/api/userMessage/getForumNoReplieMessageList")
                .compose(MainScheduler.transformer());
    }

    /**
     * The cache key varies only with msgGroup, so requests for the same group with different
     * maxMsg values share one cache entry.
     */
    public Observable<CacheResult<HttpResult<List<UserMessagesModel>>>> getMessageListCached(int msgGroup, int maxMsg) {
        return service.getMessageList("https://forum-api.example/app_forum/api/userMessage/getUserMessageList",
                msgGroup, maxMsg, 20)
                .compose(MainScheduler.transformer())
                .compose(RxCacheProvider.getInstance().transformer(
                        "com.ralvadex.msgcenter.datasource.MsgListDataSource:getMsgListWithCache_" + msgGroup,
                        new TypeToken<HttpResult<List<UserMessagesModel>>>() {
                        }.getType(),
                        CachePolicy.defaultPolicy()));
    }

    /**
     * Every entry of the map is sent as a form field of the reply request.
     */
    public Observable<HttpResult<Object>> addReply(HashMap<String, Object> map) {
        return service.addReply("https://forum-api.example/app_forum/api/reply/add", map)
                .compose(MainScheduler.transformer());
    }
}
