/*
 * Car video tab settings: maxCount, the speciVideo and normalVideo switches, the speciVideo id
 * list and isShowNVTabs.
 */
package com.ralvadex.news.model;

import java.util.ArrayList;

public class CarVideoTabModel {
    public int maxCount;
    public boolean speciVideo;
    public ArrayList<Long> speciVideoIds;
    public boolean normalVideo;
    public boolean isShowNVTabs;

}
