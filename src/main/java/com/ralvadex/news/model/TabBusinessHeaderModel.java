/*
 * Feed header item holding one DraronoPlusBean, which in turn holds a list of HomeSelltabBean
 * entries, each with an image, a urlschema and a numeric id. All three levels keep their data in
 * private fields behind plain getters and setters, so no method does more than store or return a
 * value.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * View type 49, carrying the DraronoPlus tab entries.
 */
public class TabBusinessHeaderModel extends INewsData{
    private DraronoPlusBean draronoPlus;

    public DraronoPlusBean getDraronoPlus() {
        return draronoPlus;
    }

    public void setDraronoPlus(DraronoPlusBean draronoPlus) {
        this.draronoPlus = draronoPlus;
    }

    @Override
    public int getViewType() {
        return 49;
    }

    public static class DraronoPlusBean {
        private List<HomeSelltabBean> homeSelltab;

        public List<HomeSelltabBean> getHomeSelltab() {
            return homeSelltab;
        }

        public void setHomeSelltab(List<HomeSelltabBean> homeSelltab) {
            this.homeSelltab = homeSelltab;
        }

        public static class HomeSelltabBean {

            private String image;
            private String urlschema;
            /**
             * Held as a double, while TabBean and TabColumnBannerBean keep their ids as strings.
             */
            private double id;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrlschema() {
                return urlschema;
            }

            public void setUrlschema(String urlschema) {
                this.urlschema = urlschema;
            }

            public double getId() {
                return id;
            }

            public void setId(double id) {
                this.id = id;
            }
        }
    }
}
