/*
 * Declares the Retrofit endpoints of the message center: unread messages, paged message lists,
 * replies, app update messages, status queries and model groups. Every method takes the full
 * request URL through @Url, so no base path applies. Each returns an RxJava Observable of
 * HttpResult that issues the call when subscribed.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.msgcenter.model.CarModelGroupModel;
import com.ralvadex.msgcenter.model.UserMessagesModel;
import com.ralvadex.msgcenter.model.UserUnreadMsg;
import com.ralvadex.msgcenter.model.XiaoAiStatusModel;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MessageApi {

    /**
     * 未读消息
     */
    @GET
    Observable<HttpResult<List<UserUnreadMsg>>> getUnreadMsgs(@Url String path);

    /**
     * 消息列表
     *
     * @param msgGroup  消息类型
     * @param maxMsgId  消息id
     * @param pageSize  每页数量
     */
    @GET
    Observable<HttpResult<List<UserMessagesModel>>> getMessageList(@Url String path,
                                                                 @Query("msgGroup") int msgGroup,
                                                                 @Query("maxMsgId") int maxMsgId,
                                                                 @Query("pageSize") int pageSize);


    /**
     * 发软件更新消息
     *
     * @param platform 平台
     * @param version  版本号
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> sendAppUpdateMsg(@Url String path,
                                                                @Field("platform") int platform,
                                                                @Field("version") String version);


    /**
     * 添加回复
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> addReply(@Url String path,
                                                                @FieldMap HashMap<String, Object> params);


    /**
     * 有新回复论坛消息
     */
    @GET
    Observable<HttpResult<List<UserMessagesModel>>> getForumNoReplyMessages(@Url String path);

    /**
     * 查询小爱状态
     */
    @GET
    Observable<HttpResult<XiaoAiStatusModel>> getXiaoAiStatus(@Url String url);

    /**
     * 获取车型群组列表
     */
    @GET
    Observable<HttpResult<List<CarModelGroupModel>>> getModelGroups(@Url String url);


    /**
     * The body type is left as Object, so callers get the response data without a specific model
     * type.
     */
    @GET
    Observable<HttpResult<Object>> getMessageStatus(@Url String url);
}
