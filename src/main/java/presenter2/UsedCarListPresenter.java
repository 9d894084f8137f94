/*
 * Forwards used-car list queries from UsedCarListActivity to the shared UsedCarListModel instance
 * and registers the returned disposable through BasePresenter's addDisposable. The loading flag is
 * only stored and read through its accessors; nothing in this class changes it during a request.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.UsedCarListModel;
import com.ralvadex.carmodel.view.activity.UsedCarListActivity;

public class UsedCarListPresenter extends BasePresenter<UsedCarListActivity> {
   UsedCarListModel model = UsedCarListModel.getsInstance();
   private boolean loading;

   public boolean isLoading(){
      return loading;
   }

   public void setLoading(boolean loading) {
      this.loading = loading;
   }

   public UsedCarListPresenter(UsedCarListActivity view) {
      super(view);
   }

   public void loadCarList(String serialId, String cityId, String cityKey, int vprice, int pricebegin, int priceEnd,
         int mileage, int page, int pagesize, boolean isloadmore) {
      addDisposable(model.getCarList(serialId, cityId, cityKey, vprice, pricebegin, priceEnd, mileage, page,
            pagesize, view, isloadmore));
   }
}
