package com.hpplay.sdk.source.browse.api;

import java.util.List;

/**
 * Receives the devices found while browsing: resultCode 1 with the current list (empty after a
 * stop), -1 when browsing was refused.
 */
public interface BrowseListener {
    int RESULT_SUCCESS = 1;

    int RESULT_REFUSED = -1;

    void onBrowseResult(int resultCode, List<LelinkServiceInfo> list);
}
