/*
 * Builds and sends the two requests behind group chat creation: a JSON create call and a multipart
 * image upload. Each method creates its Retrofit service through HttpRequests.createService and
 * passes the full URL. It returns the Observable after the MainScheduler transformer and the
 * scheduler calls, and nothing is sent until a caller subscribes.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.msgcenter.model.CreateGroupChatModel;
import com.ralvadex.msgcenter.model.UploadImageModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public class GroupChatRepository {
    public Observable<HttpResult<CreateGroupChatModel>> createGroup(int[] userIds, String groupName, String groupLogo, String notice) {

        // These four map keys become the JSON field names of the create request.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userIds);
        map.put("groupName", groupName);
        map.put("groupLogo", groupLogo);
        map.put("notice", notice);
        JSONObject jsonObject = new JSONObject(map);
        // The body is sent as UTF-8 JSON text rather than as form fields, to match the @Body
        // parameter of GroupCreateApi.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GroupCreateApi service = HttpRequests.createService(GroupCreateApi.class);
        return service.createGroup("https://chat-gateway.example/provider-rong-cloud/group/create", requestBody)
                .compose(MainScheduler.transformer())
                .subscribeOn(IoScheduler.io())
                .observeOn(MainSchedulers.mainThread());
    }

    public Observable<HttpResult<UploadImageModel>> uploadImage(String loca) {
        String filePath = loca.startsWith("file://") ? loca.replaceFirst("file://", "") : loca;
        try {
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // The part is named file and uses the file's own name as its filename.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            ImageUploadApi imageUploadApi = HttpRequests.createService(ImageUploadApi.class);
            return imageUploadApi.uploadImage("https://upload-api.example/Upload/UploadImage", part)
                    .compose(MainScheduler.transformer())
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainSchedulers.mainThread());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the request throws; the caller then gets null instead of an
        // Observable.
        return null;
    }

    public interface GroupCreateApi {


        @POST
        Observable<HttpResult<CreateGroupChatModel>> createGroup(@Url String path,
                                                               @Body RequestBody user);
    }

    /**
     * 图片上传接口
     */
    public interface ImageUploadApi {



        @Multipart
        @POST
        Observable<HttpResult<UploadImageModel>> uploadImage(@Url String path, @Part MultipartBody.Part file);
    }
}
