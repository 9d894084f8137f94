/*
 * Requests the share URL for a red packet identified by threadId.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.ShareRedPacketData;

import io.reactivex.Observable;

public class RedPacketApi extends BaseApi<RedPacketApi2> {

    public RedPacketApi() {
        super(RedPacketApi2.class);
    }

    public Observable<HttpResult<ShareRedPacketData>> getRedPacketUrl(String threadId) {
        String url = "https://mapi.example/activity_api/api/v1/red_packet/get_url";

        // No observeOn is applied here, so the caller picks the thread that receives the result.
        return api.shareRedPacket(url, threadId);
    }
}
