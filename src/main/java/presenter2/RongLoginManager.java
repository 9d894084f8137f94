/*
 * Builds IM requests on a Retrofit ImApi. One looks up an IM user by rongId; the other logs in
 * with the current account's id, avatar and nickname. Both return Observables composed with
 * MainScheduler.applySchedulers(), and the caller subscribes to send them. The methods share only
 * the service created in the constructor and need no call order.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.rongyun.model.GroupChatGetUserIdModel;
import com.ralvadex.rongyun.model.ImLoginModel;
import com.ralvadex.rongyun.util.ApiUrls;
import com.ralvadex.rongyun.util.RongImHelper;
import com.drarono.router.Router;

import java.util.HashMap;

import io.reactivex.Observable;

public class RongLoginManager {

    public static final String USER_TYPE_DEFAULT = "1";
    public static final String SEX_UNKNOWN = "-1";

    /**
     * Created once per manager by HttpRequests.createService and reused by both requests.
     */
    ImApi imApi;

    public RongLoginManager() {
        imApi = HttpRequests.createService(ImApi.class);
    }

    /**
     * 根据rongId获取对应的用户信息
     */
    public Observable<HttpResult<GroupChatGetUserIdModel>> fetchImUser(String rongId) {
        return imApi.getImUser(ApiUrls.getUserIdByRongIdUrl, rongId)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * 登录im用户获取redId和token
     *
     * @return http result（imLoginModel）包含redId和token
     */
    public Observable<HttpResult<ImLoginModel>> login() {
        HashMap<String, String> map = new HashMap<>();
        // Without a login service, only usertype and sex are sent. The account values are read
        // when login() is called, not when the Observable is subscribed.
        if (ServiceLocator.getLoginService() != null) {
            // Router returns an Object, and the int cast unboxes it as an Integer, so a null
            // result throws NullPointerException here.
            int customerId = (int) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
            String userPicUrl = (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserAvatar")
                    .execute();
            String nickname = (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserNickname")
                    .execute();
            map.put("customerid", String.valueOf(customerId));
            map.put("userpicurl", RongImHelper.normalizeImageUrl(userPicUrl));
            map.put("nickname", nickname);
        }
        map.put("usertype", USER_TYPE_DEFAULT);
        map.put("sex", SEX_UNKNOWN);

        // Retrofit rejects null @QueryMap values, so every value in the map must be non-null for
        // the request to build.
        return imApi.loginIm(ApiUrls.LOGIN_IM_URL, map)
                .compose(MainScheduler.applySchedulers());
    }
}
