/*
 * Retrofit endpoints for group chats. Each call takes its full address through @Url and returns an
 * RxJava Observable of an HttpResult wrapper. Reads pass ids and paging as query parameters.
 * Writes post a RequestBody that the caller builds, so serializing the payload is the caller's
 * job. With Retrofit's RxJava adapter, no request goes out until the Observable is subscribed.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.AddUserToGroupModel;
import com.ralvadex.rongyun.model.CreateGroupChatModel;
import com.ralvadex.rongyun.model.GroupChatGetUserIdModel;
import com.ralvadex.rongyun.model.GroupChatMemberByPageModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.GroupJoinModel;
import com.ralvadex.rongyun.model.JoinedGroupChatModel;
import com.ralvadex.rongyun.model.RongCarTyepBean;
import com.ralvadex.rongyun.model.UploadImageModel;
import com.ralvadex.rongyun.model.UserCenterInfo;
import com.ralvadex.rongyun.model.UserSearch;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GroupChatApi {

    @GET
    Observable<HttpResult<List<JoinedGroupChatModel>>> getJoinedGroups(@Url String url);

    @GET
    Observable<HttpResult<List<RongCarTyepBean>>> getVendorCars(@Url String url, @Query("vendorId") long vendorId);

    @GET
    Observable<HttpResult<GroupChatIntroModel>> getGroupIntro(@Url String url, @Query("groupId") String groupId);

    /**
     * Paging is left to the caller: page and length go out unchanged as query values, and one page
     * comes back in GroupChatMemberByPageModel.
     */
    @GET
    Observable<HttpResult<GroupChatMemberByPageModel>> getGroupMembers(@Url String url, @Query("groupId") String groupId,
                                                                     @Query("page") int page, @Query("length") int length);

    @POST
    Observable<HttpResult<CreateGroupChatModel>> createGroup(@Url String url, @Body RequestBody body);

    /**
     * The caller builds the file part, including its form name and media type.
     */
    @Multipart
    @POST
    Observable<HttpResult<UploadImageModel>> uploadGroupImage(@Url String url, @Part MultipartBody.Part file);


    @GET
    Observable<HttpResult<Boolean>> checkStatus(@Url String url);

    @GET
    Observable<HttpResult<List<GroupChatMemberModel>>> getGroupMemberList(@Url String url, @Query("groupId") String groupId);

    /**
     * The server names differ from the parameters: page is sent as pageindex and pageSize as
     * pagesize.
     */
    @GET
    Observable<HttpResult<UserSearch>> searchUsers(@Url String url, @Query("keyword") String keyword,
                                                 @Query("pageindex") int page, @Query("pagesize") int pageSize);

    @POST
    Observable<HttpResult<GroupJoinModel>> joinGroup(@Url String url, @Body RequestBody jsonObject);

    /**
     * userIds is a single string, so the caller must join several ids before the call. The reply
     * maps string keys to UserCenterInfo.
     */
    @GET
    Observable<HttpResult<Map<String, UserCenterInfo>>> getUserCenterInfos(@Url String url, @Query("userIds") String userIds);

    @POST
    Observable<HttpResult<Boolean>> quitGroup(@Url String url, @Body RequestBody body);

    /**
     * Uses the same query name and result type as ImApi.getImUser.
     */
    @GET
    Observable<HttpResult<GroupChatGetUserIdModel>> getUserIdByRongId(@Url String url,
                                                                    @Query("rongId") String rongId);

    /**
     * @param url    地址
     * @param object 参数
     * @return observable
     */
    @POST
    Observable<HttpResult<Boolean>> setGroupConfig(@Url String url, @Body RequestBody object);

    /**
     * From here on every POST returns HttpResult<Boolean> except addMembers. Each body is passed
     * through unchanged.
     */
    @POST
    Observable<HttpResult<Boolean>> removeMember(@Url String url, @Body RequestBody object);

    @POST
    Observable<HttpResult<Boolean>> renameGroup(@Url String url, @Body RequestBody object);

    @POST
    Observable<HttpResult<Boolean>> setMute(@Url String url, @Body RequestBody object);

    @POST
    Observable<HttpResult<AddUserToGroupModel>> addMembers(@Url String url, @Body RequestBody object);

    @POST
    Observable<HttpResult<Boolean>> transferOwner(@Url String url, @Body RequestBody object);
}
