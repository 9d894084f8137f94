/*
 * Wraps the shipping-address and coin endpoints of the service interface as Observables. Each
 * method passes a fixed endpoint address, plus any caller-built parameter map, to the matching api
 * method. It then composes the result with the shared MainScheduler transformer. Only the address
 * list adds a local cache layer, so only that stream carries CacheResult wrappers instead of bare
 * HttpResult values.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.personalcenter.model.CarCoinInfo;
import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 收货地址仓库类
 */
public class AddressRepository extends BaseApi<AddressService> {

    /**
     * Hands the service interface class to BaseApi, which supplies the api field that every method
     * here calls.
     */
    public AddressRepository() {
        super(AddressService.class);
    }

    // 添加收货地址信息
    public Observable<HttpResult<Object>> addAddress(Map<String, Object> params) {
        return api.addAddress("https://appapi-gw.carportal.example/app-biz-svc/shippingaddress/v10_1/add", params).compose(MainScheduler.applySchedulers());
    }

    // 修改收货地址信息
    public Observable<HttpResult<Object>> modifyAddress(Map<String, Object> params) {
        return api.modifyAddress("https://appapi-gw.carportal.example/app-biz-svc/shippingaddress//v10_1/modify", params).compose(MainScheduler.applySchedulers());
    }

    // 删除收货地址信息
    public Observable<HttpResult<Object>> removeAddress(Map<String, Object> params) {
        return api.removeAddress("https://appapi-gw.carportal.example/app-biz-svc/shippingaddress/remove", params).compose(MainScheduler.applySchedulers());
    }

    // 获取收货地址信息
    public Observable<CacheResult<HttpResult<List<ReceiveAddressListInfo>>>> getAddressList() {
        // The scheduler transformer is composed first and the RxCacheProvider transformer second,
        // keyed by personal_receive_address under the firstLoad policy. The anonymous TypeToken
        // subclass keeps the full generic type HttpResult<List<ReceiveAddressListInfo>> at
        // runtime, so cached data can be read back as that type.
        return api.getAddressList("https://appapi-gw.carportal.example/app-biz-svc/shippingaddress/get")
                .compose(MainScheduler.applySchedulers())
                .compose(RxCacheProvider.getInstance().<HttpResult<List<ReceiveAddressListInfo>>>transformer("personal_receive_address", new TypeToken<HttpResult<List<ReceiveAddressListInfo>>>() {
                        }.getType(),
                        CachePolicy.firstLoad()));
    }

    // 获取默认收货地址
    public Observable<HttpResult<List<ReceiveAddressListInfo>>> getDefaultAddress() {
        return api.getDefaultAddress("https://appapi-gw.carportal.example/app-biz-svc/shippingaddress/getdefault").compose(MainScheduler.applySchedulers());
    }

    // 获取 C 币
    public Observable<HttpResult<CarCoinInfo>> getCoinInfo(Map<String, Object> params) {
        return api.getCoinInfo("https://appapi-gw.carportal.example/app-biz-svc/coin/countandlist", params).compose(MainScheduler.applySchedulers());
    }
}
