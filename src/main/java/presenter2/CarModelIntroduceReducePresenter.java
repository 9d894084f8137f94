/*
 * Forwards city, car, serial, dealer and paging arguments to SummarizeModel's
 * getCarSerialPriceOffInfoListNew with the fragment as target, and holds a boolean that callers
 * set and read.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceReduceFragment;

import io.reactivex.disposables.Disposable;

public class CarModelIntroduceReducePresenter extends BasePresenter<CarModelIntroduceReduceFragment> {

    private SummarizeModel summarizeModel;

    /**
     * False until setFlag is called; this class only stores and returns it.
     */
    private boolean flag;

    public CarModelIntroduceReducePresenter(CarModelIntroduceReduceFragment view) {
        super(view);
        summarizeModel = new SummarizeModel();
    }

    public void loadCarSerialPriceOffInfo(String cityId, String carId, String serialId, String dealerId, int size, int
            page, boolean needDialog) {
        // The subscription goes to addDisposable rather than to a field.
        Disposable disposable = summarizeModel.getCarSerialPriceOffInfoListNew(cityId, carId, serialId, dealerId, size,
                page, view, needDialog);
        addDisposable(disposable);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
