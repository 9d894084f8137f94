/*
 * Pin-code handler contract: register service and browse callbacks, set a PageQuery config,
 * release.
 */
package presenter2;

import com.hpplay.sdk.source.browse.api.PlayCallback;

public interface PinCodeCallback {
    void setServiceListener(PlayCallback cb);
    void setBrowseListener(PlayCallback listener);
    void setConfig(PageQuery query);
    void release();
}
