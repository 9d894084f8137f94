/*
 * Pairs an empty BaseView subtype with a callback that receives a URL string.
 */
package presenter2;

import com.ralvadex.personalcenter.base.BaseView;

public interface UrlCallbacks {


    interface SimpleView extends BaseView {

    }

    interface UrlCallback {
        void onResult(String url);
    }

}
