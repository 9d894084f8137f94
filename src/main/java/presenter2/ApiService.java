package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.personalcenter.model.CouponObtainResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The personal centre's requests of coupons and follows (CouponRepository, FocusRepository).
 */
public interface ApiService {
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CouponObtainResult>> obtainCoupon(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<FollowResultModel>> updateFollow(@Url String url, @FieldMap Map<String, String> params);
}
