package com.ralvadex.carmodel.bean.summarize;

/**
 * A car style listed under a model year: its id, full name and year name.
 */
public class SummarizeCarStyleYearListBean {
    public int infoId;
    public String itemName;
    public String yearName;
}
