/*
 * Sends a coupon claim request built from the caller's arguments and returns the response stream
 * through the shared scheduler transformer.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.personalcenter.model.CouponObtainResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class CouponRepository extends BaseApi<ApiService> {

    public CouponRepository() {
        super(ApiService.class);
    }

    // 领取优惠券
    public Observable<HttpResult<CouponObtainResult>> obtainCoupon(int source, String cityId, int carId, String mobile, String name) {
        // A new map is built for every call, and the int values go in without conversion. The
        // source argument is sent under the key saveClue, not source.
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("saveClue", source);
        params.put("carId", carId);
        params.put("mobile", mobile);
        params.put("name", name);

        return api.obtainCoupon("https://mapi.carportal.example/app_carmodel/api/v1/clue/get_activity_ticket", params).compose(MainScheduler.applySchedulers());
    }
}
