/*
 * Registers three route entries for shared library activities and removes the same three keys. The
 * first entry is keyed by the same string it passes as its last build argument. The other two are
 * keyed by their fully qualified class names and pass an empty last argument.
 */
package com.drarono.router;

import com.ralvadex.libcommon.address.view.CarCityChooseActivity;
import com.ralvadex.libcommon.qr.QrEntryActivity;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class ComponentRouteInfoTable implements RouteInfoTable {

    @Override
    public void handle(Map<String, RouteInfo> routeTable) {
        routeTable.put("\u9009\u62e9\u57ce\u5e02\u7ec4\u4ef6",
                RouteInfo.build(CarCityChooseActivity.class,
                        "com.ralvadex.libcommon.address.view.CarCityChooseActivity", "ralvadex.yicheapp://selectcar/province", "\u9009\u62e9\u57ce\u5e02\u7ec4\u4ef6"));
        // The key repeats the second build argument, and remove looks the entry up by this string
        // alone. Changing one copy without the other leaves the entry behind.
        routeTable.put("com.ralvadex.libcommon.qr.QrEntryActivity",
                RouteInfo.build(QrEntryActivity.class,
                        "com.ralvadex.libcommon.qr.QrEntryActivity", "ralvadex.yicheapp://drarono.app/user.qrcode", ""));
        routeTable.put("com.ralvadex.libcommon.webview.BPWebViewActivity",
                RouteInfo.build(BPWebViewActivity.class,
                        "com.ralvadex.libcommon.webview.BPWebViewActivity", "ralvadex.yicheapp://drarono.app/comm.webview", ""));
    }

    @Override
    public void remove(Map<String, RouteInfo> routeTable) {
        routeTable.remove("\u9009\u62e9\u57ce\u5e02\u7ec4\u4ef6");
        routeTable.remove("com.ralvadex.libcommon.qr.QrEntryActivity");
        routeTable.remove("com.ralvadex.libcommon.webview.BPWebViewActivity");
    }
}
