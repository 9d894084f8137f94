package presenter2;

import com.ralvadex.libcommon.address.AddressRepository;
import com.ralvadex.libcommon.locate.model.CommonCityBean;

/**
 * The cities of the app's address data, looked up by id.
 */
public class CityCache {
    private static final CityCache INSTANCE = new CityCache();

    public static CityCache getInstance() {
        return INSTANCE;
    }

    /**
     * The city of this id, or null when the address data has none.
     */
    public CommonCityBean findCityById(String cityId) {
        for (AddressRepository.Province province : AddressRepository.getInstance().getProvinces()) {
            for (AddressRepository.City city : province.cities) {
                if (city.id.equals(cityId)) {
                    CommonCityBean bean = new CommonCityBean();
                    bean.cityId = city.id;
                    bean.shortName = city.name;
                    return bean;
                }
            }
        }
        return null;
    }

    public CommonCityBean getCityById(String cityId) {
        return findCityById(cityId);
    }

    public CommonCityBean getCityBean(String cityId) {
        return findCityById(cityId);
    }
}
