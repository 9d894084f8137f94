/*
 * Receives, for one ad position, either an error message or the loaded ads.
 */
package presenter2;

import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public abstract class AdCallback {
  public abstract void onError(int pos,String errMsg);
  public abstract void onAdsLoaded(int pos, List<AdBean> adBeans);
}
