/*
 * Text ad row holding a list of ad beans, with view type 13.
 */
package com.ralvadex.news.model.autoshow;

import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public class AutoShowWordAd implements IAutoShowData {
    public List<AdBean> mAdList;

    @Override
    public int getViewType() {
        return 13;
    }
}
