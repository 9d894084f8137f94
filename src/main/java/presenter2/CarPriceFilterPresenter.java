/*
 * Loads price, sale-state and parameter-filter data for a car series through the shared price and
 * param models, and filters the list in a CarPriceAdapter by keywords. setAdapter must be called
 * before filterCars, which reads the adapter's full item list and writes the filtered list back.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.carmodel.adapter.CarPriceAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarModelParamModel;
import com.ralvadex.carmodel.model.CarPriceModel;

import java.util.ArrayList;

public class CarPriceFilterPresenter extends BasePresenter<CarModelView> {
    private final CarPriceModel priceModel;
    private CarPriceAdapter adapter;
    private String serialId;
    private CarModelParamModel paramModel;
    //过滤后的车款集合
    private ArrayList<CarInfo> filterCarInfos=new ArrayList<>();
    //临时变量
    private ArrayList<CarInfo> tempCarInfos =new ArrayList<>();

    public CarPriceFilterPresenter(CarModelView view, String serialId) {
        super(view);
        this.serialId = serialId;
        paramModel = CarModelParamModel.getsInstance();
        priceModel = CarPriceModel.getsInstance();
    }

    /**
     * Unlike loadSaleState, this request is not registered through addDisposable. Results go to
     * the view given at construction.
     */
    public void loadFilterConditions(String id, String serialId, int requestId) {
        paramModel.getCarParamFilterConditions(id, serialId, view, requestId);
    }

    public void loadPriceList(String cityId, int saleState, String cateKey, int price, int productType, String minGroupKey, CarModelView listener) {
        priceModel.getCarPriceList(cityId, saleState, cateKey, price, productType, minGroupKey, listener);
    }

    public void loadSaleState(String id, int requestCode, CarModelView listener) {
        addDisposable(priceModel.getCarSaleState(id, requestCode, listener));
    }



    /**
     * 按逗号分隔的关键字过滤车款
     */
    public void filterCars(String filterStr){
        // All keywords must match. The first keeps every adapter item whose filterKey contains it,
        // and each later keyword narrows the previous result, so "auto,2.0T" keeps only items
        // containing both. Items with an empty filterKey never match, and each match gets
        // removeLine reset to false.
        filterCarInfos.clear();
        ArrayList<CarInfo> items = adapter.getAllItems();
        if(!TextUtils.isEmpty(filterStr)){
            String[] filterKyes=filterStr.split(",");
            if(filterKyes!=null&&filterKyes.length>0){
                for (int i=0;i<filterKyes.length;i++){
                    if(i==0){
                        String filterKey = filterKyes[i];
                        if (!CollectionUtils.isEmpty(items)) {
                            for (int j = 0; j < items.size(); j++) {
                                String tempKey=items.get(j).filterKey;
                                if(!TextUtils.isEmpty(tempKey)&&tempKey.contains(filterKey)){
                                    CarInfo carInfo=items.get(j);
                                    carInfo.removeLine = false;
                                    filterCarInfos.add(carInfo);
                                }
                            }
                        }
                    }else {
                        // Once a round leaves nothing, later keywords are skipped and the result
                        // stays empty. Empty keywords, such as the middle one in "a,,b", are also
                        // skipped.
                        if(!CollectionUtils.isEmpty(filterCarInfos)){
                            //在上次结果中按后续关键字继续过滤
                            String filterKey = filterKyes[i];
                            if(!TextUtils.isEmpty(filterKey)){
                                tempCarInfos.clear();
                                tempCarInfos.addAll(filterCarInfos);
                                filterCarInfos.clear();
                                for (int j=0;j<tempCarInfos.size();j++){
                                    String tempKey= tempCarInfos.get(j).filterKey;
                                    if(!TextUtils.isEmpty(tempKey)&&tempKey.contains(filterKey)){
                                        CarInfo carInfo= tempCarInfos.get(j);
                                        carInfo.removeLine = false;
                                        filterCarInfos.add(carInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                // String.split drops trailing empty strings, so "," gives no keywords and the full
                // list is shown.
                filterCarInfos.addAll(items);
            }
        }else{
            filterCarInfos.addAll(items);
        }
        // The same list instance is passed on every call and is cleared at the start of the next
        // one.
        adapter.setCarInfos(filterCarInfos);
    }

    public void setAdapter(CarPriceAdapter adapter) {
        this.adapter = adapter;
    }
}
