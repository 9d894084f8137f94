package com.hpplay.sdk.source.browse.api;

import java.util.List;

/**
 * Receives a list of devices checked for a request, with the request's code (e.g. 65539 for the
 * online check).
 */
public interface BrowseFilter {
    void onResult(int code, List<LelinkServiceInfo> infos);
}
