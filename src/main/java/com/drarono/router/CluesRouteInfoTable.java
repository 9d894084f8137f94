/*
 * Registers ten route entries for nine activity classes of the clues package in a map supplied by
 * the caller, and removes the same ten keys again. Each entry pairs an activity class with its
 * fully qualified name as a string and a ralvadex.yicheapp URI, and in every entry the map key is
 * also passed as the last build argument. The class keeps no state, so the caller's map is the
 * only thing handle and remove share, and the key strings in both methods must match exactly.
 */
package com.drarono.router;

import com.ralvadex.clues.view.activity.ComplexOrderDriverDialogActivity;
import com.ralvadex.clues.view.activity.DealerLoanActivity;
import com.ralvadex.clues.view.activity.OrderDriverActivity;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.clues.view.activity.PriceAskAdvertiserActivity;
import com.ralvadex.clues.view.activity.PriceAskDialogActivity;
import com.ralvadex.clues.view.activity.PriceAskDraroNoHuiDialogActivity;
import com.ralvadex.clues.view.activity.PriceLoanActivity;
import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class CluesRouteInfoTable implements RouteInfoTable {

    /**
     * Calling this twice still leaves ten keys, because Map.put replaces the value already stored
     * under a key rather than adding a second entry.
     */
    @Override
    public void handle(Map<String, RouteInfo> routeTable) {
        // Every build call here takes the class, the same class name as a string, the URI, and
        // then the map key again.
        routeTable.put("\u964d\u4ef7\u63d0\u9192",
                RouteInfo.build(PriceReducedAlertActivity.class,
                        "com.ralvadex.clues.view.activity.PriceReducedAlertActivity", "ralvadex.yicheapp://draronoApp/xuanche/reducePriceNotificationSubmmit", "\u964d\u4ef7\u63d0\u9192"));
        // Two URI shapes occur in this table: slash-separated paths under draronoApp and
        // dot-separated paths under drarono.app. Copy the exact string from the entry being changed.
        routeTable.put("\u8be2\u4ef7\u5f39\u7a97\u9875\u9762",
                RouteInfo.build(PriceAskDialogActivity.class,
                        "com.ralvadex.clues.view.activity.PriceAskDialogActivity", "ralvadex.yicheapp://drarono.app/xuanche.askpricedialog", "\u8be2\u4ef7\u5f39\u7a97\u9875\u9762"));
        routeTable.put("\u9884\u7ea6\u8bd5\u9a7e",
                RouteInfo.build(OrderDriverActivity.class,
                        "com.ralvadex.clues.view.activity.OrderDriverActivity", "ralvadex.yicheapp://draronoApp/xuanche/orderTestDrive", "\u9884\u7ea6\u8bd5\u9a7e"));
        // PriceLoanActivity is registered twice, here and under a second label key with a
        // different URI, so both keys lead to entries for the same class.
        routeTable.put("\u6613\u8f66\u60e0\u8d37\u6b3e",
                RouteInfo.build(PriceLoanActivity.class,
                        "com.ralvadex.clues.view.activity.PriceLoanActivity", "ralvadex.yicheapp://draronoApp/xuanche/YCHLoan", "\u6613\u8f66\u60e0\u8d37\u6b3e"));
        routeTable.put("\u8be2\u5e95\u4ef7(\u5546\u4e1a\u5e7f\u544a)",
                RouteInfo.build(PriceAskAdvertiserActivity.class,
                        "com.ralvadex.clues.view.activity.PriceAskAdvertiserActivity", "ralvadex.yicheapp://draronoApp/xuanche/askPriceAd", "\u8be2\u5e95\u4ef7(\u5546\u4e1a\u5e7f\u544a)"));
        routeTable.put("\u8be2\u4ef7\u9875\u9762",
                RouteInfo.build(PriceAskActivity.class,
                        "com.ralvadex.clues.view.activity.PriceAskActivity", "ralvadex.yicheapp://drarono.app/xuanche.askprice", "\u8be2\u4ef7\u9875\u9762"));
        routeTable.put("\u8be2\u5e95\u4ef7\u5f39\u7a97(\u6613\u8f66\u60e0)",
                RouteInfo.build(PriceAskDraroNoHuiDialogActivity.class,
                        "com.ralvadex.clues.view.activity.PriceAskDraroNoHuiDialogActivity", "ralvadex.yicheapp://draronoApp/xuanche/askPriceDiaogYCH", "\u8be2\u5e95\u4ef7\u5f39\u7a97(\u6613\u8f66\u60e0)"));
        routeTable.put("\u9884\u7ea6\u8bd5\u9a7e\u534a\u5c4f",
                RouteInfo.build(ComplexOrderDriverDialogActivity.class,
                        "com.ralvadex.clues.view.activity.ComplexOrderDriverDialogActivity", "ralvadex.yicheapp://draronoApp/xuanche/orderTestDriveDialog", "\u9884\u7ea6\u8bd5\u9a7e\u534a\u5c4f"));
        routeTable.put("\u7ecf\u9500\u5546\u8d37\u6b3e\u9875",
                RouteInfo.build(DealerLoanActivity.class,
                        "com.ralvadex.clues.view.activity.DealerLoanActivity", "ralvadex.yicheapp://draronoApp/xuanche/dealerLoan", "\u7ecf\u9500\u5546\u8d37\u6b3e\u9875"));
        // Second PriceLoanActivity entry, reached through a dot-separated drarono.app URI;
        // removing either key leaves the other entry in place.
        routeTable.put("\u8d37\u6b3e\u9875\u9762",
                RouteInfo.build(PriceLoanActivity.class,
                        "com.ralvadex.clues.view.activity.PriceLoanActivity", "ralvadex.yicheapp://drarono.app/xuanche.applyforaloanchose", "\u8d37\u6b3e\u9875\u9762"));
    }

    /**
     * Deletes exactly the keys handle adds. Map.remove ignores a key that is absent, so calling
     * this before handle, or twice, changes nothing for that key.
     */
    @Override
    public void remove(Map<String, RouteInfo> routeTable) {
        // A key added in handle but not listed here stays in the map after remove, and a mistyped
        // key here removes nothing.
        routeTable.remove("\u964d\u4ef7\u63d0\u9192");
        routeTable.remove("\u8be2\u4ef7\u5f39\u7a97\u9875\u9762");
        routeTable.remove("\u9884\u7ea6\u8bd5\u9a7e");
        routeTable.remove("\u6613\u8f66\u60e0\u8d37\u6b3e");
        routeTable.remove("\u8be2\u5e95\u4ef7(\u5546\u4e1a\u5e7f\u544a)");
        routeTable.remove("\u8be2\u4ef7\u9875\u9762");
        routeTable.remove("\u8be2\u5e95\u4ef7\u5f39\u7a97(\u6613\u8f66\u60e0)");
        routeTable.remove("\u9884\u7ea6\u8bd5\u9a7e\u534a\u5c4f");
        routeTable.remove("\u7ecf\u9500\u5546\u8d37\u6b3e\u9875");
        routeTable.remove("\u8d37\u6b3e\u9875\u9762");
    }
}
