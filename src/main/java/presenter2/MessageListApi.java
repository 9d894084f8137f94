package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.msgcenter.model.UserMessagesModel;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import io.reactivex.O000Oo0;

public class MessageListApi extends ApiProvider<MessageApi> {

    public MessageListApi(Class<MessageApi> apiClass) {
        super(apiClass);
    }

    /**
     * The page size is fixed at 20. maxMsg is sent as maxMsgId.
     */
    public O000Oo0<HttpResult<List<UserMessagesModel>>> getMessageList(int msgGroup, int maxMsg) {
        return service.getMessageList("https://forum-api.example/app_forum/api/userMessage/getUserMessageList",
                msgGroup, maxMsg, 20)
                .O000000o(MainScheduler.transformer());
    }

    public O000Oo0<HttpResult<List<UserMessagesModel>>> getNoReplyMessages() {
        return service.getForumNoReplyMessages("https://forum-api.example/app_forum/api/userMessage/getForumNoReplieMessageList")
                .O000000o(MainScheduler.transformer());
    }

    /**
     * The cache key uses msgGroup only, not maxMsg, so every page of a group shares one entry. For
     * example, group 3 uses the key ending "_3".
     */
    public O000Oo0<CacheResult<HttpResult<List<UserMessagesModel>>>> getMessageListCached(int msgGroup, int maxMsg) {
        return service.getMessageList("https://forum-api.example/app_forum/api/userMessage/getUserMessageList",
                msgGroup, maxMsg, 20)
                .O000000o(MainScheduler.transformer())
                .O000000o(RxCacheProvider.getInstance().transformer(
                        "com.ralvadex.msgcenter.datasource.MsgListDataSource:getMsgListWithCache_" + msgGroup,
                        new TypeToken<HttpResult<List<UserMessagesModel>>>() {
                        }.getType(),
                        CachePolicy.defaultPolicy()));
    }

    public O000Oo0<HttpResult<Object>> addReply(HashMap<String, Object> map) {
        return service.addReply("https://forum-api.example/app_forum/api/reply/add", map)
                .O000000o(MainScheduler.transformer());
    }
}
