/*
 * Single Retrofit endpoint that posts a form-encoded text field to an address the caller supplies
 * and returns the share result as an Observable of HttpResult.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.ShareRedPacketData;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RedPacketApi2 {
    @FormUrlEncoded
    @POST()
    Observable<HttpResult<ShareRedPacketData>> shareRedPacket(@Url String url,
                                                             @Field("text") String text);
}
