/*
 * Fetches the car-tree database state once over HTTP on the IO scheduler and stores its enable
 * flag under "carDbState" in BundleBuilder. Nothing is stored when the request fails or when the
 * response lacks the carTreeDb section.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.drarono.cardaoadapter.bean.CarDBStateBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CarTreeLoader {
    public static void loadCarTreeDb() {
        HttpRequests.createService(CarDataApi.class)
                .getCarDbState(
                        "https://api.sample.example/sampleapp/getresourcebygroup",
                        "carTreeDb", 1,
                        DeviceInfo.getInstance().getDeviceId())
                .subscribeOn(IoScheduler.io())
                .observeOn(IoScheduler.io())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((HttpResult<CarDBStateBean>) o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Errors are dropped, so a failed request leaves any earlier stored
                    // "carDbState" value unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private static void handleResult(HttpResult<CarDBStateBean> o) {
        // Any missing level of the response ends the method without writing anything.
        if (o == null || o.data == null || o.data.carTreeDb == null) {
            return;
        }
        BundleBuilder.getInstance().put("carDbState", o.data.carTreeDb.enable);
    }
}
