/*
 * Holds a statistics chart: a title, a show status, a chart url and a list of per-month results.
 * Each result has bar and line points of the Lines type and bottom title and value pairs.
 */
package com.ralvadex.carmodel.bean;

import java.util.ArrayList;
import java.util.List;

public class StatisticDataBeen {


    private String title;
    private int showStatus;
    private String chartUrl;
    private List<ResultList> resultList;

    public String getTitle() {
        return title == null ? "":title;
    }

    /**
     * Both the title and chartUrl setters turn null into an empty string, and their getters do the
     * same for fields never set.
     */
    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public String getChartUrl() {
        return chartUrl == null ? "" : chartUrl;
    }

    public void setChartUrl(String chartUrl) {
        this.chartUrl = chartUrl == null ? "" : chartUrl;
    }

    /**
     * A null list yields a new empty list that is not stored, so adding to it changes nothing
     * here.
     */
    public List<ResultList> getResultList() {
        if(resultList == null) {
            return new ArrayList<>();
        }
        return resultList;
    }

    public void setResultList(List<ResultList> resultList) {
        this.resultList = resultList;
    }


    public static class ResultList {
        public int showStatus;
        public String monthDes;
        public int monthNum;
        /**
         * bars and lines both use Lines, whose axis values are strings with an int status for each
         * point.
         */
        public List<Lines> bars;
        public List<Lines> lines;
        public List<Bottom> bottom;

    }

    public static class Lines {
        public String yAxis;
        public String xAxis;
        public int status;
    }

    public static class Bottom {
        public String title;
        public String value;
    }
}
