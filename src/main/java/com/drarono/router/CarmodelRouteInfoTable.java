/*
 * Fills a shared route map with the car-model module's screens and can take them out again. Each
 * entry maps a display label to a RouteInfo built from the target class, its fully qualified name,
 * a route URI and the same label again, so the key always equals the last argument. handle and
 * remove name the same twenty-six keys, so remove after handle leaves none of them behind.
 */
package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class CarmodelRouteInfoTable implements RouteInfoTable {

  /**
   * Uses put, so an entry already stored under one of these labels is replaced; the labels within
   * this method are all distinct.
   */
  @Override
  public void handle(Map<String, RouteInfo> routeTable) {
    // The class literal and the name string must name the same class; the string is typed
    // separately, so renaming a class means updating both.
    routeTable.put("裸车价详情页", RouteInfo.build(com.ralvadex.carmodel.view.activity.InvoiceDetailActivity.class, "com.ralvadex.carmodel.view.activity.InvoiceDetailActivity", "ralvadex.yicheapp://draronoApp/xuanche/InvoiceDetail", "裸车价详情页"));
    routeTable.put("附近经销商页", RouteInfo.build(com.ralvadex.carmodel.view.activity.NearDealersWithMapActivity.class, "com.ralvadex.carmodel.view.activity.NearDealersWithMapActivity", "ralvadex.yicheapp://draronoApp/xuanche/nearByDealers", "附近经销商页"));
    routeTable.put("新的发票列表页", RouteInfo.build(com.ralvadex.carmodel.view.activity.InvoicePriceListActivity.class, "com.ralvadex.carmodel.view.activity.InvoicePriceListActivity", "ralvadex.yicheapp://draronoApp/xuanche/openInvoiceList", "新的发票列表页"));
    // URIs come in two shapes, a slash-separated path under one host and a dotted page name under
    // another; each entry keeps the exact form it was given.
    routeTable.put("经销商详情", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarDealerDetailActivity.class, "com.ralvadex.carmodel.view.activity.CarDealerDetailActivity", "ralvadex.yicheapp://drarono.app/xuanche.dealerdetail", "经销商详情"));
    routeTable.put("车单详情", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity.class, "com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity", "ralvadex.yicheapp://drarono.app/xuanche.cardescription.detail", "车单详情"));
    routeTable.put("车款详情页", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarStyleDetailActivity.class, "com.ralvadex.carmodel.view.activity.CarStyleDetailActivity", "ralvadex.yicheapp://drarono.app/xuanche.cardetail", "车款详情页"));
    routeTable.put("车型详情页", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity.class, "com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity", "ralvadex.yicheapp://drarono.app/xuanche.zongshu", "车型详情页"));
    routeTable.put("三级选车", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarSelectorActivity.class, "com.ralvadex.carmodel.view.activity.CarSelectorActivity", "ralvadex.yicheapp://selectcar/selectcarbybrand", "三级选车"));
    // This entry targets a Fragment rather than an Activity, and its URI is the bare host with no
    // page path.
    routeTable.put("CarModelIndexFragment", RouteInfo.build(com.ralvadex.carmodel.CarModelIndexFragment.class, "com.ralvadex.carmodel.CarModelIndexFragment", "ralvadex.yicheapp://drarono.app/", "CarModelIndexFragment"));
    routeTable.put("三级选车之只选择车款", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity.class, "com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity", "ralvadex.yicheapp://draronoApp/xuanche/selectcarbyserial", "三级选车之只选择车款"));
    routeTable.put("上传发票页", RouteInfo.build(com.ralvadex.carmodel.view.activity.InvoicePublishActivity.class, "com.ralvadex.carmodel.view.activity.InvoicePublishActivity", "ralvadex.yicheapp://draronoApp/xuanche/UploadInvoice", "上传发票页"));
    routeTable.put("车主成交价", RouteInfo.build(com.ralvadex.carmodel.view.activity.TransactionPriceActivity.class, "com.ralvadex.carmodel.view.activity.TransactionPriceActivity", "ralvadex.yicheapp://drarono.app/xuanche.transactionprice", "车主成交价"));
    routeTable.put("新大图详情", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity.class, "com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity", "ralvadex.yicheapp://draronoApp/xuanche/galleryAggregate", "新大图详情"));
    routeTable.put("车型图库", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity.class, "com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity", "ralvadex.yicheapp://drarono.app/xuanche.caralbum", "车型图库"));
    routeTable.put("选车引导页", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarmodelGuidanceActivity.class, "com.ralvadex.carmodel.view.activity.CarmodelGuidanceActivity", "ralvadex.yicheapp://draronoApp/xuanche/guidance", "选车引导页"));
    // Keys mix Chinese page labels with one Java class name, so a lookup must use the exact label
    // text.
    routeTable.put("计算器", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarCalculatorActivity.class, "com.ralvadex.carmodel.view.activity.CarCalculatorActivity", "ralvadex.yicheapp://drarono.app/xuanche.calculator", "计算器"));
    routeTable.put("车型对比", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarCompareActivity.class, "com.ralvadex.carmodel.view.activity.CarCompareActivity", "ralvadex.yicheapp://drarono.app/xuanche.compare", "车型对比"));
    routeTable.put("车单列表", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarDescriptionListActivity.class, "com.ralvadex.carmodel.view.activity.CarDescriptionListActivity", "ralvadex.yicheapp://drarono.app/xuanche.cardescriptions", "车单列表"));
    routeTable.put("完整参配页", RouteInfo.build(com.ralvadex.carmodel.view.activity.CarParamActivity.class, "com.ralvadex.carmodel.view.activity.CarParamActivity", "ralvadex.yicheapp://drarono.app/xuanche.fullparam", "完整参配页"));
    routeTable.put("车型排行榜", RouteInfo.build(com.ralvadex.carmodel.view.activity.RankListActivity.class, "com.ralvadex.carmodel.view.activity.RankListActivity", "ralvadex.yicheapp://drarono.app/xuanche.carrank", "车型排行榜"));
    routeTable.put("发票价首页", RouteInfo.build(com.ralvadex.carmodel.view.activity.InvoiceHomeActivity.class, "com.ralvadex.carmodel.view.activity.InvoiceHomeActivity", "ralvadex.yicheapp://draronoApp/xuanche/invoiceHomePage", "发票价首页"));
    routeTable.put("上市新车", RouteInfo.build(com.ralvadex.carmodel.view.activity.MarketCarActivity.class, "com.ralvadex.carmodel.view.activity.MarketCarActivity", "ralvadex.yicheapp://drarono.app/xuanche.newcaronmarket", "上市新车"));
    routeTable.put("二手车", RouteInfo.build(com.ralvadex.carmodel.view.activity.UsedCarListActivity.class, "com.ralvadex.carmodel.view.activity.UsedCarListActivity", "ralvadex.yicheapp://drarono.app/xuanche.usedcar", "二手车"));
    routeTable.put("选车", RouteInfo.build(com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity.class, "com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity", "ralvadex.yicheapp://drarono.app/xuanche.supercarselegate", "选车"));
    routeTable.put("5g页面", RouteInfo.build(com.ralvadex.carmodel.view.activity.NR5gActivity.class, "com.ralvadex.carmodel.view.activity.NR5gActivity", "ralvadex.yicheapp://draronoApp/xuanche/NR5g", "5g页面"));
    // The target here is a dialog-styled activity from the widget package, unlike the others,
    // which come from the activity package.
    routeTable.put("销售顾问弹窗", RouteInfo.build(com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity.class, "com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity", "ralvadex.yicheapp://draronoApp/xuanche/AskSellerDialog", "销售顾问弹窗"));
  }

  /**
   * Removes by label only, so it must list exactly the keys that handle adds; a label added to
   * handle but missing here would stay registered.
   */
  @Override
  public void remove(Map<String, RouteInfo> routeTable) {
    routeTable.remove("裸车价详情页");
    routeTable.remove("附近经销商页");
    routeTable.remove("新的发票列表页");
    routeTable.remove("经销商详情");
    routeTable.remove("车单详情");
    routeTable.remove("车款详情页");
    routeTable.remove("车型详情页");
    routeTable.remove("三级选车");
    routeTable.remove("CarModelIndexFragment");
    routeTable.remove("三级选车之只选择车款");
    routeTable.remove("上传发票页");
    routeTable.remove("车主成交价");
    routeTable.remove("新大图详情");
    routeTable.remove("车型图库");
    routeTable.remove("选车引导页");
    routeTable.remove("计算器");
    routeTable.remove("车型对比");
    routeTable.remove("车单列表");
    routeTable.remove("完整参配页");
    routeTable.remove("车型排行榜");
    routeTable.remove("发票价首页");
    routeTable.remove("上市新车");
    routeTable.remove("二手车");
    routeTable.remove("选车");
    routeTable.remove("5g页面");
    routeTable.remove("销售顾问弹窗");
  }
}
