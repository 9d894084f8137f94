package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

/**
 * 路由地址表
 */
public class RongRouteInfoTable implements RouteInfoTable {

    @Override
    public void handle(Map<String, RouteInfo> routerInfoMap) {
        // Every aliased entry repeats its key as the fourth build argument; changing one without
        // the other makes the map key and the stored alias disagree.
        routerInfoMap.put("rong_a_update_notice", RouteInfo.build(com.ralvadex.rongyun.activity.UpdateNoticeGroupChatActivity.class, com.ralvadex.rongyun.activity.UpdateNoticeGroupChatActivity.class.getName(), "ralvadex.yicheapp://drarono.app/", "rong_a_update_notice"));
        routerInfoMap.put("rong_a_singlechat_setting", RouteInfo.build(com.ralvadex.rongyun.activity.SingleChatSettingActivity.class, com.ralvadex.rongyun.activity.SingleChatSettingActivity.class.getName(), "ralvadex.yicheapp://drarono.app/", "rong_a_singlechat_setting"));
        routerInfoMap.put("rong_a_conversation_single", RouteInfo.build(com.ralvadex.rongyun.activity.ConversationSingleActivity.class, com.ralvadex.rongyun.activity.ConversationSingleActivity.class.getName(), "ralvadex.yicheapp://drarono.app/", "rong_a_conversation_single"));
        routerInfoMap.put("rong_a_groupchat_intro", RouteInfo.build(com.ralvadex.rongyun.activity.GroupChatIntroActivity.class, com.ralvadex.rongyun.activity.GroupChatIntroActivity.class.getName(), "ralvadex.yicheapp://drarono.app/", "rong_a_groupchat_intro"));
        routerInfoMap.put("rong_a_groupchat_users", RouteInfo.build(com.ralvadex.rongyun.activity.GroupChatUsersActivity.class, com.ralvadex.rongyun.activity.GroupChatUsersActivity.class.getName(), "ralvadex.yicheapp://drarono.app/", "rong_a_groupchat_users"));

        // Has an empty alias and is the only entry here keyed by class name. The same class gets
        // the login interceptor in the chat interceptor table.
        routerInfoMap.put(com.ralvadex.rongyun.activity.ConversationGroupActivity.class.getName(), RouteInfo.build(com.ralvadex.rongyun.activity.ConversationGroupActivity.class, com.ralvadex.rongyun.activity.ConversationGroupActivity.class.getName(), "ralvadex.yicheapp://selectcar/conversationgroup", ""));
        routerInfoMap.put("rong_a_groupchat_addusers", RouteInfo.build(com.ralvadex.rongyun.activity.GroupChatAddUsersActivity.class, com.ralvadex.rongyun.activity.GroupChatAddUsersActivity.class.getName(), "ralvadex.yicheapp://drarono.app/", "rong_a_groupchat_addusers"));

    }

    /**
     * 按别名移除，未设置别名的路由移除的是空键
     */
    @Override
    public void remove(Map<String, RouteInfo> routerInfoMap) {
        // Alias keys here must match those written in handle for the entries to be removed.
        routerInfoMap.remove("rong_a_update_notice");
        routerInfoMap.remove("rong_a_singlechat_setting");
        routerInfoMap.remove("rong_a_conversation_single");
        routerInfoMap.remove("rong_a_groupchat_intro");
        routerInfoMap.remove("rong_a_groupchat_users");
        routerInfoMap.remove("");
        routerInfoMap.remove("rong_a_groupchat_addusers");
    }
}
