package com.ralvadex.lib.player.lelink;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the casting SDK's info objects and this package's wrappers for LelinkManager.
 */
class LelinkInfoConverter {

    /**
     * A null list (as on a refused browse) gives an empty list.
     */
    static List<DraroNoLinkServiceInfo> toServiceInfoList(List<LelinkServiceInfo> services) {
        List<DraroNoLinkServiceInfo> list = new ArrayList<>();
        if (services != null) {
            for (LelinkServiceInfo service : services) {
                list.add(toServiceInfo(service));
            }
        }
        return list;
    }

    static DraroNoLinkServiceInfo toServiceInfo(LelinkServiceInfo service) {
        DraroNoLinkServiceInfo info = new DraroNoLinkServiceInfo();
        info.setDeviceData(service);
        return info;
    }

    static LelinkPlayerInfo toPlayerInfo(DraroNoLinkPlayerInfo playerInfo) {
        return playerInfo == null ? null : playerInfo.getPlayerInfo();
    }
}
