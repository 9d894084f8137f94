package presenter2;

import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdDisplayConfig;

import java.util.List;

public class AdTracker {
  /**
   * Single instance created eagerly. The report methods have empty bodies, so calls have no
   * effect; an ad request is answered with no ads.
   */
  static AdTracker instance = new AdTracker();
  public static AdTracker getInstance(){
    return instance;
  }

  public void reportImpression(AdBean ad) {
  }

  /**
   * Asks the ad service for the ads of these positions. The service is not part of this app, so
   * every request is answered at once with an error, which the loaders turn into an empty list.
   */
  public void reportImpressionList(List<AdDisplayConfig> arrayList, Object o) {
    if (o instanceof AdCallback) {
      ((AdCallback) o).onError(0, "no ad service");
    }
  }

  public void reportClick(AdBean mainBean) {
  }

  public void reportClose(AdBean mainBean) {
  }
}
