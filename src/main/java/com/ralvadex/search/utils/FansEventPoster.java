/*
 * Broadcasts changes to a search-result user: postUserEvent posts the bean itself on the default
 * EventBus, while postFansCount puts the user id and fan count into a GloalBean with eventCode 1,
 * turns it into JSON and posts it on AppEventBus under code 1006.
 */
package com.ralvadex.search.utils;

import com.ralvadex.shortvideo.model.GloalBean;
import com.ralvadex.search.bean.SearchResultUserBean;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.AppEventBus;

import org.greenrobot.eventbus.EventBus;

public class FansEventPoster {

    public static void postUserEvent(SearchResultUserBean bean) {
        EventBus.getDefault().post(bean);
    }

    public void postFansCount(SearchResultUserBean bean) {
        GloalBean gloalBean = new GloalBean();
        gloalBean.eventCode = 1;
        gloalBean.data.id = "" + bean.getUid();
        gloalBean.data.count = bean.fanscount;
        Gson gson = GsonFactory.createGson();
        String string = gson.toJson(gloalBean);
        AppEventBus.getInstance().post(1006, string);
    }
}
