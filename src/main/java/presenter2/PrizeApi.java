/*
 * Wraps the prize service: loading a reward's detail, claiming a virtual or a physical reward, and
 * requesting a voice code. Both claim methods post a map through the same service method,
 * api.takeReward. They differ only in URL and in the fields the map holds. Every result is
 * observed on MainScheduler.get().
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.personalcenter.model.PrizeData;
import com.ralvadex.personalcenter.model.TakePrizeData;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class PrizeApi extends BaseApi<CoinTaskService> {

    public PrizeApi() {
        super(CoinTaskService.class);
    }

    public Observable<HttpResult<PrizeData>> getRewardDetail(int prizeId, int prizeSource) {

        String url = "https://appapi-gw.example/task-svc/prize/getRewardDetail";
        return api.getRewardDetail(url, prizeId, prizeSource)
                .observeOn(MainScheduler.get());
    }

    /**
     * Virtual claims send the mobile number with its verification code under code, but no name or
     * address.
     */
    public Observable<HttpResult<TakePrizeData>> takeVirtualReward(int prizeId, int type, int goodsId,
                                                                String mobileNumber, String mobileNumberCode) {
        Map<String, Object> map = new HashMap<>();


        String url = "https://appapi-gw.example/task-svc/prize/takeVirtualReward";
        // The map keys are the service's field names: prizeId goes out as rid, goodsId as gid and
        // type as source.
        map.put("rid", prizeId);
        map.put("gid", goodsId);
        map.put("source", type);
        map.put("mobile", mobileNumber);
        map.put("code", mobileNumberCode);
        return api.takeReward(url, map)
                .observeOn(MainScheduler.get());
    }

    /**
     * Physical claims carry the recipient's name, mobile, address and remark instead of a code.
     */
    public Observable<HttpResult<TakePrizeData>> takeReward(int prizeId, int type, int goodsId,
                                                         String userName, String mobileNumber,
                                                         String address, String extraMsg) {
        String url = "https://appapi-gw.example/task-svc/prize/takeReward";
        Map<String, Object> map = new HashMap<>();
        map.put("rid", prizeId);
        map.put("gid", goodsId);
        map.put("source", type);
        map.put("mobile", mobileNumber);
        map.put("fullName", userName);
        map.put("address", address);
        map.put("remark", extraMsg);
        return api.takeReward(url, map)
                .observeOn(MainScheduler.get());
    }

    /**
     * Only the mobile number is sent.
     */
    public Observable<HttpResult<Object>> sendVoiceCode(String mobileNumber) {
        String url = "https://appapi-gw.example/task-svc/prize/sendVoiceCode";
        return api.sendVoiceCode(url, mobileNumber)
                .observeOn(MainScheduler.get());
    }
}
