package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A page of price reductions of a series.
 */
public class ReducePriceListBean {
    private List<ReducePriceBean> list;

    public List<ReducePriceBean> getList() {
        return list;
    }

    public void setList(List<ReducePriceBean> list) {
        this.list = list;
    }

    /**
     * A reduction news of a dealer.
     */
    public static class ReducePriceBean {
        private String newsId;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }
    }
}
