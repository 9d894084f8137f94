/*
 * Carries one page of quick search results, and can wrap its car list into a SearchCarListBean
 * marked as a natural search.
 */
package com.ralvadex.search.bean;

import com.ralvadex.libcommon.tools.CollectionUtils;

import java.util.List;

public class FastResultBean {

    public int pageIndex;
    public String[] words;
    public List<SearchCarBean> carData;
    public SearchSerialBean serialData;
    public SearchMasterBean masterData;
    public List<SearchInformationBean> informationData;

    /**
     * Builds a new wrapper on each call, and the wrapper shares carData by reference rather than
     * copying it. It returns null whenever CollectionUtils.isEmpty reports carData as empty, so
     * callers must check for null.
     */
    public SearchCarListBean getCarList() {
        if (!CollectionUtils.isEmpty(carData)) {
            SearchCarListBean bean = new SearchCarListBean();
            bean.list = carData;
            bean.setType(SearchCarListBean.NATURAL_SEARCH);
            return bean;
        }
        return null;
    }
}
