package presenter2;

import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdDisplayConfig;

import java.util.List;

public class AdTracker {
  /**
   * Single instance created eagerly. The report methods have empty bodies, so calls have no
   * effect.
   */
  static AdTracker instance = new AdTracker();
  public static AdTracker getInstance(){
    return instance;
  }

  public void reportImpression(AdBean ad) {
  }

  public void reportImpressionList(List<AdDisplayConfig> arrayList, Object o) {

  }

  public void reportClick(AdBean mainBean) {
  }

  public void reportClose(AdBean mainBean) {
  }
}
