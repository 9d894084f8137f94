/*
 * Retrofit declaration of red-packet endpoints. Each method takes its full request URL through
 * @Url rather than a fixed path, and returns an Observable of an HttpResult that wraps the
 * response model.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.redpacket.model.RedPacketNewsResponse;
import com.ralvadex.libcommon.redpacket.model.RedPacketUnpackNewsResponse;
import com.ralvadex.libcommon.redpacket.model.RedPacketUnpackResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RedPacketApi3 {


    @POST
    Observable<HttpResult<RedPacketUnpackNewsResponse>> unpackNews(@Url String url);



    @FormUrlEncoded
    @POST
    Observable<HttpResult<RedPacketUnpackResponse>> unpack(@Url String url,
                                                        @Field("packType") int packType,
                                                        @Field("liveid") String liveId,
                                                        @Field("sign") String sign);

    @GET
    Observable<HttpResult<RedPacketNewsResponse>> getNews(@Url String url);




}
