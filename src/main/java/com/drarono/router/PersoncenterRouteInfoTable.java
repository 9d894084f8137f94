/*
 * Fills the shared route map with personal-center activity routes. Each route is built from the
 * activity class, its class name, a deep-link URI and an alias. Entries without an alias are keyed
 * by the activity's class name, while the two aliased entries are keyed by their alias instead.
 * remove is meant to run after handle on the same map and clears entries by key.
 */
package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

/**
 * 路由地址到页面的映射表
 */
public class PersoncenterRouteInfoTable implements RouteInfoTable {

	@Override
	public void handle(Map<String, RouteInfo> routerInfoMap) {
		// Map.put replaces any route a previous table stored under the same key, so for a shared
		// key the last table to run wins.
		routerInfoMap.put(com.ralvadex.personalcenter.activity.TakePrizeActivity.class.getName(), RouteInfo.build(com.ralvadex.personalcenter.activity.TakePrizeActivity.class, com.ralvadex.personalcenter.activity.TakePrizeActivity.class.getName(), "ralvadex.yicheapp://user/takeprize", ""));
		routerInfoMap.put(com.ralvadex.personalcenter.activity.PersonalCenterActivity.class.getName(), RouteInfo.build(com.ralvadex.personalcenter.activity.PersonalCenterActivity.class, com.ralvadex.personalcenter.activity.PersonalCenterActivity.class.getName(), "ralvadex.yicheapp://drarono.app/personalhomepage", ""));
		// Keyed by the alias rather than the class name, so a lookup by CollectionTag1Activity's
		// class name does not find this entry. The alias also goes in as the fourth build
		// argument.
		routerInfoMap.put("用户标签", RouteInfo.build(com.ralvadex.personalcenter.collection.CollectionTag1Activity.class, com.ralvadex.personalcenter.collection.CollectionTag1Activity.class.getName(), "ralvadex.yicheapp://guide/collectiontag", "用户标签"));

		routerInfoMap.put(com.ralvadex.personalcenter.activity.CarCoinActivity.class.getName(), RouteInfo.build(com.ralvadex.personalcenter.activity.CarCoinActivity.class, com.ralvadex.personalcenter.activity.CarCoinActivity.class.getName(), "ralvadex.yicheapp://user/coinsdetail", ""));
		routerInfoMap.put(com.ralvadex.personalcenter.activity.PersonalMyOrderActivity.class.getName(), RouteInfo.build(com.ralvadex.personalcenter.activity.PersonalMyOrderActivity.class, com.ralvadex.personalcenter.activity.PersonalMyOrderActivity.class.getName(), "ralvadex.yicheapp://user/myorder", ""));
		// The URI path here ("user/carcoin") differs from CarCoinActivity's ("user/coinsdetail"),
		// so the two activities are reached through separate deep links.
		routerInfoMap.put(com.ralvadex.personalcenter.activity.RobCoinActivity.class.getName(), RouteInfo.build(com.ralvadex.personalcenter.activity.RobCoinActivity.class, com.ralvadex.personalcenter.activity.RobCoinActivity.class.getName(), "ralvadex.yicheapp://draronoApp/user/carcoin", ""));

		routerInfoMap.put(com.ralvadex.personalcenter.activity.DraftboxActivity.class.getName(), RouteInfo.build(com.ralvadex.personalcenter.activity.DraftboxActivity.class, com.ralvadex.personalcenter.activity.DraftboxActivity.class.getName(), "ralvadex.yicheapp://draronoApp/user/draft", ""));

		routerInfoMap.put(com.ralvadex.personalcenter.activity.MyRelationActivity.class.getName(), RouteInfo.build(com.ralvadex.personalcenter.activity.MyRelationActivity.class, com.ralvadex.personalcenter.activity.MyRelationActivity.class.getName(), "ralvadex.yicheapp://draronoApp/user/relationlist", ""));
		routerInfoMap.put(com.ralvadex.personalcenter.activity.FootprintsActivity.class.getName(), RouteInfo.build(com.ralvadex.personalcenter.activity.FootprintsActivity.class, com.ralvadex.personalcenter.activity.FootprintsActivity.class.getName(), "ralvadex.yicheapp://user/myfootprints", ""));

		routerInfoMap.put(com.ralvadex.personalcenter.activity.CollectionActivity.class.getName(), RouteInfo.build(com.ralvadex.personalcenter.activity.CollectionActivity.class, com.ralvadex.personalcenter.activity.CollectionActivity.class.getName(), "ralvadex.yicheapp://user/myfavorites", ""));

		// Like the collection-tag entry, this route uses its alias both as the map key and as the
		// last build argument.
		routerInfoMap.put("提交反馈", RouteInfo.build(com.ralvadex.personalcenter.activity.FeedbackSubmitActivity.class, com.ralvadex.personalcenter.activity.FeedbackSubmitActivity.class.getName(), "ralvadex.yicheapp://drarono.app/uer.postfeedback", "提交反馈"));
		routerInfoMap.put(com.ralvadex.personalcenter.activity.SettingInviteFriendActivity.class.getName(), RouteInfo.build(com.ralvadex.personalcenter.activity.SettingInviteFriendActivity.class, com.ralvadex.personalcenter.activity.SettingInviteFriendActivity.class.getName(), "ralvadex.yicheapp://drarono.app/user.invitefriend", ""));
	}

	/**
	 * 按别名移除，未设置别名的路由移除的是空键
	 */
	@Override
	public void remove(Map<String, RouteInfo> routerInfoMap) {
		// There is one remove call per put in handle, in the same order. Map.remove on a key that
		// is absent does nothing.
		routerInfoMap.remove("");
		routerInfoMap.remove("");
		// Matches the alias key put by handle for CollectionTag1Activity, so that route is dropped
		// here.
		routerInfoMap.remove("用户标签");
		routerInfoMap.remove("");
		routerInfoMap.remove("");
		routerInfoMap.remove("");
		routerInfoMap.remove("");
		routerInfoMap.remove("");
		routerInfoMap.remove("");

		routerInfoMap.remove("");
		// Matches the alias key used for FeedbackSubmitActivity in handle.
		routerInfoMap.remove("提交反馈");
		routerInfoMap.remove("");
	}
}
