/*
 * Static ad-binding entry point taking a listener, an ad bean, a container view and a list index.
 */
package com.ralvadex.news.widget.item;

import android.view.ViewGroup;

import com.drarono.ssp.ad.bean.AdBean;

public abstract class AdItemHelper {

    public static void bindAd(NewsItemWidget.NewsActionListener adBeanAdActionListener, AdBean adBean, ViewGroup viewGroup, int index) {

    }

}
