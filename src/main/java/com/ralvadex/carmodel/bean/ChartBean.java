/*
 * Chart payload: result data points, a guide price, a data source, a display status and a title.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ChartBean {
    public List<ResultData> resultList;
    public String guidePrice;
    public String dataSource;
    public int showStatus;
    public String title;
}
