/*
 * Wraps the user service's account and settings requests: profile fields, mobile change, account
 * cancellation, third-party binding, avatar, area, location and upgrade info. Each method fills in
 * a fixed endpoint URL, forwards its arguments to one method of the inherited service, and
 * observes results on MainScheduler.get(). Mobile change and cancellation each split into a call
 * that sends a code and a later call that carries that code. This class keeps no state between the
 * two, so the caller must pass the code back itself.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.EncryptUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.personalcenter.model.AllowCancel;
import com.ralvadex.personalcenter.model.AppUpgradeInfo;
import com.ralvadex.personalcenter.model.BindThirdModel;
import com.ralvadex.personalcenter.model.InviteFriendInfo;
import com.ralvadex.personalcenter.model.LocationAreaBean;
import com.ralvadex.personalcenter.model.UserAvatarModel;
import com.google.gson.Gson;
import com.drarono.viewmodel.user.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public class UserInfoApi extends BaseApi<UserApi> {


    public UserInfoApi() {
        super(UserApi.class);
    }

    public Observable<HttpResult<AppUpgradeInfo>> getAppUpgradeInfo() {
        // 附带当前时间戳
        String url = "https://mapi.example/app_config/api/v1/grayscale/get_last_version";
        // The current time in milliseconds, as a decimal string, is different on each call.
        return api.checkUpgrade(url, String.valueOf(System.currentTimeMillis()))
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<Object>> changeShowName(String showName) {
        String url = "https://appapi-gw.example/app-biz-svc/user/changeshowname";
        return api.setShowName(url, showName)
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<Object>> changeUserTitle(String title, int titleType) {

        String url = "https://appapi-gw.example/app-biz-svc/user/changeusertitle";
        return api.updateProfile(url, title, titleType)
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<Object>> setRealName(String realName) {
        String url = "https://userapi.mobileapp.example/user/SetRealName";
        return api.setName(url, realName)
                .observeOn(MainScheduler.get());

    }

    public Observable<HttpResult<Object>> setContact(String address, String city, String remark) {
        String url = "https://userapi.mobileapp.example/user/SetContact";
        return api.updateAddress(url, address, city, remark)
                .observeOn(MainScheduler.get());
    }

    /**
     * Nothing besides the URL is passed to api.getUser.
     */
    public Observable<HttpResult<User>> getBaseData() {
        String url = "https://appapi-gw.example/app-biz-svc/usercenter/getbasedata";
        return api.getUser(url)
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<List<String>>> getBindInfo() {

        String url = "https://appapi-gw.example/app-biz-svc/user/getbindinfo";
        return api.getLabels(url)
                .observeOn(MainScheduler.get());
    }

    /**
     * loginType is passed as is. It is the same kind of value that bindThirdParty puts into its
     * encrypted model.
     */
    public Observable<HttpResult<Object>> unbindThirdParty(int loginType) {

        String url = "https://appapi-gw.example/app-biz-svc/user/thirdpartyunbind";
        return api.setSource(url, loginType)
                .observeOn(MainScheduler.get());
    }

    /**
     * Sends no argument. It pairs with verifyChangeMobileSms, which sends the received code and
     * returns AllowCancel.
     */
    public Observable<HttpResult<Object>> sendChangeMobileSms() {
        String url = "https://appapi-gw.example/app-biz-svc/setting/sendchangemobilesms";
        return api.requestCancel(url)
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<AllowCancel>> verifyChangeMobileSms(String code) {
        String url = "https://appapi-gw.example/app-biz-svc/setting/verifychangemobilesms";
        return api.requestChangeCode(url, code)
                .observeOn(MainScheduler.get());
    }

    /**
     * Takes the new mobile number, unlike sendChangeMobileSms, which sends none.
     */
    public Observable<HttpResult<Object>> sendBindMobileSms(String mobile) {
        String url = "https://appapi-gw.example/app-biz-svc/setting/sendbindmobilesms";
        return api.bindThirdToken(url, mobile)
                .observeOn(MainScheduler.get());
    }

    /**
     * The caller's string map is posted unchanged and nothing is validated here, so its keys must
     * match what the endpoint reads.
     */
    public Observable<HttpResult<Object>> changeMobile(Map<String, String> data) {
        String url = "https://appapi-gw.example/app-biz-svc/setting/changemobile";
        return api.updateInfo(url, data)
                .observeOn(MainScheduler.get());
    }

    /**
     * AllowCancel is also the response type of verifyChangeMobileSms and cancelAccount.
     */
    public Observable<HttpResult<AllowCancel>> getAllowCancel() {
        String url = "https://appapi-gw.example/app-biz-svc/user/allowcancel";

        return api.checkAllowCancel(url)
                .observeOn(MainScheduler.get());
    }

    /**
     * Sends the cancellation code to the given mobile, and cancelAccount then submits that code.
     */
    public Observable<HttpResult<Object>> sendCancelMsg(String mobile) {
        String url = "https://appapi-gw.example/app-biz-svc/user/sendCancelMsg";
        return api.unbindThirdToken(url, mobile)
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<AllowCancel>> cancelAccount(String code) {
        String url = "https://appapi-gw.example/app-biz-svc/user/cancel";
        return api.verifyCode(url, code)
                .observeOn(MainScheduler.get());
    }

    /**
     * Builds a BindModel, turns it into JSON with Gson and encrypts it with EncryptUtils; only the
     * encrypted text is sent, as info.
     */
    public Observable<HttpResult<BindThirdModel.BindBackModel>> bindThirdParty(int loginType, String openId) {
        BindThirdModel.BindModel bindModel = new BindThirdModel.BindModel();
        // Only loginType and openId are set on the model before it is turned into JSON.
        bindModel.loginType = loginType;
        bindModel.openId = openId;
        Gson gson = new Gson();
        String json = gson.toJson(bindModel);
        String info = "";
        try {
            // If encryption throws, the stack trace is printed and info keeps its initial value,
            // so the request is still sent.
            info = EncryptUtils.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "https://appapi-gw.example/app-biz-svc/user/bind3rd";

        return api.bindThird(url, info)
                .observeOn(MainScheduler.get());
    }

    /**
     * partMap and file are forwarded unchanged, so the caller builds the multipart body.
     */
    public Observable<HttpResult<UserAvatarModel>> changeAvatar(@PartMap Map<String, Object> partMap, @Part MultipartBody.Part file) {
        String url = "https://appapi-gw.example/app-biz-svc/user/changeavatar";

        return api.uploadAvatar(url, partMap, file)
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<Object>> changeArea(String province, String city) {
        String url = "https://appapi-gw.example/app-biz-svc/user/changearea";
        return api.updateCity(url, province, city)
                .observeOn(MainScheduler.get());
    }


    public Observable<HttpResult<InviteFriendInfo>> getInviteFriendInfo() {
        String url = "https://userapi.mobileapp.example/user/InviteUser/";
        return api.getInviteInfo(url)
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<Object>> saveUpgradeInfo(int upgradeType, int operateType) {
        String url = "https://mapi.example/app_config/api/v1/grayscale/save_upgrade_info";
        // Both values go into one map under the keys operateType and upgradeType.
        Map<String, Object> map = new HashMap<>();
        map.put("operateType", operateType);
        map.put("upgradeType", upgradeType);
        return api.updateSettings(url, map)
                .observeOn(MainScheduler.get());
    }

    /**
     * Pairs with changeLocationShowAlter, which changes a flag under the same setting/location
     * path.
     */
    public Observable<HttpResult<LocationAreaBean>> getLocationInfo() {
        String url = "https://appapi-gw.example/app-biz-svc/setting/location/info";
        return api.getLocationArea(url)
                .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<Object>> changeLocationShowAlter(boolean status) {
        String url = "https://appapi-gw.example/app-biz-svc/setting/location/show/alter";
        // The boolean becomes an int flag: true sends 1 and false sends 0.
        return api.setFlag(url, status ? 1 : 0)
                .observeOn(MainScheduler.get());
    }
}
