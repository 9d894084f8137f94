/*
 * Retrofit endpoints for IM identity and login, each routed by an @Url the caller supplies. Two
 * return Observables. getSaler and getGroupIntroCall return a Call instead, which sends nothing
 * until execute or enqueue is called, and which can run synchronously.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatGetUserIdModel;
import com.ralvadex.rongyun.model.ImLoginModel;
import com.ralvadex.rongyun.model.SalerInfo;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ImApi {
    @GET
    Observable<HttpResult<GroupChatGetUserIdModel>> getImUser(@Url String url,
                                                             @Query("rongId") String rongId);

    @POST
    Observable<HttpResult<ImLoginModel>> loginIm(@Url String url,
                                                @QueryMap HashMap<String, String> params);

    @GET
    Call<HttpResult<SalerInfo>> getSaler(@Url String url,
                                               @Query("iMUserID") String iMUserID);

    @GET
    Call<HttpResult<GroupChatIntroModel>> getGroupIntroCall(@Url String url, @Query("groupId") String groupId);
}
