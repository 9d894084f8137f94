/*
 * Groups car catalogue beans into nested lists for display. groupByBrand buckets serials under
 * brand objects created by reflection from the given class. groupCarsByYear buckets cars by year,
 * newest first, then by group name inside each year. Both keep first-appearance order within a
 * bucket, catch any exception, and return whatever was built up to that point.
 */
package presenter2;

import com.ralvadex.cardao.bean.Car;
import com.ralvadex.cardao.bean.Serial;
import com.drarono.cardaoadapter.bean.Brand;
import com.drarono.cardaoadapter.bean.CarGroup;
import com.drarono.cardaoadapter.bean.CarGroupYear;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CarGroupBuilder {

  /**
   * For each serial, scans the brands built so far for a matching brand id. A match appends the
   * serial; otherwise a new brand takes its id, name and initial from this first serial. Example:
   * serials with brand ids 3, 5, 3 give two brands, 3 holding two serials and 5 holding one. A
   * null list, or a class that cannot be instantiated, ends in an empty or partial list.
   */
  public static <T extends Serial, E extends Brand> List<E> groupByBrand(List<T> serialList, Class<E>
      brandType) {
    List<E> brandList = new ArrayList<>();
    try {
      for (T serial : serialList) {
        boolean existBrand = false;
        int brandId = serial.getBrandId();
        String brandName = serial.getBrandName();
        for (E eBrand : brandList) {
          if (brandId == eBrand.getBrandId()) {
            existBrand = true;
            eBrand.getSerialList()
                .add(serial);
          }
        }
        if (!existBrand) {
          E brand = brandType.newInstance();
          List<T> serialList1 = new ArrayList<>();
          serialList1.add(serial);
          brand.setBrandId(brandId);
          brand.setBrandName(brandName);
          brand.setInitial(serial.getInitial());
          brand.setSerialList(serialList1);
          brandList.add(brand);
        }

      }
    } catch (Exception e) {
    }
    return brandList;
  }

  public static <E extends Car, Y extends CarGroupYear, T extends CarGroup> List<Y> groupCarsByYear(List<E>
                                                                                                        carList,
                                                                                                    Class<T>
                                                                                                        carGroupType,
                                                                                                    Class<Y>
                                                                                                        carGroupTypeYear) {
    //key: year in int
    //value: cars in the year
    Map<Integer, List<E>> yearCarsMap = new TreeMap<Integer, List<E>>(new Comparator<Integer>() {

      @Override
      public int compare(Integer year1, Integer year2) {
        // The reversed comparison sorts keys in descending order, so years 2019, 2021, 2020
        // iterate as 2021, 2020, 2019.
        return year2 - year1;
      }
    });
    List<Y> yearsGroups = new ArrayList<>();
    try {
      for (E car : carList) {
        boolean existYear = false;
        int carYear = car.getYear();
        for (Map.Entry<Integer, List<E>> entry : yearCarsMap.entrySet()) {
          if (entry.getKey() == carYear) {
            entry.getValue()
                .add(car);
            existYear = true;
          }
        }
        if (!existYear) {
          List<E> yearCars = new ArrayList<>();
          yearCars.add(car);
          yearCarsMap.put(carYear, yearCars);
        }
      }
      //year car group under one year
      for (Map.Entry<Integer, List<E>> entry : yearCarsMap.entrySet()) {
        // One year object is made per map key, in descending order, holding that year's car
        // groups.
        Y cargroupYear = carGroupTypeYear.newInstance();
        cargroupYear.setYear(entry.getKey());
        List<E> carsThisYear = entry.getValue();
        List<T> carGroupList = new ArrayList<>();
        for (E car : carsThisYear) {
          String groupName = car.getGroupName();
          boolean existCarGroup = false;
          for (T carGroup : carGroupList) {
            // A null group name never matches, so each car without a group name gets its own group
            // with a null name.
            if (groupName != null && groupName.equals(carGroup.getGroupName())) {
              existCarGroup = true;
              carGroup.getCarList()
                  .add(car);
            }
          }

          if (!existCarGroup) {
            T carGroup = carGroupType.newInstance();
            List<E> carList1 = new ArrayList<>();
            carList1.add(car);
            carGroup.setGroupName(groupName);
            carGroup.setCarList(carList1);
            carGroupList.add(carGroup);
          }
        }
        cargroupYear.setYearList(carGroupList);
        yearsGroups.add(cargroupYear);
      }
    } catch (Exception e) {
    }
    return yearsGroups;
  }

}
