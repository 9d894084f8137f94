package presenter2;

import com.hpplay.sdk.source.browse.api.O0000O0o;
import com.hpplay.sdk.source.browse.api.O0000Oo0;

/**
 * Implemented both by PinCodeParser and by the parser it forwards to.
 */
public interface PinCodeCallback {
    void setServiceListener(O0000Oo0 cb);
    void setBrowseListener(O0000O0o listener);
    void setConfig(PageQuery query);
    void release();
}
