/*
 * Retrofit interface for two GET requests to car data services, each returning an RxJava
 * Observable of an HttpResult wrapper; callers create the service and pass the full endpoint URL
 * on every call.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.drarono.cardaoadapter.bean.CarDBStateBean;
import com.drarono.cardaoadapter.bean.DbUpdateBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CarDataApi {
  @GET
  Observable<HttpResult<DbUpdateBean>> getCarDbUpdate(@Url String url,
                                                      @Query("page_index") int pageIndex,
                                                      @Query("masterbrand_ver") int masterBrandVer,
                                                      @Query("serial_ver") int serialVer,
                                                      @Query("car_ver") int carVer,
                                                      @Query("app_ver") String appVer);

  /**
   * The cityCode argument is sent under the query name groupname.
   */
  @GET
  Observable<HttpResult<CarDBStateBean>> getCarDbState(@Url String url,
                                                       @Query("groupname") String cityCode,
                                                       @Query("PlatForm") int platform,
                                                       @Query("appver") String appVer);
}
