package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.carmodel.bean.ReduceNotifyBean;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.search.bean.PriceLoanBean;
import com.ralvadex.search.bean.SearchForumBean;
import com.ralvadex.search.bean.SearchHotBean;
import com.ralvadex.search.bean.SearchPeopleBean;
import com.ralvadex.search.bean.SearchResltGZBean;
import com.ralvadex.search.bean.SearchResultBean;
import com.ralvadex.search.bean.SearchThinkBean;
import com.ralvadex.search.bean.UsedCarThinkBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 这一层完成对网络的访问
 */
public interface SearchApi2
{
    // 热词
    @GET
    Observable<HttpResult<SearchHotBean>> getHotWords(@Url String url);
    // 联想
    @GET("https://mapi.autoportal.example/app_search/api/v1/suggest")
    Observable<HttpResult<List<SearchThinkBean>>> getSuggest(@QueryMap Map<String, String> params);

    // 品牌联想
    @GET("https://mapi.autoportal.example/app_search/api/v1/suggest_brand")
    Observable<HttpResult<List<SearchThinkBean>>> suggestBrand(@QueryMap Map<String, String> params);

    // 搜索
    @GET
    Observable<HttpResult<SearchResultBean>> search(@Url String url, @QueryMap Map<String, String> params);

    // 论坛搜索
    @FormUrlEncoded
    @POST
    Observable<HttpResult<SearchForumBean>> searchForum(@Url String url, @FieldMap Map<String, String> params);

    // 按地址获取映射表
    @GET
    Observable<HttpResult<Map<String, String[]>>> getFilterMap(@Url String url);

    // 获取底部按钮
    @GET("https://mapi.autoportal.example/app_carmodel/api/v1/summary/get_bottom_button")
    Observable<HttpResult<PriceLoanBean>> getBottomButton(@QueryMap Map<String, String> params);

    // 只返回string，未声明请求方法
    Observable<HttpResult<String>> queryRaw(@QueryMap Map<String, String> params);

    // 添加关注
    @FormUrlEncoded
    @POST("https://appapi-gw.autoportal.example/app-biz-svc/friend/addattention")
    Observable<HttpResult<SearchResltGZBean>> addAttention(@FieldMap Map<String, String> params);

    // 二手车联想
    @GET("https://mapi.autoportal.example/app_usedcar/api/v1/car/get_suggest")
    Observable<HttpResult<UsedCarThinkBean>> getUsedCarSuggest(@Query("keyword") String keyword);
    // 按标签类型获取
    @GET("https://api.autoapp.example/usecar/GetUseCarByTagsType")
    Observable<HttpResult<List<SearchPeopleBean>>> getUsedCarByTags(@QueryMap Map<String, String> params);

    // 表单提交，只返回string
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> postRaw(@Url String url, @FieldMap Map<String, String> params);

    // 降价提醒
    @FormUrlEncoded
    @POST
    Observable<HttpResult<ReduceNotifyBean>> subscribeReduceNotify(@Url String url, @FieldMap Map<String, String> params);
    // 降价提醒，订阅
    @FormUrlEncoded
    @POST
    Observable<HttpResult<ReduceSubscribeBean>> subscribePriceReduce(@Url String url, @FieldMap Map<String, String> params);
}
