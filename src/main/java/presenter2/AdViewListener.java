/*
 * Receives ad view input: image taps, long clicks, ad clicks and ad events with x and y positions.
 */
package presenter2;

import android.view.View;

import com.luck.picture.lib.photoview.OnViewTapListener;
import com.drarono.ssp.ad.bean.AdBean;

public interface AdViewListener extends OnViewTapListener, View.OnLongClickListener {
    void onAdClick(AdBean adBean);

    void onAdEvent(int event, int x, int y);
}
