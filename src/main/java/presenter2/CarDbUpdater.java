/*
 * Brings the local MasterBrand, Serial and Car tables up to date with pages fetched from a sync
 * endpoint. startSync reads the three table versions through the DAO helpers on the IO scheduler.
 * Then, on the main thread, it stops if any version is zero and otherwise calls requestUpdate.
 * Each response is applied in one async transaction that upserts rows with status 1, keeping their
 * stored sort, and deletes rows with status 0. While the server reports more data, pageIndex grows
 * and the next page is requested with the same three versions.
 */
package presenter2;

import android.util.Log;

import com.ralvadex.cardao.bean.Car;
import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.cardao.bean.Serial;
import com.ralvadex.cardao.db.CarDao;
import com.ralvadex.cardao.db.MasterBrandDao;
import com.ralvadex.cardao.db.SerialDao;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.drarono.cardaoadapter.DaoHelper;
import com.drarono.cardaoadapter.DaoManager;
import com.drarono.cardaoadapter.bean.DbUpdateBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 汽车 MasterBrand Serial  Car 表同步服务器下载的数据
 */
public class CarDbUpdater {
  private static final String TAG = "CarDbUpdate";

  /**
   * The page to request next. It starts at 1 and is incremented once for each response whose
   * moreData flag is set.
   */
  private int pageIndex = 1;
  /**
   * Filled in by loadLocalVersions and sent unchanged with every page request. A zero in any of
   * the three blocks the sync.
   */
  private int masterBrandVer;
  private int serialVer;
  private int carVer;

  /**
   * 同步服务器的数据库
   */
  public void startSync() {
    Observable.create(new ObservableOnSubscribe<Integer>() {
      @Override
      public void subscribe(ObservableEmitter<Integer> e) throws Exception {
        // The emitted value is only a signal. The versions are written to the fields by
        // loadLocalVersions on this IO thread and read afterwards on the main thread.
        e.onNext(loadLocalVersions());
      }
    }).subscribeOn(IoScheduler.getIoScheduler())
        .observeOn(MainSchedulers.getMainScheduler())
        .subscribe(new Observer() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Object o) {
            onVersionLoaded((Integer) o);
          }

          public void onVersionLoaded(Integer o) {
            //如果有一个没初始化都认为未初始化
            if (masterBrandVer == 0 || serialVer == 0 || carVer == 0) {
              return;
            }

            requestUpdate(masterBrandVer, serialVer, carVer);
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  private int loadLocalVersions() {
    masterBrandVer = MasterBrandDaoHelper.queryMaxVersion();
    serialVer = SerialDaoHelper.getMaxVer();
    carVer = CarDaoHelper.queryMaxVer();
    // A fixed marker, so the Observable has something to emit.
    return 1;
  }

  private void requestUpdate(int masterBrandVer, int serialVer, int carVer) {
    // Subscription and observation both use the network scheduler, so handleResult runs off the
    // main thread. A failed request reaches the empty onError and no further page is requested.
    HttpRequests.createService(CarDataApi.class)
        .getCarDbUpdate("https://cardatasync.example/cardatasync/api/sync/app_cardata_sync",
            pageIndex,
            masterBrandVer,
            serialVer,
            carVer,
            DeviceInfo.getInstance().getVersionName())
        .subscribeOn(IoScheduler.getNetworkScheduler())
        .observeOn(IoScheduler.getNetworkScheduler())
        .subscribe(new Observer() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Object o) {
            handleResult((HttpResult<DbUpdateBean>) o);
          }

          public void handleResult(HttpResult<DbUpdateBean> o) {
            // A response without data ends the chain: nothing is written and no next page is
            // requested.
            final DbUpdateBean dbUpdateBean = o.data;
            if (dbUpdateBean != null) {
              //do sync
              DaoManager.getInstance()
                  .getDao()
                  .startAsyncSession()
                  .runInTx(new Runnable() {
                    @Override
                    public void run() {
                      final List<MasterBrand> masterBrands = dbUpdateBean.masterBrandList;
                      final List<Serial> serials = dbUpdateBean.seriaList;
                      final List<Car> cars = dbUpdateBean.carList;

                      // Master brands, then serials, then cars are applied inside one transaction
                      // queued on a new async session, so the writes happen on the session's
                      // worker after runInTx returns.
                      updateMasterBrands(masterBrands);
                      updateSerials(serials);
                      updateCars(cars);
                    }
                  });
              // The next request reuses the versions read at startSync, not values from this page,
              // and differs only in pageIndex.
              if (dbUpdateBean.moreData) {
                pageIndex++;
                requestUpdate(CarDbUpdater.this.masterBrandVer, CarDbUpdater.this.serialVer,
                    CarDbUpdater.this.carVer);
              }
            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });

  }

  /**
   * Splits incoming cars by status: 1 means insert or replace, 0 means delete, and any other
   * status is skipped. Null or empty input returns right after the start log line. In this method
   * the inserts are written before the deletes.
   */
  private void updateCars(List<Car> cars) {
    // The start and end lines are logged only while DaoHelper.initialized is set.
    if (DaoHelper.initialized) {
      Log.e(TAG, "updateCar start");
    }
    if (cars == null || cars.size() < 1) {
      return;
    }

    CarDao carDao = DaoManager.getInstance().getDao().getCarDao();
    List<Car> carsToInsert = new ArrayList<>();
    List<Car> carsToDel = new ArrayList<>();
    for (Car car : cars) {
      // Example: an incoming car with status 1 whose id is already stored with sort 7 is saved
      // with sort 7, while a new id is saved with sort 0.
      if (1 == car.getStatus()) {
        //以原车型数据的sort为准
        Car existenceCar = carDao.load(car.getCarId());
        if (existenceCar != null) {
          car.setSort(existenceCar.getSort());
        } else {
          car.setSort(0);
        }
        carsToInsert.add(car);
      } else if (car.getStatus() == 0) {
        carsToDel.add(car);
      }
    }

    carDao.insertOrReplaceInTx(carsToInsert);
    carDao.deleteInTx(carsToDel);

    if (DaoHelper.initialized) {
      Log.e(TAG, "updateCar end");
    }
  }

  /**
   * Follows the same status and sort rules as updateCars, keyed by serial id, but the deletions
   * are applied before the insert-or-replace batch.
   */
  private void updateSerials(List<Serial> serials) {
    if (DaoHelper.initialized) {
      Log.e(TAG, "updateSerial start");
    }
    if (serials == null || serials.size() < 1) {
      return;
    }

    SerialDao serialDao = DaoManager.getInstance().getDao().getSerialDao();
    List<Serial> serialsToInsert = new ArrayList<>();
    List<Serial> serialsToDel = new ArrayList<>();
    for (Serial serial : serials) {
      if (1 == serial.getStatus()) {
        //以原车型数据的sort为准
        Serial existenceSerial = serialDao.load(serial.getSerialId());
        if (existenceSerial != null) {
          serial.setSort(existenceSerial.getSort());
        } else {
          serial.setSort(0);
        }
        serialsToInsert.add(serial);
      } else if (serial.getStatus() == 0) {
        serialsToDel.add(serial);
      }
    }

    serialDao.deleteInTx(serialsToDel);
    serialDao.insertOrReplaceInTx(serialsToInsert);
    if (DaoHelper.initialized) {
      Log.e(TAG, "updateSerial end");
    }
  }

  /**
   * Follows the same status and sort rules, keyed by master id; the deletes run first, then the
   * insert-or-replace batch.
   */
  private void updateMasterBrands(List<MasterBrand> masterBands) {
    if (DaoHelper.initialized) {
      Log.e(TAG, "updateMasterBrand start");
    }
    if (masterBands == null || masterBands.size() < 1) {
      return;
    }

    MasterBrandDao masterBrandDao = DaoManager.getInstance().getDao().getMasterBrandDao();
    List<MasterBrand> masterBrandsToInsert = new ArrayList<>();
    List<MasterBrand> masterBrandsToDel = new ArrayList<>();
    for (MasterBrand masterBrand : masterBands) {
      if (1 == masterBrand.getStatus()) {
        //以原车型数据的sort为准
        MasterBrand existenceMasterBrand = masterBrandDao.load(masterBrand.getMasterId());
        if (existenceMasterBrand != null) {
          masterBrand.setSort(existenceMasterBrand.getSort());
        } else {
          masterBrand.setSort(0);
        }
        masterBrandsToInsert.add(masterBrand);
      } else if (masterBrand.getStatus() == 0) {
        masterBrandsToDel.add(masterBrand);
      }
    }

    masterBrandDao.deleteInTx(masterBrandsToDel);
    masterBrandDao.insertOrReplaceInTx(masterBrandsToInsert);
    if (DaoHelper.initialized) {
      Log.e(TAG, "updateMasterBrand end");
    }
  }

}
