/*
 * Wraps the group-chat endpoints of GroupChatApi as RxJava Observables. Write operations put their
 * fields in a HashMap, turn it into a JSONObject and post it as an application/json body to a URL
 * taken from ApiUrls. Read operations pass ids and paging values straight to the api. Most results
 * are composed with MainScheduler.applySchedulers. The two WithCache variants also compose an
 * RxCacheProvider transformer keyed by a string that embeds the group id. The api field comes from
 * the BaseApi superclass, which is built from GroupChatApi.class in the constructor.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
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
import com.ralvadex.rongyun.model.UserSearch;
import com.ralvadex.rongyun.util.ApiUrls;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 群聊API封装类
 * <p>
 * 主要封装对Api类的请求，提供加群，创建群聊，查询群内用户等业务请求接口
 */
public class GroupChatDataSource extends BaseApi<GroupChatApi> {

    public GroupChatDataSource() {
        super(GroupChatApi.class);
    }

    /**
     * 加群
     *
     * @param groupId 要加入的群id
     */
    public io.reactivex.Observable<HttpResult<GroupJoinModel>> joinGroup(String groupId) {
        // Produces a one-field body such as {"groupId":"42"}.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        JSONObject jsonObject = new JSONObject(map);
        // Builds the body inline with the same utf-8 JSON media type that createJsonBody uses.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return api.joinGroup(ApiUrls.joinGroupUrl, body)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 用户已加入的群
     */
    public io.reactivex.Observable<HttpResult<List<JoinedGroupChatModel>>> getJoinedGroups() {
        return api.getJoinedGroups(ApiUrls.queryJoinedGroupsUrl)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 更改群公告
     *
     * @param groupId     要更新的群id
     * @param groupNotice 更新群的公告信息
     */
    public io.reactivex.Observable<HttpResult<Boolean>> updateGroupNotice(String groupId, String groupNotice) {
        // Sends groupId and notice together, e.g. {"groupId":"42","notice":"text"}. Key order in
        // the JSON is not fixed, because HashMap is unordered.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("notice", groupNotice);
        JSONObject jsonObject = new JSONObject(map);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return api.setGroupConfig(ApiUrls.updateNoticeUrl, body)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 群简介
     *
     * @param groupId 要获取详情的群id
     */
    public io.reactivex.Observable<HttpResult<GroupChatIntroModel>> getGroupIntro(String groupId) {
        // groupId is passed to the api as a separate argument, not in a JSON body.
        return api
                .getGroupIntro(ApiUrls.getGroupUrl, groupId)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 获取群内用户的用户id
     *
     * @param groupId 群内用户所在群的id
     */
    public io.reactivex.Observable<HttpResult<GroupChatGetUserIdModel>> getGroupUserId(String groupId) {
        return api.getUserIdByRongId(ApiUrls.getUserIdByRongIdUrl, groupId)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 群内用户列表
     *
     * @param groupId 群内成员所在群的id
     */
    public io.reactivex.Observable<HttpResult<List<GroupChatMemberModel>>> getGroupUsers(String groupId) {
        return api.getGroupMemberList(ApiUrls.queryUserUrl, groupId)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 带缓存的群内用户列表
     *
     * @param groupId 群内成员所在群的id
     */
    public io.reactivex.Observable<CacheResult<HttpResult<List<GroupChatMemberModel>>>> getGroupUsersWithCache(String groupId) {
        // The key is built from the method path plus groupId. Each group therefore gets its own
        // cached member list, and repeated calls for the same group share one entry.
        String hashKey = "com.ralvadex.rongyun.datasource.GroupChatDataSource:getGroupUsersWithCache:groupId=" + groupId;
        // The cache transformer wraps the already-scheduled request, so subscribers receive
        // CacheResult objects that carry the HttpResult. CachePolicy.defaultPolicy() decides how
        // cache and network are combined.
        return api.getGroupMemberList(ApiUrls.queryUserUrl, groupId)
                .compose(MainScheduler.applySchedulers())
                .compose(RxCacheProvider.getInstance()
                        .transformer(hashKey, new TypeToken<HttpResult<List<GroupChatMemberModel>>>() {
                        }.getType(), CachePolicy.defaultPolicy()));
    }

    public io.reactivex.Observable<HttpResult<GroupChatMemberByPageModel>> getGroupUserPage(String groupId, int pageNo, int pageSize) {
        // pageNo and pageSize reach the api unchanged; no range check is made here.
        return api.getGroupMembers(ApiUrls.queryUserPagedUrl, groupId, pageNo, pageSize)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * Works like getGroupUsersWithCache, except that the caller supplies the cache policy through
     * cachePolicy2. The TypeToken here captures HttpResult<GroupChatMemberByPageModel> for the
     * cache.
     */
    public io.reactivex.Observable<CacheResult<HttpResult<GroupChatMemberByPageModel>>> getGroupUserPageWithCache(String groupId, int pageNo, int pageSize, CacheKey cachePolicy2) {
        String hashKey = "com.ralvadex.rongyun.datasource.GroupChatDataSource:getGroupUserListWithCache:groupId=" + groupId;
        return api.getGroupMembers(ApiUrls.queryUserPagedUrl, groupId, pageNo, pageSize)
                .compose(MainScheduler.applySchedulers())
                .compose(RxCacheProvider.getInstance()
                        .transformer(hashKey, new TypeToken<HttpResult<GroupChatMemberByPageModel>>() {
                        }.getType(), cachePolicy2));
    }

    /**
     * 添加群成员
     *
     * @param groupId 群成员所在群的id
     * @param userIds 要添加的群成员的id
     */
    public io.reactivex.Observable<HttpResult<Boolean>> addGroupMembers(String groupId, int[] userIds) {
        // groupId and the userIds array are sent together in one JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("userId", userIds);
        JSONObject jsonObject = new JSONObject(map);
        okhttp3.RequestBody body = createJsonBody(jsonObject.toString());
        return api.quitGroup(ApiUrls.removeUserUrl, body)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 移除群成员
     *
     * @param groupId 要移除的群成员所在群的id
     * @param userIds 要移除的群成员的id
     */
    public io.reactivex.Observable<HttpResult<Boolean>> removeGroupMembers(String groupId, int[] userIds) {
        // The body has the same groupId/userId fields as addGroupMembers.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("userId", userIds);
        JSONObject jsonObject = new JSONObject(map);
        okhttp3.RequestBody body = createJsonBody(jsonObject.toString());
        return api.removeMember(ApiUrls.removeAdminUrl, body)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 退群请求
     *
     * @param groupId 要退出的群id
     */
    public io.reactivex.Observable<HttpResult<Boolean>> quitGroup(String groupId) {
        // The body carries only groupId.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        JSONObject jsonObject = new JSONObject(map);
        okhttp3.RequestBody body = createJsonBody(jsonObject.toString());
        return api.renameGroup(ApiUrls.quitGroupUrl, body)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 解散群请求
     *
     * @param groupId 要解散的群id
     */
    public io.reactivex.Observable<HttpResult<Boolean>> dissolveGroup(String groupId) {
        // As in quitGroup, the body carries only groupId.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        JSONObject jsonObject = new JSONObject(map);
        okhttp3.RequestBody body = createJsonBody(jsonObject.toString());
        return api.setMute(ApiUrls.dismissGroupUrl, body)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 邀请用户加群
     *
     * @param groupId 要加入的群id
     * @param userIds 要加入群的用户id
     */
    public io.reactivex.Observable<HttpResult<AddUserToGroupModel>> inviteUsersToGroup(String groupId, int[] userIds) {
        // userId holds the whole array of invited ids and groupId the target group.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userIds);
        map.put("groupId", groupId);
        JSONObject jsonObject = new JSONObject(map);
        okhttp3.RequestBody body = createJsonBody(jsonObject.toString());
        return api.addMembers(ApiUrls.joinUserUrl, body)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 设置群管理员
     *
     * @param groupId 群id
     * @param userIds 要设为管理员的人的id
     */
    public io.reactivex.Observable<HttpResult<Boolean>> kickGroupMembers(String groupId, int[] userIds) {
        // Sends the same groupId/userId pair of fields as inviteUsersToGroup.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userIds);
        map.put("groupId", groupId);
        JSONObject jsonObject = new JSONObject(map);
        okhttp3.RequestBody body = createJsonBody(jsonObject.toString());
        return api.transferOwner(ApiUrls.setAdminUrl, body)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 构建json格式的请求
     */
    private okhttp3.RequestBody createJsonBody(String content) {
        // Shared helper that labels the content as utf-8 JSON, so the server reads the body with
        // that encoding.
        return okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                content);
    }

    /**
     * 创建群聊
     */
    public io.reactivex.Observable<HttpResult<CreateGroupChatModel>> createGroup(int[] userIds, String groupName, String avatar, String notice) {
        // The sent field names differ from the parameter names: userIds goes out as userId and
        // avatar as groupLogo.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userIds);
        map.put("groupName", groupName);
        map.put("groupLogo", avatar);
        map.put("notice", notice);
        JSONObject jsonObject = new JSONObject(map);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return api.createGroup(ApiUrls.createGroupUrl, body)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 检测用户能否创建群
     */
    public io.reactivex.Observable<HttpResult<Boolean>> getGroupStatus() {
        return api.checkStatus(ApiUrls.canCreateGroupUrl)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 用户搜索
     */
    public io.reactivex.Observable<HttpResult<UserSearch>> searchUsers(String keyword, int pageNo, int pageSize) {
        return api.searchUsers(ApiUrls.userSearchUrl, keyword, pageNo, pageSize)
                .compose(MainScheduler.applySchedulers());
    }


    /**
     * 群头像上传
     */
    public io.reactivex.Observable<HttpResult<UploadImageModel>> uploadGroupImage(String imgpath) {
        File file;
        // new File throws NullPointerException for a null path. That is caught and a File with an
        // empty path is used instead, so a request part is still built.
        try {
            file = new File(imgpath);
        } catch (Exception e) {
            e.printStackTrace();
            file = new File("");
        }
        okhttp3.RequestBody type = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), file);
        okhttp3.MultipartBody.Part filePart = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), type);
        return api.uploadGroupImage(ApiUrls.uploadImageUrl, filePart);
    }

    /**
     * 获取经销商的car types
     */
    public io.reactivex.Observable<HttpResult<List<RongCarTyepBean>>> getCarTypes(long vendorId) {
        // vendorId is passed as a long, unlike the String group ids used by the other calls.
        return api
                .getVendorCars(ApiUrls.getPriceByVendorIdUrl, vendorId)
                .compose(MainScheduler.applySchedulers());
    }
}
